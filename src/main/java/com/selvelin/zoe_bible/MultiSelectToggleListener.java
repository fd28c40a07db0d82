package com.selvelin.zoe_bible;

import android.view.View;
import android.widget.RelativeLayout;

import om.ministries.zoe_bible.R;

class MultiSelectToggleListener implements View.OnClickListener
{
	final AmharicBible bible;
	
	MultiSelectToggleListener(final AmharicBible bible) {
		this.bible = bible;
	}
	
	public void onClick(final View view) {
		// multiSelectMode is static, so this flag is shared by every AmharicBible instance.
		AmharicBible.multiSelectMode = !AmharicBible.multiSelectMode;
		if (AmharicBible.multiSelectMode) {
			this.bible.multiSelectButton.setImageResource(R.drawable.ic_multi_select_on);
			final RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams)this.bible.verseContextMenu.getLayoutParams();
			// BELOW puts the menu under the top bar. Margins are in pixels. Turning the mode off leaves this rule and these margins in place.
			layoutParams.addRule(RelativeLayout.BELOW, R.id.topbar);
			layoutParams.leftMargin = 20;
			layoutParams.topMargin = 10;
			this.bible.verseContextMenu.requestLayout();
		}
		else {
			this.bible.multiSelectButton.setImageResource(R.drawable.ic_multi_select);
		}
	}
}
