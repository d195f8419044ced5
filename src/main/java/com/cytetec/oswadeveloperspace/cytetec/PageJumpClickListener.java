/*
 * Handles the confirm click of a go-to-page dialog by reading the number typed into its field and
 * checking it against the owner activity's image list. A bad entry shows a custom toast; a good
 * one closes the dialog and moves the ViewPager. If the main layout is showing, it and the quit
 * view slide out first, and the pager and separator appear only when the header animation ends.
 * Everything is reached through owner.activity, and the loaded animations are stored on that
 * activity.
 */
package com.cytetec.oswadeveloperspace.cytetec;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

class PageJumpClickListener implements View.OnClickListener {
    final GoToPageClickListener owner;
    final Dialog alertDialog;

    PageJumpClickListener(GoToPageClickListener parent, Dialog dialog) {
        owner = parent;
        alertDialog = dialog;
    }

    public void onClick(View view) {
        // The field is looked up inside the dialog, so the dialog's layout must contain textApp
        // when this runs.
        EditText editText = alertDialog.findViewById(R.id.textApp);
        if (editText.getText().toString().isEmpty()) {
            Toast toast = new Toast(owner.activity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            LayoutInflater inflater = owner.activity.getLayoutInflater();
            // The toast layout is inflated with the activity's btnGoBack view passed as root; the
            // out-of-range branch below repeats this block.
            View layout = inflater.inflate(R.layout.custom_toast, owner.activity.findViewById(R.id.btnGoBack));
            toast.setView(layout);
            toast.show();
        } else if (Integer.parseInt(editText.getText().toString()) <= (owner.activity.listImages.size() - 4) && Integer.parseInt(editText.getText().toString()) >= 3) {
            alertDialog.dismiss();
            // The slide-out runs only while layout_main is visible; otherwise only the page change
            // below happens.
            if (owner.activity.findViewById(R.id.layout_main).getVisibility() == View.VISIBLE) {
                owner.activity.animSlideUpHeader = AnimationUtils.loadAnimation(owner.activity.getApplicationContext(), R.anim.slide_up_footer);
                owner.activity.animSlideUpHeader.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation animation) {
                        owner.activity.findViewById(R.id.layout_main).setVisibility(View.GONE);
                       owner.activity.viewPager.setVisibility(View.VISIBLE);
                       owner.activity. separator_first.setVisibility(View.VISIBLE);
                       owner.activity. separator_first.invalidate();
                        InputMethodManager imm = (InputMethodManager) owner.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        // getCurrentFocus may return null, in which case a null token is passed.
                        imm.hideSoftInputFromWindow((owner.activity.getCurrentFocus() == null) ? null : owner.activity.getCurrentFocus().getWindowToken(), 0);
                    }

                    public void onAnimationRepeat(Animation animation) {}

                    public void onAnimationStart(Animation animation) {}
                });

                owner.activity.animSlideUpFooter = AnimationUtils.loadAnimation(owner.activity.getApplicationContext(), R.anim.slide_down_separator);
                owner.activity.animSlideUpFooter.setAnimationListener(new Animation.AnimationListener() {
                    public void onAnimationEnd(Animation animation) {
                        owner.activity.findViewById(R.id.quit_app).setVisibility(View.GONE);
                    }

                    public void onAnimationRepeat(Animation animation) {}

                    public void onAnimationStart(Animation animation) {

                    }
                });

                // Both views are set GONE at once and then animated; the end listeners set GONE
                // again, and the header's listener reveals the pager.
                owner.activity.findViewById(R.id.layout_main).setVisibility(View.GONE);
                owner.activity.findViewById(R.id.quit_app).setVisibility(View.GONE);
                owner.activity.findViewById(R.id.layout_main).startAnimation(owner.activity.animSlideUpHeader);
                owner.activity.findViewById(R.id.quit_app).startAnimation(owner.activity.animSlideUpFooter);
            }
            // Pages are counted from the end of the list: with 20 images and input 5 the item is
            // 18 - 5 = 13, and inputs 3 and 16 map to 15 and 2.
            owner.activity.viewPager.setCurrentItem((owner.activity.listImages.size() - 2) - Integer.parseInt(editText.getText().toString()));
        } else {
            Toast toast = new Toast(owner.activity.getApplicationContext());
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER,0,0);
            LayoutInflater inflater = owner.activity.getLayoutInflater();
            View layout = inflater.inflate(R.layout.custom_toast, owner.activity.findViewById(R.id.btnGoBack));
            toast.setView(layout);
            toast.show();
        }
    }
}
