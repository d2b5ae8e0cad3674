// Stand-in for the material-menu library: a small working replacement written for this project;
// only the members the app calls.
package com.balysv.materialmenu;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws a menu icon of three lines that morphs between a burger, a left arrow, an X and a check
 * mark. Every icon is three lines on a 24 x 24 grid; a morph moves the line ends in a straight
 * line, fades the middle line and turns the whole icon.
 */
public class MaterialMenuDrawable extends Drawable {

    public enum Stroke {
        EXTRA_THIN(1), THIN(2), REGULAR(3);

        final int dp;

        Stroke(int dp) {
            this.dp = dp;
        }
    }

    public enum IconState {
        BURGER, ARROW, X, CHECK
    }

    public enum AnimationState {
        BURGER_ARROW(IconState.BURGER, IconState.ARROW),
        BURGER_X(IconState.BURGER, IconState.X),
        ARROW_X(IconState.ARROW, IconState.X),
        ARROW_CHECK(IconState.ARROW, IconState.CHECK),
        BURGER_CHECK(IconState.BURGER, IconState.CHECK),
        X_CHECK(IconState.X, IconState.CHECK);

        final IconState first;
        final IconState second;

        AnimationState(IconState first, IconState second) {
            this.first = first;
            this.second = second;
        }
    }

    private static final float GRID = 24f;
    private static final int SIZE_DP = 24;
    private static final long DURATION_MS = 400;

    // Per icon: top, middle and bottom line as x1, y1, x2, y2, then the middle line's opacity.
    // The arrow is stored pointing right and drawn turned by 180 degrees (ROTATION), so on screen it
    // points left and the burger turns over while it becomes the arrow.
    private static final float[][] POSES = {
            /* BURGER */ {3, 6, 21, 6, 3, 12, 21, 12, 3, 18, 21, 18, 1},
            /* ARROW  */ {13, 5, 20, 12, 4, 12, 20, 12, 13, 19, 20, 12, 1},
            /* X      */ {5, 5, 19, 19, 12, 12, 12, 12, 5, 19, 19, 5, 0},
            /* CHECK  */ {4, 13, 9, 18, 9, 18, 9, 18, 9, 18, 20, 7, 0},
    };
    private static final float[] ROTATION = {0, 180, 0, 0};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float strokePx;
    private final int size;
    private int alpha;

    // The drawn icon is startPose -> endPose at fraction, turned by rotation degrees.
    private float[] startPose;
    private float[] endPose;
    private float fraction;
    private float rotation;
    private IconState iconState = IconState.BURGER;
    // True while the drawn icon is exactly iconState (not part-way through a morph).
    private boolean settled = true;
    private ValueAnimator animator;

    public MaterialMenuDrawable(Context context, int color, Stroke stroke) {
        float density = context.getResources().getDisplayMetrics().density;
        strokePx = stroke.dp * density;
        size = Math.round(SIZE_DP * density);
        alpha = Color.alpha(color);
        paint.setColor(color);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        startPose = endPose = POSES[IconState.BURGER.ordinal()];
    }

    public IconState getIconState() {
        return iconState;
    }

    /** Shows the icon at once, stopping any running animation. */
    public void setIconState(IconState state) {
        cancelAnimation();
        startPose = endPose = POSES[state.ordinal()];
        fraction = 0;
        rotation = ROTATION[state.ordinal()];
        iconState = state;
        settled = true;
        invalidateSelf();
    }

    /**
     * Shows the morph of the given pair at offset 0..2: 0 is the first icon, 1 the second, and from
     * 1 to 2 the icon goes on turning back into the first. The icon state is the second icon for
     * offsets from 1 up to (not including) 2, otherwise the first.
     */
    public void setTransformationOffset(AnimationState state, float offset) {
        cancelAnimation();
        offset = Math.max(0f, Math.min(2f, offset));
        float fromRotation = ROTATION[state.first.ordinal()];
        float toRotation = ROTATION[state.second.ordinal()];
        startPose = POSES[state.first.ordinal()];
        endPose = POSES[state.second.ordinal()];
        fraction = offset <= 1f ? offset : 2f - offset;
        rotation = fromRotation + (toRotation - fromRotation) * offset;
        iconState = offset >= 1f && offset < 2f ? state.second : state.first;
        settled = offset == 0f || offset == 1f || offset == 2f;
        invalidateSelf();
    }

    /**
     * Morphs from the icon as drawn now to the given icon. getIconState() reports the new icon from
     * the start of the animation.
     */
    public void animateIconState(IconState state) {
        if (settled && state == iconState) {
            return;
        }
        cancelAnimation();
        final float[] from = currentPose();
        final float fromRotation = ((rotation % 360f) + 360f) % 360f;
        final float toRotation = ROTATION[state.ordinal()];
        startPose = from;
        endPose = POSES[state.ordinal()];
        fraction = 0;
        iconState = state;
        settled = false;

        final ValueAnimator anim = ValueAnimator.ofFloat(0f, 1f);
        anim.setDuration(DURATION_MS);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (Float) animation.getAnimatedValue();
                rotation = fromRotation + (toRotation - fromRotation) * fraction;
                invalidateSelf();
            }
        });
        anim.addListener(new AnimatorListenerAdapter() {
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled) {
                    fraction = 1f;
                    rotation = toRotation;
                    settled = true;
                    invalidateSelf();
                }
                if (animator == anim) {
                    animator = null;
                }
            }
        });
        animator = anim;
        anim.start();
    }

    private void cancelAnimation() {
        if (animator != null) {
            ValueAnimator running = animator;
            animator = null;
            running.cancel();
        }
    }

    private float[] currentPose() {
        float[] pose = new float[startPose.length];
        for (int i = 0; i < pose.length; i++) {
            pose[i] = lerp(startPose[i], endPose[i], fraction);
        }
        return pose;
    }

    private static float lerp(float a, float b, float f) {
        return a * (1f - f) + b * f;
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float scale = Math.min(bounds.width(), bounds.height()) / GRID;
        if (scale <= 0) {
            return;
        }
        float[] pose = currentPose();
        canvas.save();
        canvas.translate(bounds.exactCenterX(), bounds.exactCenterY());
        canvas.rotate(rotation);
        canvas.scale(scale, scale);
        canvas.translate(-GRID / 2, -GRID / 2);
        paint.setStrokeWidth(strokePx / scale);
        for (int line = 0; line < 3; line++) {
            int lineAlpha = line == 1 ? Math.round(alpha * pose[12]) : alpha;
            if (lineAlpha == 0) {
                continue;
            }
            paint.setAlpha(lineAlpha);
            int i = line * 4;
            canvas.drawLine(pose[i], pose[i + 1], pose[i + 2], pose[i + 3], paint);
        }
        canvas.restore();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }
}
