/*
 * Assigns each view field of LockerActivity from the layout by id and clears them again. The
 * constructors look each view up under a root view and fail, naming the field, when a view is
 * missing or of another type; unbind() nulls every field and refuses a second call.
 */
package sollebex.nikunj.nicklock.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import sollebex.nikunj.nicklock.R;

public class LockerActivity_ViewBinding implements Unbinder {
  private LockerActivity target;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this runs.
   */
  public LockerActivity_ViewBinding(LockerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: Utils.findRequiredViewAsType throws an exception carrying the given
   * field text when the id is absent or the view can't be cast, so a layout change that drops or
   * retypes a view fails here.
   */
  public LockerActivity_ViewBinding(LockerActivity target, View source) {
    // Kept so that unbind clears the fields of this same activity.
    this.target = target;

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
    target.iv_circle_1 = Utils.findRequiredViewAsType(source, R.id.iv_circle_1, "field 'iv_circle_1'", ImageView.class);
    target.iv_circle_2 = Utils.findRequiredViewAsType(source, R.id.iv_circle_2, "field 'iv_circle_2'", ImageView.class);
    target.iv_circle_3 = Utils.findRequiredViewAsType(source, R.id.iv_circle_3, "field 'iv_circle_3'", ImageView.class);
    target.iv_circle_4 = Utils.findRequiredViewAsType(source, R.id.iv_circle_4, "field 'iv_circle_4'", ImageView.class);
    target.iv_circle_5 = Utils.findRequiredViewAsType(source, R.id.iv_circle_5, "field 'iv_circle_5'", ImageView.class);
    target.iv_circle_6 = Utils.findRequiredViewAsType(source, R.id.iv_circle_6, "field 'iv_circle_6'", ImageView.class);
    target.finger = Utils.findRequiredViewAsType(source, R.id.finger, "field 'finger'", ImageView.class);
    target.picSurfaceView = Utils.findRequiredViewAsType(source, R.id.picSurfaceView, "field 'picSurfaceView'", FrameLayout.class);
    target.tv_lock_info = Utils.findRequiredViewAsType(source, R.id.tv_lock_info, "field 'tv_lock_info'", TextView.class);
    target.iv_icon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'iv_icon'", ImageView.class);
    target.iv_lock_bg = Utils.findRequiredViewAsType(source, R.id.iv_lock_bg, "field 'iv_lock_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Taking and nulling target before clearing the fields makes a second unbind() throw instead
    // of clearing twice.
    LockerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here every bound view field is null, so any view access in LockerActivity after unbind
    // would fail.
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
    target.iv_circle_1 = null;
    target.iv_circle_2 = null;
    target.iv_circle_3 = null;
    target.iv_circle_4 = null;
    target.iv_circle_5 = null;
    target.iv_circle_6 = null;
    target.finger = null;
    target.picSurfaceView = null;
    target.tv_lock_info = null;
    target.iv_icon = null;
    target.iv_lock_bg = null;
  }
}
