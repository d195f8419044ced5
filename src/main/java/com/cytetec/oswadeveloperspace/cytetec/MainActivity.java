/*
 * Sets up the main screen. It reads the file names under the assets img folder into listImages and
 * hands that list and the pager to CustomSwiperAdapter. It wires both go-to-page buttons to the
 * same dialog opener and fills the index and other-apps lists from string array resources.
 */
package com.cytetec.oswadeveloperspace.cytetec;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The start: the main menu with the index and the other apps, and the pager that shows the book's
 * pages from the assets img folder once a page is chosen.
 */
public class MainActivity extends Activity {
    ArrayList<String> listImages = new ArrayList<>();
    ViewPager viewPager;
    View separator_first;
    Animation animSlideUpHeader;
    Animation animSlideUpFooter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        try {
            // If listing the folder fails, the exception is only printed, so listImages stays
            // empty and onCreate carries on instead of failing.
            listImages.addAll(Arrays.asList(getAssets().list("img")));
        } catch (IOException e) {
            e.printStackTrace();
        }
        viewPager = findViewById(R.id.viewPager);
        separator_first = findViewById(R.id.viewSlide);
        // listImages is filled above before the adapter is built from it, and the adapter also
        // gets the pager itself.
        viewPager.setAdapter(new CustomSwiperAdapter(this, listImages, viewPager));
        // The menu button and the header button open the same dialog, each through its own
        // listener instance.
        findViewById(R.id.btnGoToPage).setOnClickListener(new GoToPageClickListener(this));
        findViewById(R.id.btnGoToPageHeader).setOnClickListener(new GoToPageClickListener(this));
        ((ListView) findViewById(R.id.listSummury)).setAdapter(new CustomSummuryAdapter(this,
                getResources().getStringArray(R.array.numPage), getResources().getStringArray(R.array.issue),
                getResources().getStringArray(R.array.number)));
        ((ListView) findViewById(R.id.listOtherApps)).setAdapter(new CustomOtherAppsAdapter(this,
                getResources().getStringArray(R.array.textApps)));
    }
}
