package com.selvelin.zoe_bible;

/**
 * Told the menu's new visibility constant by ContextMenu.
 */
interface MenuVisibilityChangedListener {
	void onMenuVisibilityChanged(int visibility);
}
