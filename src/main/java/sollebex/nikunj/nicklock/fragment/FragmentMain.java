/*
 * Main screen listing the stored Locker rows. setActionBar puts the host activity in its top-level
 * state with a burger icon, an unlocked drawer and the app name as title; init reads every Locker
 * from the DBFlow database and shows them through Lockadapter in a vertical RecyclerView;
 * onDestroyView detaches the adapter. init also logs the package of each activity that answers the
 * home-screen intent.
 */
package sollebex.nikunj.nicklock.fragment;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.adapter.Lockadapter;
import sollebex.nikunj.nicklock.model.Locker;
import sollebex.nikunj.nicklock.model.Locker_Table;
import sollebex.nikunj.nicklock.util.L;

public class FragmentMain extends BaseFragment implements View.OnClickListener
{
	
	@BindView(R.id.main_recycler) RecyclerView recyclerView;
	
	private Lockadapter lockadapter;
	@Override
	protected int layout()
	{
		return R.layout.fragment_main;
	}
	
	@Override
	protected void setActionBar()
	{
		activity.fromNavigation = false;
		activity.setNavigationToogle(MaterialMenuDrawable.IconState.BURGER);
		activity.lockDrawer(false);
		activity.setTitle(R.string.app_name);
	}
	
	@Override
	protected void init(Bundle savedInstanceState)
	{
		// orderBy with false sorts descending, so with the boolean stored as 1 or 0 the locked
		// rows come first and unlocked rows follow.
		List<Locker>
			lockers=SQLite.select().from(Locker.class).orderBy(Locker_Table.isLocked,false).queryList();
		lockadapter = new Lockadapter(activity, lockers);
		LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setItemAnimator(new DefaultItemAnimator());
		recyclerView.setAdapter(lockadapter);
		PackageManager packageManager = activity.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Matching ACTION_MAIN with CATEGORY_HOME returns the installed home-screen activities;
        // the loop below only logs their package names and keeps nothing.
        List<ResolveInfo> resolveInfos = packageManager.queryIntentActivities(intent, 0);
        for (ResolveInfo resolveInfo : resolveInfos) {
            L.e("New Launcher Found: " +resolveInfo.activityInfo.packageName);

        }
	}
	
	@Override
	public void onDestroyView()
	{
		// Detaching the adapter lets it shut down its image loader.
		recyclerView.setAdapter(null);
		super.onDestroyView();
	}

	@Override
	public void onClick(View p1)
	{
	
	}
	

	
}
