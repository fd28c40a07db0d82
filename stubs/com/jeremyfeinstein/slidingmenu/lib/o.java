package com.jeremyfeinstein.slidingmenu.lib;

/**
 * Stand-in for the SlidingMenu library's open/close listener (no registry serves the library):
 * a() runs when the menu has opened or closed.
 */
public interface o {
    void a();
}
