/*
 * Provides a horizontal LinearLayout used as a pop-up menu. Making it visible plays an entrance
 * animation, and every visibility change, whether of this view or an ancestor, is passed to an
 * optional MenuVisibilityChangedListener. Only the constructor that takes attributes loads the
 * animations and sets up a staggered entrance for the child views.
 */
package com.selvelin.zoe_bible;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import om.ministries.zoe_bible.R;

public class ContextMenu extends LinearLayout {
    /**
     * Optional; while it is null, visibility changes are not reported.
     */
    private MenuVisibilityChangedListener menuVisibilityListener;
    private AnimationSet showAnimation;
    private AnimationSet hideAnimation;
    Context context;

    public ContextMenu(Context context) {
        super(context);
        this.context = context;
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        this.setPadding(5, 5, 5, 5);

    }

    public ContextMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        // isInEditMode is true in layout preview tools, so the animation setup is skipped there.
        if (!this.isInEditMode()) {
            showAnimation = (AnimationSet) AnimationUtils.loadAnimation(this.context,
                    R.anim.modal_in);
            hideAnimation = (AnimationSet) AnimationUtils.loadAnimation(this.context,
                    R.anim.modal_out);

            AnimationSet set = new AnimationSet(true);

            Animation an = new AlphaAnimation(0.0f, 1.0f);
            an.setDuration(100);
            set.addAnimation(an);

            // Each child slides down from one of its own heights above its place (offset -1.0 to
            // 0, relative to itself) while it fades in over 100 ms.
            an = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f,
                    Animation.RELATIVE_TO_SELF, -1.0f,
                    Animation.RELATIVE_TO_SELF, 0.0f);
            an.setDuration(100);
            set.addAnimation(an);
            // The delay of 0.5 is a fraction of the child animation's duration, so each child
            // starts 50 ms after the one before it.
            this.setLayoutAnimation(new LayoutAnimationController(set, 0.5f));

        }

        this.setPadding(5, 5, 5, 5);

    }

    public MenuVisibilityChangedListener getOnMenuVisibilityChangedListener() {
        return this.menuVisibilityListener;
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        // The platform calls this when this view or any ancestor changes visibility, so the
        // listener also hears about changes to a parent; the value passed is the new visibility of
        // changedView.
        super.onVisibilityChanged(changedView, visibility);
        if (this.menuVisibilityListener != null) {
            this.menuVisibilityListener.onMenuVisibilityChanged(visibility);
        }
    }

    public void setOnMenuVisibilityChangedListener(
            MenuVisibilityChangedListener listener) {
        this.menuVisibilityListener = listener;
    }

    @Override
    public void setVisibility(int visibility) {
        // The animation starts just before the view becomes visible and only when showing; hiding
        // takes effect at once with no animation.
        if (visibility == View.VISIBLE)
            this.startAnimation(showAnimation);
        super.setVisibility(visibility);
    }
}
