/*
 * Collects a name and feedback text, checks both are non-blank, and posts them through a Retrofit
 * interface along with the package name, the app name, the stored email and the value 3. init must
 * run first to attach the click listener and create apiInterface; onClick validates and shows the
 * overlay, submitData queues the request, and the callbacks either clear the form and go back
 * after 700 ms or hide the overlay and show a toast.
 */
package sollebex.nikunj.nicklock.fragment;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.api.ApiClient;
import sollebex.nikunj.nicklock.api.Apiinterface;
import sollebex.nikunj.nicklock.api.FeedBack;
import sollebex.nikunj.nicklock.util.Keyboard;
import sollebex.nikunj.nicklock.util.L;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeedbackFragment extends BaseFragment implements View.OnClickListener
{
	
	@BindView(R.id.btn_submit) AppCompatButton btn_submit;
	@BindView(R.id.et_name) TextInputEditText et_name;
	@BindView(R.id.et_feedback) TextInputEditText et_feedback;
	@BindView(R.id.dialog_lay) RelativeLayout dialog_lay;
	@BindView(R.id.progressbar) ProgressBar progressbar;
	@BindView(R.id.tv_dilog) TextView tv_dilog;
	//Interface Fo Api
	Apiinterface apiInterface;
	
	@Override
	protected int layout()
	{
		return R.layout.feedback;
	}
	
	@Override
	protected void setActionBar()
	{
		activity.setTitle("FeedBack");
	}
	
	@Override
	protected void init(Bundle savedInstanceState)
	{
		//Initilize Click Listner
		btn_submit.setOnClickListener(this);
		//Get Apiinterface
		apiInterface= ApiClient.getClient().create(Apiinterface.class);
		
		// The stored theme color must be a string Color.parseColor accepts, such as "#3F51B5"; any
		// other value makes parseColor throw and init fails.
		int iconColor=Color.parseColor(s.getthemecolor());
		tv_dilog.setTextColor(iconColor);
		// setIndeterminateTintList exists only from API 21, so on older devices the spinner keeps
		// its default color.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP)
		{
		setPrimaryProgressColor(iconColor);
		}
	}
	
	/**
	 * Tints the indeterminate progress bar with the given color
	 */

	private void setPrimaryProgressColor(int color)
	{
		
		progressbar.setIndeterminateTintList(ColorStateList.valueOf(color));
	}
	
	@Override
	public void onClick(View p1)
	{
		switch(p1.getId())
		{
			// The name is checked before the feedback, so with both blank only the name message
			// shows and the name field gets focus; trimming makes input of only spaces count as
			// empty.
			case R.id.btn_submit:
				
				//if Name is Empty
				if(et_name.getText().toString().trim().length() == 0)
				{
					//Empty Msg
					Snackbar snackbar = Snackbar.make((activity.findViewById(R.id.main_lay)), "Enter Name First", Snackbar.LENGTH_SHORT);
					View view=snackbar.getView();
					view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
					snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
					snackbar.show();
					//Request Focus
					et_name.requestFocus();
				}
				//if FeedBack is Empty
				else if(et_feedback.getText().toString().trim().length()==0)
				{
					//Empty Msg
					Snackbar snackbar = Snackbar.make((activity.findViewById(R.id.main_lay)), "Enter FeedBack", Snackbar.LENGTH_SHORT);
					View view=snackbar.getView();
					view.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
					snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
					snackbar.show();
					//Request Focus
					et_feedback.requestFocus();
					
				}
				//Post Feedback
				else
				{
					//Show Loader
					dialog_lay.setVisibility(View.VISIBLE);
					//Hide Keyboard
					Keyboard.hide(activity);
					//submit Feedback To Server
					submitData(et_name.getText().toString(),et_feedback.getText().toString());
				}
				break;
		}
		
	}
	
	//Submit feedback To Server
	private void submitData(String name,String feedback)
	{
		
		
		// The call is queued asynchronously and the overlay shown in onClick stays visible until
		// one of the callbacks hides it; the validated text is sent as typed, without the trim
		// used in the check.
		apiInterface.createFeedback(activity.getPackageName(), getResources().getString(R.string.app_name), String.valueOf(3), name, s.getEmail(), feedback).enqueue(new Callback<FeedBack>()
		{
			
			// Retrofit calls onResponse for every HTTP reply, error statuses included; an error
			// status is handled as a failure, so only a stored feedback clears the form.
			@Override
			public void onResponse(Call<FeedBack> p1, Response<FeedBack> p2)
			{
				if (!p2.isSuccessful())
				{
					// An error status is turned into a failure with its code in the message, so a
					// 500 reply shows the same toast as a network error and logs "HTTP 500".
					onFailure(p1, new IOException("HTTP " + p2.code()));
					return;
				}
				//Feedback Submitted
				L.e("feedback Submitted");
				// Only the spinner is hidden here; the overlay stays up showing the success text
				// until the delayed runnable removes it and goes back.
				progressbar.setVisibility(ProgressBar.GONE);
				tv_dilog.setText("Feedback Submitted");
				et_name.setText("");
				et_feedback.setText("");
				//Delay Time is 700 ms
				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run() {
						//dialog Lay Gone
						dialog_lay.setVisibility(View.GONE);
						//Go Back
						activity.onBackPressed();
                    } }, 700L);
				
				
			}
			
			@Override
			public void onFailure(Call<FeedBack> p1, Throwable p2)
			{
					L.e("call "+p1.toString());
					L.e("t "+p2.getMessage());
					L.e("t "+p2.toString());
					//Network Problem
					Toast.makeText(activity, "Please Try After Some Times", Toast.LENGTH_SHORT).show();
					p1.cancel();
					//Gone Dialog
					dialog_lay.setVisibility(View.GONE);
				
			}
		});
	}
}
