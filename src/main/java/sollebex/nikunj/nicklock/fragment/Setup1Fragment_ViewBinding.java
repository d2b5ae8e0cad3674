/*
 * Connects Setup1Fragment's annotated view fields to its inflated layout and later disconnects
 * them, as the Unbinder that ButterKnife.bind finds by the target class name with the _ViewBinding
 * suffix. SetupBaseFragment.onCreateView builds it with the fragment and its root view, and the
 * constructor fills each field by id. unbind, called from onDestroyView, sets each field to null
 * again. Binding must come before unbinding, and a binding can be cleared only once.
 */
package sollebex.nikunj.nicklock.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.balysv.materialmenu.MaterialMenu;

import sollebex.nikunj.nicklock.R;

public class Setup1Fragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind; null afterwards marks the binding as cleared.
   */
  private Setup1Fragment target;

  /**
   * Each lookup searches source by id and casts the view to the field's type.
   * Utils.findRequiredViewAsType throws IllegalStateException naming the quoted field if the id is
   * absent or the view has another type, so a layout that lacks any of these views fails at bind
   * time.
   */
  public Setup1Fragment_ViewBinding(Setup1Fragment target, View source) {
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
    target.iv_circle_1 = Utils.findRequiredViewAsType(source, R.id.iv_circle_1, "field 'iv_circle_1'", ImageView.class);
    target.iv_circle_2 = Utils.findRequiredViewAsType(source, R.id.iv_circle_2, "field 'iv_circle_2'", ImageView.class);
    target.iv_circle_3 = Utils.findRequiredViewAsType(source, R.id.iv_circle_3, "field 'iv_circle_3'", ImageView.class);
    target.iv_circle_4 = Utils.findRequiredViewAsType(source, R.id.iv_circle_4, "field 'iv_circle_4'", ImageView.class);
    target.tv_pin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tv_pin'", TextView.class);
    target.lay_state = Utils.findRequiredViewAsType(source, R.id.lay_state, "field 'lay_state'", RelativeLayout.class);
    target.back = Utils.findRequiredViewAsType(source, R.id.back, "field 'back'", ImageView.class);
    target.back_all = Utils.findRequiredViewAsType(source, R.id.back_all, "field 'back_all'", ImageView.class);
    target.lay_pin = Utils.findRequiredViewAsType(source, R.id.lay_pin, "field 'lay_pin'", LinearLayout.class);
    target.material_menu_button = Utils.findRequiredViewAsType(source, R.id.material_menu_button, "field 'material_menu_button'", MaterialMenu.class);
    target.iv_bg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'iv_bg'", ImageView.class);
  }

  @Override
  public void unbind() {
    Setup1Fragment target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every field to null drops the fragment's references to the views of a destroyed
    // hierarchy; those fields are unusable until a new bind fills them.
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
    target.iv_circle_1 = null;
    target.iv_circle_2 = null;
    target.iv_circle_3 = null;
    target.iv_circle_4 = null;
    target.tv_pin = null;
    target.lay_state = null;
    target.back = null;
    target.back_all = null;
    target.lay_pin = null;
    target.material_menu_button = null;
    target.iv_bg = null;
  }
}
