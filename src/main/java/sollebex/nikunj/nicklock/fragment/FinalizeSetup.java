/*
 * Final setup screen: it turns off the host activity's back flag, then after 1500 ms starts
 * MainActivity with FLAG_ACTIVITY_CLEAR_TOP, applies a slide transition and finishes every
 * activity in the task affinity.
 */
package sollebex.nikunj.nicklock.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import butterknife.BindView;

import sollebex.nikunj.nicklock.MainActivity;
import sollebex.nikunj.nicklock.R;

public class FinalizeSetup extends SetupBaseFragment
{
	//Back Image
	@BindView(R.id.iv_back) ImageView iv_back;
	
	@Override
	protected int layout()
	{
		return R.layout.donesetup;
	}
	
	@Override
	protected void setActionBar()
	{
	
	}
	
	@Override
	protected void init(Bundle savedInstanceState)
	{
		activity.backEnabled = false;
		//After 1500 ms Delay
		new Handler().postDelayed(new Runnable()
		{
			// overridePendingTransition has to follow startActivity to apply to that switch, and
			// finishAffinity then closes this activity and those below it with the same affinity.
			@Override
			public void run()
			{
					//Goto Mainactivity
					startActivity(new Intent(activity,MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
					//Animation Of Enter_right
					activity.overridePendingTransition(R.anim.enter_from_right,R.anim.exit_to_left);
					//finish Activity
					activity.finishAffinity();
				
				
			}}, 1500L);
	}
}
