/*
 * Shows one recorded intruder event: the selfie loaded from its file by Picasso, the app that was
 * opened, and the time, on a background in the theme colour. The Intruder arrives through
 * setImagepath into a static field, which must be set before the view is created because init
 * reads it.
 */
package sollebex.nikunj.nicklock.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.picasso.Picasso;

import java.io.File;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.model.Intruder;

public class DetailIntruderFragment extends BaseFragment {


    @BindView(R.id.image)
    ImageView iv_profil;
    @BindView(R.id.tv_appname)
    TextView tv_appname;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.lay_intruder)
    RelativeLayout lay_intruder;
    /**
     * Static, so every instance shares it and the latest setImagepath call wins.
     */
    static Intruder mIntruder;

    @Override
    protected int layout() {
        return R.layout.intruderdetail_fragment;
    }

    @Override
    protected void setActionBar() {
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        int color = Color.parseColor(s.getthemecolor());
        // Picasso loads the file in the background and fills iv_profil when it is ready, so init
        // does not block on the image.
        Picasso.with(activity).load(new File(mIntruder.getSelfiePath())).into(iv_profil);
        lay_intruder.setBackgroundColor(color);
        tv_appname.setText("Opened " + mIntruder.getAppName());
        tv_time.setText("at " + mIntruder.getTime());
    }

    public void setImagepath(Intruder intruder) {

        mIntruder = intruder;


    }
}
