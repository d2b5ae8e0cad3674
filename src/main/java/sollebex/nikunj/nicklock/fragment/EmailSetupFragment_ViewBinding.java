/*
 * Fills and clears the three view fields of EmailSetupFragment: the constructor looks each view up
 * by id in the inflated root so the fragment can use them in init and onClick, and unbind nulls
 * them again and may run only once per binding.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class EmailSetupFragment_ViewBinding implements Unbinder
{
	private EmailSetupFragment target;
	
	public EmailSetupFragment_ViewBinding(EmailSetupFragment target,View view)
	{
		this.target=target;
		
		// findRequiredViewAsType throws if the id is missing from the view tree or the view has
		// another type, and the quoted field name goes into that error message.
		target.et_email=Utils.findRequiredViewAsType(view,R.id.et_email,"field 'et_email'",EditText.class);
		target.btn_save=Utils.findRequiredViewAsType(view,R.id.btn_save,"field 'btn_save'",AppCompatButton.class);
		target.iv_bg=Utils.findRequiredViewAsType(view,R.id.iv_bg,"field 'iv_bg'",ImageView.class);
	}
	
	@Override
	public void unbind()
	{
		EmailSetupFragment target=this.target;
		// target is nulled on the first unbind, so a second call lands here and throws instead of
		// clearing the fields again.
		if(target==null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target=null;
		
		target.et_email=null;
		target.btn_save=null;
		target.iv_bg=null;
	}
}
