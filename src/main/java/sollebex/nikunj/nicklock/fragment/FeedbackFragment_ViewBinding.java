/*
 * Binds the six view fields of FeedbackFragment to views in its inflated root and clears them in
 * unbind. FeedbackFragment's init, click handling and Retrofit callbacks all reach the form,
 * overlay, spinner and message through these fields, so binding must finish before init runs, and
 * after unbind every field is null.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;

import sollebex.nikunj.nicklock.R;

public class FeedbackFragment_ViewBinding implements Unbinder
{
	
	private FeedbackFragment target;
	public FeedbackFragment_ViewBinding(FeedbackFragment target,View view)
	{
		this.target=target;
		// Each lookup throws if its id is absent or of another type, so the layout must define all
		// six ids with these exact widget types.
		target.btn_submit=Utils.findRequiredViewAsType(view,R.id.btn_submit,"field 'btn_submit'",AppCompatButton.class);
		target.et_name=Utils.findRequiredViewAsType(view,R.id.et_name,"field 'et_name'",TextInputEditText.class);
		target.et_feedback=Utils.findRequiredViewAsType(view,R.id.et_feedback,"field 'et_feedback'",TextInputEditText.class);
		target.dialog_lay=Utils.findRequiredViewAsType(view,R.id.dialog_lay,"field 'dialog_lay'",RelativeLayout.class);
		target.progressbar=Utils.findRequiredViewAsType(view,R.id.progressbar,"field 'progressbar'",ProgressBar.class);
		target.tv_dilog=Utils.findRequiredViewAsType(view,R.id.tv_dilog,"field 'tv_dilog'",TextView.class);
	}
	@Override
	public void unbind()
	{
		FeedbackFragment target=this.target;
		// this.target is nulled before the fields are cleared, so a repeated unbind throws here
		// rather than running twice.
		if(target==null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target=null;
		
		target.btn_submit=null;
		target.et_name=null;
		target.et_feedback=null;
		target.dialog_lay=null;
		target.progressbar=null;
		target.tv_dilog=null;
	}
}
