package sollebex.nikunj.nicklock.fragment;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.balysv.materialmenu.MaterialMenuDrawable;

import java.security.SecureRandom;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.interfaces.TextListner;
import sollebex.nikunj.nicklock.util.AppUtils;
import sollebex.nikunj.nicklock.util.Execution;
import sollebex.nikunj.nicklock.util.General;
import sollebex.nikunj.nicklock.util.L;
import sollebex.nikunj.nicklock.util.code;

/**
 * Recovery flow: emails a six-digit code, then checks the typed code before opening
 * Setup1Fragment.
 */
public class ForgotFragment extends SetupBaseFragment implements View.OnClickListener,TextListner
{
	
	ProgressDialog pd;
	//Button for Send Code To Email
	@BindView(R.id.btn_send_code) AppCompatButton btn_send_code;
	//Button for Verify Code
	@BindView(R.id.btn_code_confirm) AppCompatButton btn_code_confirm;
	//Reset Code Box
	@BindView(R.id.ed_resetcode) EditText ed_resetcode;
	//Email ID Textview
	@BindView(R.id.tv_email) TextView tv_email;
	//ToolbarView
	@BindView(R.id.toolbar) Toolbar toolbar;
	//Title
	@BindView(R.id.step_1_title) TextView step_1_title;
	@BindView(R.id.step_2_title) TextView step_2_title;
	//MSG
	@BindView(R.id.step_1_msg) TextView step_1_msg;
	@BindView(R.id.step_2_msg) TextView step_2_msg;
	//Line
	@BindView(R.id.bg_line_1) RelativeLayout bg_line_1;
	@BindView(R.id.bg_line_2) RelativeLayout bg_line_2;
	
	
	@Override
	protected int layout()
	{
		return R.layout.forgotfragment;
	}
	
	@Override
	protected void setActionBar()
	{
				
	}
	
	@Override
	protected void init(Bundle savedInstanceState)
	{
		//Theme Update
		updateUI();
		/*Toolbar*/
		toolbar.setTitle("Forget password");
		final MaterialMenuDrawable materialMenu = new MaterialMenuDrawable(activity, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
		materialMenu.setIconState(MaterialMenuDrawable.IconState.ARROW);
		toolbar.setNavigationIcon(materialMenu);
		//Toolbar Navigation icon Actions
		toolbar.setNavigationOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View p1)
			{
				//Goto OnBackPressed
				activity.onBackPressed();
			}
	   });
		//Update Email Address in Box
		tv_email.setText(""+s.getEmail());
		//Initilzied and handle ClickListener
		btn_send_code.setOnClickListener(this);
		btn_code_confirm.setOnClickListener(this);
		
		//For Recovery if user not done with sending of Code
		if(s.getCodeAvailable())
		{
		// When s.getCodeAvailable() is true, code entry opens at once so a code sent earlier can
		// still be typed without sending a new one.
		ed_resetcode.setEnabled(true);
		btn_code_confirm.setEnabled(true);
        }
		
		
		
	}
	
	private void updateUI()
	{
		//get current AppThemeColor
		int appcolor=Color.parseColor(s.getthemecolor());
		
		//Update the toolbar color by save theme color
		toolbar.setBackgroundColor(appcolor);
		
		//Update The Title Color
		General.changetextcolor(step_1_title,appcolor);
		General.changetextcolor(step_2_title,appcolor);
		
		//Update the MSg Color
		General.changetextcolor(step_1_msg,appcolor);
		General.changetextcolor(step_2_msg,appcolor);
		
		//Update the Email View in Center of screen
		General.changetextcolor(tv_email,appcolor);
		bg_line_1.setBackgroundColor(appcolor);
		bg_line_2.setBackgroundColor(appcolor);
		
		//Update Edit Text Color
		ed_resetcode.setTextColor(appcolor);
		
		//Update the Button Colors
		btn_send_code.setBackgroundColor(appcolor);
		btn_code_confirm.setBackgroundColor(appcolor);
	}

	
	@Override
	public void onClick(View p1)
	{
		switch (p1.getId())
		{
			// Both sides pass through AppUtils.hash, the typed text here and the generated code
			// before s.setCode, so they must stay in step. Leading zeros count: "4821" does not
			// match "004821".
			case R.id.btn_code_confirm:
				//Compare Code
				if(AppUtils.hash(ed_resetcode.getText().toString()).equals(s.getCode()))
				{
					//All Mactch
					L.e("yes");
					//Set Pass
					s.setCodeDone();
					//Goto Setup1Fragmetn
					activity.changeSupportFragment(new Setup1Fragment(),true,true);
				}
				else
				{
					//Code Not Match
					L.e("No");
					Toast.makeText(activity,"Code is Incorrect",Toast.LENGTH_LONG).show();
					
				}
				break;
				
			// nextInt(1000000) gives 0 to 999999 and "%06d" pads to six digits, e.g. 4821 becomes
			// "004821".
			case R.id.btn_send_code:
				//Generate code
				String id = String.format("%06d", new SecureRandom().nextInt(1000000));
				//EncryptCode
				s.setCode(AppUtils.hash(id));
				//Start Timer
				s.setCodeTiming();
				
				//Start code Async
				Execution authentications = new Execution(activity, this);
				// code receives the plain id, while s.setCode received only the hashed form.
				authentications.mail = new code(activity, id);
				authentications.execute();
		
    		}
	}
	
	@Override
	public void onStar()
	{
		//Oncode Start Async
		pd = new ProgressDialog(activity);
		pd.setMessage("Please Wait");
		pd.show();
	}

	
	/**
	 * Acts only while pd is showing. View changes go through runOnUiThread so they run on the main
	 * thread whichever thread calls this. Both outcomes enable code entry.
	 */
	@Override
	public void onSto(final boolean success)
	{
			//onCode End
			if(pd != null && pd.isShowing())
			{
				activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run() {
						if(success)
						{
							Toast.makeText(activity,"Check Your Mail for Code",Toast.LENGTH_LONG).show();
						}
						else
						{
							Toast.makeText(activity,"Failed Authentication",Toast.LENGTH_LONG).show();
						} 	
						ed_resetcode.setEnabled(true);
						btn_code_confirm.setEnabled(true);
					} });
					pd.dismiss();
				
			}
	}

	/**
	 * Same guard as onSto: with no dialog showing, no error is shown, and code entry stays as it
	 * was.
	 */
	@Override
	public void onInternetError() {
		//Internet Error
		if(pd != null && pd.isShowing())
		{
			pd.dismiss();
			activity.runOnUiThread(new Runnable()
			{
				@Override
				public void run() {
					Toast.makeText(activity,"Connection Error !",Toast.LENGTH_LONG).show();
				} });
        }
	}
	
}
