/*
 * CoordinatorLayout behavior that lifts a RelativeLayout while a Snackbar is on screen, following
 * the Snackbar's slide through its translation and height.
 */
package sollebex.nikunj.nicklock.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.snackbar.Snackbar;

public class FloatingActionButtonBehavior extends CoordinatorLayout.Behavior<RelativeLayout> {

    /**
     * This (Context, AttributeSet) constructor lets CoordinatorLayout create the behavior when a
     * layout names it.
     */
    public FloatingActionButtonBehavior(Context context, AttributeSet attrs) {
        super();
    }

    @Override
    public boolean layoutDependsOn(
            CoordinatorLayout parent, RelativeLayout child, View dependency) {
        return dependency instanceof Snackbar.SnackbarLayout;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, RelativeLayout child, View dependency) {
        // Example: a 100 px Snackbar fully shown (translationY 0) gives -99 and lifts the child;
        // while it sits 100 px below, 100 - 100 + 1 = 1 is clamped to 0.
        float translationY = Math.min(0,
                dependency.getTranslationY() - dependency.getHeight() + 1);
        child.setTranslationY(translationY);
        return true;
    }

}
