/*
 * Click handler that closes the dialog passed to its constructor; the GoToPageClickListener is
 * stored alongside it as owner.
 */
package com.cytetec.oswadeveloperspace.cytetec;

import android.app.Dialog;
import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final GoToPageClickListener owner;
    final Dialog alertDialog;

    DismissClickListener(GoToPageClickListener parent, Dialog dialog) {
        owner = parent;
        alertDialog = dialog;
    }

    public void onClick(View view) {
        alertDialog.dismiss();
    }
}
