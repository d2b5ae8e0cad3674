/*
 * Connects SetupTryFragment to its inflated layout. The constructor finds each view by id in
 * source and writes it into the fragment's matching field, and unbind later sets each of those
 * fields back to null. The binding must exist before the fragment touches any of those fields.
 * unbind may run only once, because a second call throws.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class SetupTryFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null to mark the bindings cleared.
     */
    private SetupTryFragment target;

    /**
     * Each lookup requires the view to exist and to have the stated class, and fails with an
     * exception using the quoted field description otherwise. The fields are written directly
     * because they are package-private in the fragment.
     */
    public SetupTryFragment_ViewBinding(SetupTryFragment target, View source) {
        this.target = target;

        target.iv_circle_1 = Utils.findRequiredViewAsType(source, R.id.iv_circle_1, "field 'iv_circle_1'", ImageView.class);
        target.iv_circle_2 = Utils.findRequiredViewAsType(source, R.id.iv_circle_2, "field 'iv_circle_2'", ImageView.class);
        target.iv_circle_3 = Utils.findRequiredViewAsType(source, R.id.iv_circle_3, "field 'iv_circle_3'", ImageView.class);
        target.iv_circle_4 = Utils.findRequiredViewAsType(source, R.id.iv_circle_4, "field 'iv_circle_4'", ImageView.class);
        target.iv_circle_5 = Utils.findRequiredViewAsType(source, R.id.iv_circle_5, "field 'iv_circle_5'", ImageView.class);
        target.iv_circle_6 = Utils.findRequiredViewAsType(source, R.id.iv_circle_6, "field 'iv_circle_6'", ImageView.class);
        target.num_0 = Utils.findRequiredViewAsType(source, R.id.num_0, "field 'num_0'", TextView.class);
        target.num_1 = Utils.findRequiredViewAsType(source, R.id.num_1, "field 'num_1'", TextView.class);
        target.num_2 = Utils.findRequiredViewAsType(source, R.id.num_2, "field 'num_2'", TextView.class);
        target.num_3 = Utils.findRequiredViewAsType(source, R.id.num_3, "field 'num_3'", TextView.class);
        target.num_4 = Utils.findRequiredViewAsType(source, R.id.num_4, "field 'num_4'", TextView.class);
        target.num_5 = Utils.findRequiredViewAsType(source, R.id.num_5, "field 'num_5'", TextView.class);
        target.num_6 = Utils.findRequiredViewAsType(source, R.id.num_6, "field 'num_6'", TextView.class);
        target.num_7 = Utils.findRequiredViewAsType(source, R.id.num_7, "field 'num_7'", TextView.class);
        target.num_8 = Utils.findRequiredViewAsType(source, R.id.num_8, "field 'num_8'", TextView.class);
        target.num_9 = Utils.findRequiredViewAsType(source, R.id.num_9, "field 'num_9'", TextView.class);
        target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
        target.back_all = Utils.findRequiredViewAsType(source, R.id.back_all, "field 'back_all'", ImageView.class);
        target.btn_confirm_setup = Utils.findRequiredViewAsType(source, R.id.btn_confirm_setup, "field 'btn_confirm_setup'", AppCompatButton.class);
        target.btn_try_once = Utils.findRequiredViewAsType(source, R.id.btn_try_once, "field 'btn_try_once'", AppCompatButton.class);
        // The cordinator id must resolve to a RelativeLayout here, matching the field type the
        // fragment declares.
        target.cordinator = Utils.findRequiredViewAsType(source, R.id.cordinator, "field 'cordinator'", RelativeLayout.class);
        target.lay_menu = Utils.findRequiredViewAsType(source, R.id.lay_menu, "field 'lay_menu'", LinearLayout.class);
        target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
    }

    @Override
    public void unbind() {
        // Copies target into a local before the field is cleared, so the nulling below still
        // reaches the fragment.
        SetupTryFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so any later call hits the exception above.
        this.target = null;

        // Drops every bound view so the fragment keeps no references to them after unbinding;
        // reading any of these fields afterwards gives null.
        target.iv_circle_1 = null;
        target.iv_circle_2 = null;
        target.iv_circle_3 = null;
        target.iv_circle_4 = null;
        target.iv_circle_5 = null;
        target.iv_circle_6 = null;
        target.num_0 = null;
        target.num_1 = null;
        target.num_2 = null;
        target.num_3 = null;
        target.num_4 = null;
        target.num_5 = null;
        target.num_6 = null;
        target.num_7 = null;
        target.num_8 = null;
        target.num_9 = null;
        target.back = null;
        target.back_all = null;
        target.btn_confirm_setup = null;
        target.btn_try_once = null;
        target.cordinator = null;
        target.lay_menu = null;
        target.iv_bg = null;
    }
}
