/*
 * Wires the eleven view fields of ForgotFragment to views in its inflated root and releases them
 * in unbind. ForgotFragment colors its toolbar, titles, messages, lines, code box and buttons and
 * attaches its listeners through these fields, so binding must complete before its init runs;
 * after unbind every one of the eleven fields is null.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class ForgotFragment_ViewBinding implements Unbinder
{
	private ForgotFragment target;
	
	public ForgotFragment_ViewBinding(ForgotFragment target,View view)
	{
		this.target=target;
		
		// Each call throws if the id is missing or the view has another type, so the fragment's
		// layout must define all eleven ids, with bg_line_1 and bg_line_2 as RelativeLayouts and
		// toolbar as the appcompat Toolbar.
		target.btn_send_code=Utils.findRequiredViewAsType(view,R.id.btn_send_code,"field 'btn_send_code'",AppCompatButton.class);
		target.btn_code_confirm=Utils.findRequiredViewAsType(view,R.id.btn_code_confirm,"field 'btn_code_confirm'",AppCompatButton.class);
		target.ed_resetcode=Utils.findRequiredViewAsType(view,R.id.ed_resetcode,"field 'ed_resetcode'",EditText.class);
		target.tv_email=Utils.findRequiredViewAsType(view,R.id.tv_email,"field 'tv_email'",TextView.class);
		target.toolbar=Utils.findRequiredViewAsType(view,R.id.toolbar,"field 'toolbar'",Toolbar.class);
		target.step_1_title=Utils.findRequiredViewAsType(view,R.id.step_1_title,"field 'step_1_title'",TextView.class);
		target.step_2_title=Utils.findRequiredViewAsType(view,R.id.step_2_title,"field 'step_2_title'",TextView.class);
		target.step_1_msg=Utils.findRequiredViewAsType(view,R.id.step_1_msg,"field 'step_1_msg'",TextView.class);
		target.step_2_msg=Utils.findRequiredViewAsType(view,R.id.step_2_msg,"field 'step_2_msg'",TextView.class);
		target.bg_line_1=Utils.findRequiredViewAsType(view,R.id.bg_line_1,"field 'bg_line_1'",RelativeLayout.class);
		target.bg_line_2=Utils.findRequiredViewAsType(view,R.id.bg_line_2,"field 'bg_line_2'",RelativeLayout.class);
	}
	
	@Override
	public void unbind()
	{
		ForgotFragment target=this.target;
		// The first unbind nulls target before clearing the fields, so calling unbind a second
		// time throws here.
		if(target==null)
		{
			throw new IllegalStateException("Bindings already cleared.");
		}
		this.target=null;
		
		// Dropping these references leaves the fragment holding no views once its view hierarchy
		// is gone.
		target.btn_send_code=null;
		target.btn_code_confirm=null;
		target.ed_resetcode=null;
		target.tv_email=null;
		target.toolbar=null;
		target.step_1_title=null;
		target.step_2_title=null;
		target.step_1_msg=null;
		target.step_2_msg=null;
		target.bg_line_1=null;
		target.bg_line_2=null;
	}
}
