package com.selvelin.zoe_bible;

/**
 * Told a position; ContextMenu passes its visibility constant through it.
 */
interface PositionSelectedListener {
	void onPositionSelected(int position);
}
