package com.selvelin.zoe_bible;

import android.content.DialogInterface;

/**
 * The chosen index is stored in verseSend.position before applyChosenTheme and renderVerseImage run.
 */
class VerseSendDialogListener implements DialogInterface.OnClickListener{

	final VerseSend verseSend;

	VerseSendDialogListener(VerseSend verseSend){
		this.verseSend = verseSend;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		verseSend.position=which;
		verseSend.applyChosenTheme();
		verseSend.renderVerseImage();
	}

}
