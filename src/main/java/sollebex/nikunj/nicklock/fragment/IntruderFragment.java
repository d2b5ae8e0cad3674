/*
 * Lists the stored intruder selfie records newest first in a two-column grid and holds the switch
 * that turns the intruder-selfie setting on or off. Turning it on is stored through s only when
 * camera and storage permissions are already granted; otherwise the switch is set back off and
 * both permissions are requested. Tapping a grid item opens DetailIntruderFragment for that record
 * with shared-element transitions. The delete-all icon removes each record's image file and
 * database row, empties the list in place, and switches the view to its empty message.
 */
package sollebex.nikunj.nicklock.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.transition.Fade;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.io.File;
import java.util.List;

import sollebex.nikunj.nicklock.R;
import sollebex.nikunj.nicklock.adapter.IntruderAdapter;
import sollebex.nikunj.nicklock.interfaces.IntruderClickListener;
import sollebex.nikunj.nicklock.model.Intruder;
import sollebex.nikunj.nicklock.model.Intruder_Table;
import sollebex.nikunj.nicklock.tools.DetailsTransition;
import sollebex.nikunj.nicklock.util.ItemOffsetDecoration;
import sollebex.nikunj.nicklock.util.S;

public class IntruderFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, IntruderClickListener, View.OnClickListener {
    @BindView(R.id.switch_selfie)
    Switch switch_selfie;
    @BindView(R.id.recycler_intruder)
    RecyclerView recycler_intruder;
    @BindView(R.id.iv_deleteall)
    ImageView iv_deleteall;
    @BindView(R.id.tv_nothing)
    TextView tv_nothing;
    @BindView(R.id.lay_intruder_list)
    RelativeLayout lay_intruder_list;
    @BindView(R.id.s_aatma)
    TextView s_aatma;
    @BindView(R.id.s_aatma_bold)
    TextView s_aatma_bold;
    @BindView(R.id.iv_aatma)
    ImageView iv_aatma;
    @BindView(R.id.s_intruder_bold)
    TextView s_intruder_bold;
    @BindView(R.id.s_intruder)
    TextView s_intruder;
    @BindView(R.id.lay_intruder_selfie)
    RelativeLayout lay_intruder_selfie;
    @BindView(R.id.iv_selfie)
    ImageView iv_selfie;
    S s;

    IntruderAdapter intruderAdapter;
    /**
     * The list handed to the adapter; delete-all clears this same reference in place before
     * notifying the adapter.
     */
    List<Intruder> intruders;

    @Override
    protected int layout() {
        return R.layout.fragment_intruder_selfie;
    }

    @Override
    protected void init(Bundle savedinstance) {
        s = new S(activity);
        recycler_intruder.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 2);
        recycler_intruder.setLayoutManager(gridLayoutManager);
        ItemOffsetDecoration itemOffsetDecoration = new ItemOffsetDecoration(activity, R.dimen.recycler_spacing);
        recycler_intruder.addItemDecoration(itemOffsetDecoration);
        recycler_intruder.setItemAnimator(new DefaultItemAnimator());
        // Passing false to orderBy sorts by id descending, so the newest record comes first.
        intruders = SQLite.select().from(Intruder.class).orderBy(Intruder_Table.id, false).queryList();
        intruderAdapter = new IntruderAdapter(activity,intruders,this);
        recycler_intruder.setAdapter(intruderAdapter);

        // updateUI sets the switch state before attaching its listener, so the stored value is not
        // written back at startup.
        updateUI();
        iconiFied();
        lay_intruder_selfie.setOnClickListener(this);
        iv_deleteall.setOnClickListener(this);
    }

    /**
     * Only one of the delete-all icon and the empty-list text is visible: an empty list shows the
     * text, and any record shows the icon.
     */
    private void iconiFied() {
        if (intruders.size() == 0) {
            iv_deleteall.setVisibility(View.GONE);
            tv_nothing.setVisibility(View.VISIBLE);
        } else {
            iv_deleteall.setVisibility(View.VISIBLE);
            tv_nothing.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setActionBar() {

    }

    private void updateUI() {
        Log.e("updateUI", "updateUI: " + s.getIntruders());
        switch_selfie.setChecked(s.getIntruders());
        switch_selfie.setOnCheckedChangeListener(this);

        // Color.parseColor throws IllegalArgumentException if the stored theme color is not a
        // valid color string.
        int color = Color.parseColor(s.getthemecolor());
        ImageViewCompat.setImageTintList(iv_deleteall, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(iv_aatma, ColorStateList.valueOf(color));
        ImageViewCompat.setImageTintList(iv_selfie, ColorStateList.valueOf(color));

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            case R.id.switch_selfie:
                if (b) {
                    // Both camera and storage permission are needed before the feature is turned
                    // on.
                    if ((ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED)||
                            (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)) {
                        // Calling setChecked(false) inside this callback runs it again with b
                        // false, which stores false through setItruder. The request asks for both
                        // permissions with request code 122.
                        switch_selfie.setChecked(false);
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE}, 122);
                    }else {
                        s.setItruder(true);
                    }

                } else {
                    s.setItruder(false);
                }
                break;
        }
    }

    @Override
    public void onintruderClicked(IntruderAdapter.Viewholder viewholder, int i) {
        DetailIntruderFragment detailIntruderFragment = new DetailIntruderFragment();
        // The adapter position i is used as an index into intruders, so the two must stay in the
        // same order.
        detailIntruderFragment.setImagepath(intruders.get(i));
        // Transition objects are set only from API 21; older devices get a plain fragment change.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            detailIntruderFragment.setSharedElementEnterTransition(new DetailsTransition());
            detailIntruderFragment.setEnterTransition(new Fade());
            setExitTransition(new Fade());
            detailIntruderFragment.setSharedElementReturnTransition(new DetailsTransition());
        }
        activity.changewithTransition(viewholder,detailIntruderFragment);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_intruder_selfie:
                // Toggling the switch in code goes through onCheckedChanged, so a tap on the row
                // also runs the permission check.
                switch_selfie.setChecked(!switch_selfie.isChecked());
                break;
            case R.id.iv_deleteall:
                for (Intruder intruder : intruders) {
                    File file = new File(intruder.getSelfiePath());
                    // A missing file is skipped, but the database row is still deleted.
                    if (file.exists()) {
                        file.delete();
                    }
                    intruder.delete();
                }
                intruders.clear();
                // Notifying after clearing empties the grid, and iconiFied then shows the
                // empty-list text.
                intruderAdapter.notifyDataSetChanged();
                iconiFied();
                break;
        }
    }
}
