/*
 * Hosts the main screen: a toolbar with an animated burger/arrow icon, a navigation drawer with a
 * switch and a themed header, and a content area where fragments replace one another. onCreate
 * applies the theme picked by s.getThemePosition() before inflating the layout, starts
 * SeviceChecker, builds the toolbar and then the drawer, and shows FragmentMain as the root.
 * Drawer items post delayed fragment swaps. Fragments pushed onto the back stack lock the drawer
 * closed, and the root fragment unlocks it. Back presses close the drawer first, then pop the
 * stack, and at the root need a second press within 2000 ms; the activity finishes itself in
 * onStop.
 */
package sollebex.nikunj.nicklock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.core.view.ViewPropertyAnimatorListener;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.balysv.materialmenu.MaterialMenuDrawable;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;

import sollebex.nikunj.nicklock.ad.Base_am_interstial_new;
import sollebex.nikunj.nicklock.ad.InterstialListner;
import sollebex.nikunj.nicklock.ad.Native;
import sollebex.nikunj.nicklock.adapter.IntruderAdapter;
import sollebex.nikunj.nicklock.fragment.ChangePinFragment;
import sollebex.nikunj.nicklock.fragment.FeedbackFragment;
import sollebex.nikunj.nicklock.fragment.FragmentMain;
import sollebex.nikunj.nicklock.fragment.FragmentSetting;
import sollebex.nikunj.nicklock.util.General;
import sollebex.nikunj.nicklock.util.S;
import sollebex.nikunj.nicklock.util.SeviceChecker;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener, CompoundButton.OnCheckedChangeListener, ViewPropertyAnimatorListener {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    DrawerLayout drawer;
    NavigationView navigationView;
    Switch switchCompat;
    View view;
    FragmentManager fm;
    FragmentTransaction ft;
    S s;
    Toolbar toolbar;
    public boolean fromNavigation = false;
    /**
     * Header label in the drawer, filled from s.getEmail() when the drawer is built.
     */
    TextView tv_account;
    /**
     * True for 2000 ms after the first Back press at the root; a second press in that window
     * exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    SharedPreferences preferences;
    String pkg1, pkg2;
    Dialog d;
    Handler mHandler;
    /**
     * Run at most once, on the next drawer close, and then cleared.
     */
    Runnable mPendingRunnable;
    Base_am_interstial_new base_am_interstial_new;
    RelativeLayout adcontainer;


    @Override
    protected void onStop() {
        // The rate dialog is dismissed before finishing so it is not left attached to a finished
        // activity. finish() then makes every stop end this instance, so coming back goes through
        // onCreate again, and the zero transition removes the closing animation.
        super.onStop();
        Log.e("lockapp", "stop");


        if (d != null) {
            if (d.isShowing())
                d.dismiss();

        }


        finish();
        overridePendingTransition(0, 0);


    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        s = new S(this);

        base_am_interstial_new = new Base_am_interstial_new(this);



        // setTheme only takes effect on views inflated later, so it must run before
        // setContentView. false is required here because updatenavigationmenu would dereference
        // navigationView and toolbar, which are still null.
        updatecolor(false);
        setContentView(R.layout.activity_main);

        SeviceChecker.serviceStart(this);

        mHandler = new Handler();
        // initToolbar must run before initNavigationDrawer, because the drawer listener and
        // updatenavigationmenu both use toolbar.
        initToolbar();
        initNavigationDrawer();
        changeSupportFragment(new FragmentMain(), false);
        adcontainer=findViewById(R.id.adcontainer);
        Native.show(this,adcontainer);



    }



    /**
     * False while the drawer is opening, true once it has fully opened. This lets onDrawerSlide
     * map a closing drawer onto the second half of the icon animation.
     */
    private boolean direction;

    private void initNavigationDrawer() {

        drawer = findViewById(R.id.drawer_layout);


        drawer.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                // Opening gives an offset from 0 to 1 (burger to arrow). After a full open,
                // closing gives 2 - slideOffset, so a slideOffset of 0.25 becomes 1.75 and the
                // value runs from 1 up to 2.
                MaterialMenuDrawable materialMenu = getMaterialMenu(toolbar);
                materialMenu.setTransformationOffset(
                        MaterialMenuDrawable.AnimationState.BURGER_ARROW,
                        direction ? 2 - slideOffset : slideOffset
                );
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                direction = true;
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                if (mPendingRunnable != null) {
                    mHandler.post(mPendingRunnable);
                    mPendingRunnable = null;
                }
                // fromNavigation is set when a drawer item pushes a fragment, so once the drawer
                // shuts the icon is turned to the arrow to match the back-stack screen.
                if (fromNavigation) {
                    fromNavigation = false;
                    setNavigationToogle(MaterialMenuDrawable.IconState.ARROW);
                }

                direction = false;
            }
        });

        navigationView = findViewById(R.id.nav_view);

        navigationView.setNavigationItemSelectedListener(this);

        final MenuItem item = navigationView.getMenu().findItem(R.id.nav_app_state);
        switchCompat = (Switch) item.getActionView();

        View headerlayout = navigationView.getHeaderView(0);
        tv_account = headerlayout.findViewById(R.id.tv_account);
        tv_account.setText(s.getEmail());


        updatenavigationmenu();

        // The switch is checked before the listener is attached, so this first setting does not
        // trigger onCheckedChanged and write the value back through s.setAppState.
        setCheckSwitch(s.getAppState());
        switchCompat.setOnCheckedChangeListener(this);
    }


    /**
     * fromNavigation is set right away, before onNavigationItemSelected closes the drawer, so
     * onDrawerClosed sees it. The swap itself waits 190 ms.
     */
    public void ChangeFromNavFragment(final Fragment frag, final Boolean addToStack) {

        fromNavigation = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                changeSupportFragment(frag, addToStack);
            }
        }, 190);
    }

    /**
     * A null addToStack throws NullPointerException when it is unboxed. Stacked fragments get
     * enter, exit, pop-enter and pop-exit animations and lock the drawer closed; a root
     * replacement has no animation and unlocks the drawer. commitAllowingStateLoss lets the commit
     * go through even after the state has been saved, at the cost of losing it on restore.
     */
    public void changeSupportFragment(Fragment fragment, Boolean addToStack) {

        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        if (addToStack) {
            ft.setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left,
                    R.anim.exit_to_right);
        }
        ft.replace(R.id.content_main, fragment);
        if (addToStack) {

            ft.addToBackStack(null);
            lockDrawer(true);
        } else {
            lockDrawer(false);
        }
        ft.commitAllowingStateLoss();
    }


    public void refeshFragment(Fragment fragment) {
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        // Without this, the detach and the attach in the same transaction could be optimized into
        // nothing, and the fragment's view would not be rebuilt.
        ft.setAllowOptimization(false);
        ft.detach(fragment).attach(fragment).commitAllowingStateLoss();
    }

    public void lockDrawer(boolean status) {
        if (status) {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        } else {
            drawer.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED);
        }
    }

    public void setCheckSwitch(boolean status) {
        switchCompat.setChecked(status);

    }

    private void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        MaterialMenuDrawable materialMenu = new MaterialMenuDrawable(this, Color.WHITE, MaterialMenuDrawable.Stroke.THIN);
        toolbar.setNavigationIcon(materialMenu);
        toolbar.setNavigationOnClickListener(new ToogleListner());
    }

    /**
     * When the icon shows the burger, a tap toggles the drawer. Whenever the back stack is not
     * empty, the tap also acts as Back.
     */
    private class ToogleListner implements View.OnClickListener {

        @Override
        public void onClick(View view) {

            if (getMaterialMenu(toolbar).getIconState() == MaterialMenuDrawable.IconState.BURGER) {
                if (!drawer.isDrawerOpen(GravityCompat.START)) {
                    drawer.openDrawer(GravityCompat.START);
                } else {
                    drawer.closeDrawer(GravityCompat.START);
                }
            }
            Log.e("entry", fm.getBackStackEntryCount() + ":");
            if (fm.getBackStackEntryCount() != 0) {
                onBackPressed();
            }
        }
    }


    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Worked case at the root: the first press sets the flag and shows the snackbar. A
            // second press within 2000 ms reaches super.onBackPressed, which finishes the
            // activity. After 2000 ms the flag resets and the cycle starts over.
            if (doubleBackToExitPressedOnce) {


                super.onBackPressed();

            } else {
                if (fm.getBackStackEntryCount() == 0) {


                    doubleBackToExitPressedOnce = true;

                    Snackbar snackbar = Snackbar
                            .make(findViewById(R.id.content_main), "Please click BACK again to exit", Snackbar.LENGTH_SHORT);


                    View sbView = snackbar.getView();
                    sbView.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    snackbar.setActionTextColor(getResources().getColor(android.R.color.white));
                    snackbar.show();
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce = false;
                        }
                    }, 2000);
                } else {
                    // With fragments on the back stack, Back pops the top one instead of asking to
                    // exit.
                    super.onBackPressed();
                }
            }
        }
    }

    public void removeallFragment() {
        // With a null name this pops every entry.
        fm.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    protected int getFragmentCount() {
        return fm.getBackStackEntryCount();
    }

    /**
     * The cast relies on initToolbar having set a MaterialMenuDrawable as the navigation icon.
     * Calling this before initToolbar fails because toolbar is still null.
     */
    private static MaterialMenuDrawable getMaterialMenu(Toolbar toolbar) {
        return (MaterialMenuDrawable) toolbar.getNavigationIcon();
    }

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The app-state item does nothing here; its switch reports changes through
        // onCheckedChanged.
        if (id == R.id.nav_app_state) {

        } else if (id == R.id.nav_setting) {
            // After 700 ms an interstitial is shown. Settings opens when the ad closes or fails to
            // load; the install callback opens nothing.
            new Handler().postDelayed(new ShowInterstitialRunnable(), 700);
        } else if (id == R.id.nav_password) {
            ChangeFromNavFragment(new ChangePinFragment(), true);
        } else if (id == R.id.nav_feedback) {
            ChangeFromNavFragment(new FeedbackFragment(), true);
        }


        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected.
        return true;
    }

    class ShowInterstitialRunnable implements Runnable {


        @Override
        public void run() {

            base_am_interstial_new.ShowInterstial(new InterstialListner() {
                @Override
                public void onAdInstallClick() {

                }

                @Override
                public void onAdCloseClick() {
                    MainActivity.this.ChangeFromNavFragment(new FragmentSetting(),true);
                }

                @Override
                public void onAdFailedClick() {
                    MainActivity.this.ChangeFromNavFragment(new FragmentSetting(),true);
                }
            });
        }
    }

    private void openinPlay(final String packagename) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setCancelable(true)
                .setMessage("Are you want to open play store ??")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packagename)));
                        } catch (android.content.ActivityNotFoundException anfe) {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + packagename)));

                        }
                    }
                });

        builder.show();
    }

    private void showRateUs() {
        d = new Dialog(this);
        d.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        d.setCancelable(true);
        d.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        d.setContentView(R.layout.rate_layout);
        d.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        final Window window = d.getWindow();
        AppCompatButton rate_later = window.findViewById(R.id.rate_later);
        AppCompatButton rate_now = window.findViewById(R.id.rate_now);

        rate_later.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
            }
        });

        rate_now.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                d.dismiss();
                General.openplaystore(MainActivity.this);
            }
        });
        d.show();
    }


    public void setNavigationToogle(MaterialMenuDrawable.IconState state) {
        getMaterialMenu(toolbar).animateIconState(state);
    }

    public void updatecolor(boolean update) {
        // Positions 0 to 11 each select a style. Any other value leaves the current theme
        // unchanged. Passing update as true also re-tints the drawer, the header and the toolbar.
        switch (s.getThemePosition()) {
            case 0:
                setTheme(R.style.AppTheme_NoActionBar);
                break;
            case 1:
                setTheme(R.style.AppTheme_NoActionBar_One);
                break;
            case 2:
                setTheme(R.style.AppTheme_NoActionBar_two);
                break;
            case 3:
                setTheme(R.style.AppTheme_NoActionBar_three);
                break;
            case 4:
                setTheme(R.style.AppTheme_NoActionBar_four);
                break;
            case 5:
                setTheme(R.style.AppTheme_NoActionBar_five);
                break;
            case 6:
                setTheme(R.style.AppTheme_NoActionBar_six);
                break;
            case 7:
                setTheme(R.style.AppTheme_NoActionBar_seven);
                break;
            case 8:
                setTheme(R.style.AppTheme_NoActionBar_eight);
                break;
            case 9:
                setTheme(R.style.AppTheme_NoActionBar_nine);
                break;
            case 10:
                setTheme(R.style.AppTheme_NoActionBar_ten);
                break;
            case 11:
                setTheme(R.style.AppTheme_NoActionBar_11);
                break;
        }
        if (update) {
            updatenavigationmenu();

        }
    }

    private void updatenavigationmenu() {
        // Color.parseColor throws IllegalArgumentException if this string cannot be parsed, and
        // the same string is parsed for every tint below.
        String color = s.getthemecolor();
        navigationView.setItemIconTintList(ColorStateList.valueOf(Color.parseColor(color)));
        LinearLayout linearLayout = navigationView.getHeaderView(0).findViewById(R.id.nav_header);
        linearLayout.setBackgroundColor(Color.parseColor(color));
        toolbar.setBackgroundColor(Color.parseColor(color));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // A ColorStateList uses the first state set that matches. The thumb takes the theme
            // color when checked and white otherwise. The track takes gray when unchecked and the
            // theme color otherwise; the empty set matches everything, so it must come last.
            ColorStateList thumb = new ColorStateList(new int[][]{
                    new int[]{android.R.attr.state_checked},
                    new int[]{}
            }, new int[]{
                    Color.parseColor(color),
                    Color.WHITE,
            });
            ColorStateList track = new ColorStateList(new int[][]{
                    new int[]{-android.R.attr.state_checked},
                    new int[]{}
            }, new int[]{
                    Color.GRAY,
                    Color.parseColor(color)

            });
            switchCompat.setTrackTintList(track);
            switchCompat.setTrackTintMode(PorterDuff.Mode.OVERLAY);
            switchCompat.setThumbTintList(thumb);

        } else {
            // making a state drawable
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, new ColorDrawable(0xFF323E46));
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, new ColorDrawable(0xFF666666));
            stateListDrawable.addState(new int[]{}, new ColorDrawable(0xFF333333));
            switchCompat.setThumbDrawable(stateListDrawable);
        }
    }


    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Only the drawer switch is handled, and its new checked value is passed straight to
        // s.setAppState.
        if (compoundButton.getId() == R.id.drawer_switch) {
            if (b) {
                s.setAppState(true);

            } else {
                s.setAppState(false);

            }
        }
    }

    /**
     * The tapped row's image is shared under the name "imageeee", so the incoming fragment has to
     * give its image the same transition name for the shared-element animation to match. This swap
     * always goes on the back stack and locks the drawer closed.
     */
    public void changewithTransition(IntruderAdapter.Viewholder vh, Fragment frag) {
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        }
        fm = getSupportFragmentManager();
        ft = fm.beginTransaction();
        ft.addSharedElement(vh.images, "imageeee");
        ft.replace(R.id.content_main, frag);
        ft.addToBackStack(null);
        lockDrawer(true);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onAnimationStart(View view) {

    }

    @Override
    public void onAnimationEnd(View view) {
        // removeView throws for a view that is not attached, so views that are already detached
        // are skipped.
        if (view.getParent() != null) {
            windowManager.removeView(view);
        }


    }

    @Override
    public void onAnimationCancel(View view) {

    }


}
