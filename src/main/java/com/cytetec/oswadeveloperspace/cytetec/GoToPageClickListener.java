package com.cytetec.oswadeveloperspace.cytetec;

import android.app.Dialog;
import android.view.View;

/**
 * Opens the page-jump dialog, whose buttons go to the typed page or close it.
 */
class GoToPageClickListener implements View.OnClickListener {
    final MainActivity activity;

    GoToPageClickListener(MainActivity mainActivity) {
        activity = mainActivity;
    }

    public void onClick(View view) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.custom_dialog);
        dialog.findViewById(R.id.btnGo).setOnClickListener(new PageJumpClickListener(this, dialog));
        dialog.findViewById(R.id.btnGoBack).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }
}
