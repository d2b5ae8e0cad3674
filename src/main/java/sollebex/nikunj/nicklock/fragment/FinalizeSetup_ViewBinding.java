/*
 * Looks up FinalizeSetup's back image by id when bound and nulls it on unbind.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class FinalizeSetup_ViewBinding implements Unbinder
{
	
	private FinalizeSetup target;
	
	public FinalizeSetup_ViewBinding(FinalizeSetup target,View view)
	{
		this.target=target;
		target.iv_back=Utils.findRequiredViewAsType(view,R.id.iv_back,"field 'iv_back'",ImageView.class);
	}
	@Override
	public void unbind()
	{
		FinalizeSetup target=this.target;
		if(target==null)
		{
			// Reached on a second unbind, since the first one already nulled target.
			throw new IllegalStateException("Bindings already cleared.");		
		}
		this.target=null;
		
		target.iv_back=null;
	}
}
