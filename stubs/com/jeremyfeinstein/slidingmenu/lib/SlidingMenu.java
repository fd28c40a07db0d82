package com.jeremyfeinstein.slidingmenu.lib;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the SlidingMenu library's menu view (no registry serves the library): it holds the
 * content and, over it, a menu panel that it shows and hides, calling the opened listener when the
 * panel shows and the closed listener when it hides.
 */
public class SlidingMenu extends FrameLayout {
    private View menu;
    private OnOpenedListener openedListener;
    private OnClosedListener closedListener;

    /** Runs when the menu has opened. */
    public interface OnOpenedListener {
        void onOpened();
    }

    /** Runs when the menu has closed. */
    public interface OnClosedListener {
        void onClosed();
    }

    public SlidingMenu(Context context) {
        super(context);
    }

    public void setContent(View content) {
        addView(content, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setMenu(View menu) {
        this.menu = menu;
        menu.setVisibility(GONE);
        addView(menu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnOpenedListener(OnOpenedListener listener) {
        openedListener = listener;
    }

    public void setOnClosedListener(OnClosedListener listener) {
        closedListener = listener;
    }

    public boolean isMenuShowing() {
        return menu.getVisibility() == VISIBLE;
    }

    public void showMenu() {
        if (!isMenuShowing()) {
            menu.setVisibility(VISIBLE);
            openedListener.onOpened();
        }
    }

    public void showContent() {
        if (isMenuShowing()) {
            menu.setVisibility(GONE);
            closedListener.onClosed();
        }
    }

    public void toggle() {
        if (isMenuShowing()) {
            showContent();
        } else {
            showMenu();
        }
    }
}
