package com.cytetec.oswadeveloperspace.cytetec;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the page-jump dialog without changing the page.
 */
class DismissClickListener implements View.OnClickListener {
    final MainActivity$8 owner;    final Dialog alertDialog;

    DismissClickListener(MainActivity$8 parent, Dialog dialog) {
        owner = parent;
        alertDialog = dialog;
    }

    public void onClick(View view) {
        alertDialog.dismiss();
    }
}
