package sollebex.nikunj.nicklock.fragment;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;

import java.util.regex.Pattern;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.util.AppUtils;

/**
 * Setup step that collects the recovery email, then goes on to the usage-access step or straight
 * to the end of setup.
 */
public class EmailSetupFragment extends SetupBaseFragment implements View.OnClickListener
{
	
	/* Vairables*/
	
	Pattern gmailPattern =Patterns.EMAIL_ADDRESS;
	//Email_ID Editext
	@BindView(R.id.et_email) EditText et_email;
	//Save Button
	@BindView(R.id.btn_save) AppCompatButton btn_save;
	// iv_bg
	@BindView(R.id.iv_bg) ImageView iv_bg;
	
	@Override
	protected int layout()
	{
		return R.layout.emailfragment;
	}
	
	@Override
	protected void init(Bundle savedInstanceState)
	{
		//Initilize Listner For Save_Button
		btn_save.setOnClickListener(this);
		
		//Getting the all accounts on the device
		Account[] accounts=AccountManager.get(activity).getAccounts();
		//For Getting The First Email ID From The Account lIst
		String
				possibleEmail=null;
		// Accounts are checked in the order returned and the first name that is a whole email
		// address wins; an empty list or no match leaves possibleEmail null, which leaves the box
		// empty.
		for(Account account : accounts)
		{
		if(gmailPattern.matcher(account.name).matches())
			{
				possibleEmail=account.name;
				break;
			}
		}
		//After Finding The Email ID or null Update The Edittext
		et_email.setText(possibleEmail);
		
	}
	
	@Override
	protected void setActionBar()
	{
	
	}
	
	@Override
	public void onClick(View p1)
	{
		switch(p1.getId())
		{
			//Start Finding The Click for Save Button
			case R.id.btn_save:
				//if Email ID is Valid
				if(gmailPattern.matcher(et_email.getText().toString()).matches())
				{
					// Only text matching gmailPattern gets here; that pattern is
					// Patterns.EMAIL_ADDRESS, so any well-formed address passes, not only one
					// provider's.
					s.setEmail(et_email.getText().toString());
					//if Permission is not given
					if(!AppUtils.hasUsageStatsPermission(activity))
					{
						// Without usage-stats permission its setup screen comes first; with it,
						// setup goes straight to FinalizeSetup.
						activity.changeSupportFragment(new LolipopSetup(),true,true);
					}
					else
					{
						activity.changeSupportFragment(new FinalizeSetup(),true,true);
					}
					
				}
				else
				{
					//Show Error for Incorrect Email
					Snackbar snackbar = Snackbar.make(activity.findViewById(R.id.main_lay), "Email is Incorrect", Snackbar.LENGTH_LONG);
					View view = snackbar.getView();
					view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
					snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
					snackbar.show();
					
					
				}
				break;
			
			
		}
	}
}
