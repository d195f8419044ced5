/*
 * Pages through images stored under the assets img folder and, as pages are built, drives the host
 * activity's chrome: a thin separator strip, a header, a footer, and save and share controls.
 * instantiateItem reads the pager's current item into currentPosition, moves or hides the
 * separator, and hides header and footer near the end of the list. It then inflates the page,
 * loads its image and attaches it. A tap on any page's image toggles header and footer with slide
 * animations, using whatever currentPosition the latest instantiateItem call left. setPrimaryItem
 * reruns instantiateItem into a throwaway parent whenever the shown page differs from
 * currentPosition, so these side effects follow the page in view.
 */
package com.cytetec.oswadeveloperspace.cytetec;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class CustomSwiperAdapter extends PagerAdapter {
    LayoutInflater layoutInflater;
    Activity activity;
    /**
     * Asset file names, each resolved as img/<name>. Its size is the page count and the base of
     * every end-of-list threshold below.
     */
    ArrayList<String> listImages;
    LinearLayout linearLayout;
    LinearLayout linearFooter;
    ViewPager viewPager;
    /**
     * The pager's current item as of the latest instantiateItem call, shared by every click
     * listener made so far. Listeners read this field when tapped, not the value it had when they
     * were created.
     */
    int currentPosition;
    /**
     * Animations are reloaded on each use, so these fields only hold the most recent instance.
     */
    Animation animSlideDownHeader;
    Animation animSlideDownFooter;
    Animation animSlideUpHeader;
    Animation animSlideUpFooter;
    Animation animSlideDownSeparator;
    public  CustomSwiperAdapter(Activity activity,ArrayList<String> listImages,ViewPager viewPager)
    {
        this.activity=activity;
        this.listImages=listImages;
        this.viewPager=viewPager;
    }
    @Override
    public int getCount() {
        return listImages.size();
    }

    /**
     * Pages are the inflated swipe_layout roots, compared by identity. The cast here and in
     * destroyItem requires that root to be a LinearLayout.
     */
    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == (LinearLayout) o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The current item, not position, drives the chrome logic below. The pager also builds
        // neighbouring pages, so position can differ from the page on screen.
        currentPosition=viewPager.getCurrentItem();
        linearLayout=activity.findViewById(R.id.linear);
        linearFooter=activity.findViewById(R.id.linearFooter);
        layoutInflater = activity.getLayoutInflater();
        // Inflated without attaching; it is added to container only after its image loads.
        View item_view = layoutInflater.inflate(R.layout.swipe_layout, container, false);
        // With 10 images the separator shows for current items 0 to 7 and is hidden for 8 and 9.
        if(currentPosition<listImages.size()-2)
        {
            activity.findViewById(R.id.viewSlide).setVisibility(View.VISIBLE);
            // Even current items pin the strip to the right edge and odd ones to the left. The
            // strip replays its slide-down animation each time it is placed.
            if(currentPosition%2==0)
            {
                // A 10-pixel-wide, full-height strip; these are RelativeLayout params, so
                // viewSlide's parent must be a RelativeLayout.
                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(10,RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,RelativeLayout.TRUE);
                activity.findViewById(R.id.viewSlide).setLayoutParams(params);
                animSlideDownSeparator= AnimationUtils.loadAnimation(activity,R.anim.slide_down_separator);
                animSlideDownSeparator.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                activity.findViewById(R.id.viewSlide).startAnimation(animSlideDownSeparator);

            }
            else {

                RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(10,RelativeLayout.LayoutParams.MATCH_PARENT);
                params.addRule(RelativeLayout.ALIGN_PARENT_LEFT,RelativeLayout.TRUE);
                activity.findViewById(R.id.viewSlide).setLayoutParams(params);

                animSlideDownSeparator= AnimationUtils.loadAnimation(activity,R.anim.slide_down_separator);
                animSlideDownSeparator.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                activity.findViewById(R.id.viewSlide).startAnimation(animSlideDownSeparator);



            }
        }
        else
        {
            // On the last two items the separator is removed from layout instead of repositioned.
            activity.findViewById(R.id.viewSlide).setVisibility(View.GONE);

        }
        // With 10 images this matches current items 7 and 8. Header and footer are hidden only if
        // the header is currently visible, so an already hidden pair is left as it is.
        if(currentPosition==listImages.size()-3||currentPosition==listImages.size()-2){
            if(activity.findViewById(R.id.linear).getVisibility()==View.VISIBLE) {
                animSlideUpHeader= AnimationUtils.loadAnimation(activity,R.anim.slide_up_header);
                animSlideUpHeader.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {


                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                animSlideUpFooter= AnimationUtils.loadAnimation(activity,R.anim.slide_up_footer);
                animSlideUpFooter.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {
                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {

                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });

                // Both views are set GONE first and then given their slide-up animations, header
                // and footer together.
                activity.findViewById(R.id.linear).setVisibility(View.GONE);
                activity.findViewById(R.id.linearFooter).setVisibility(View.GONE);
                activity.findViewById(R.id.linear).startAnimation(animSlideUpHeader);
                activity.findViewById(R.id.linearFooter).startAnimation(animSlideUpFooter);

                }

            }



        ImageView imgSwipe = item_view.findViewById(R.id.imageView);

        // Each page's image gets its own listener, but all of them read the shared currentPosition
        // and look up views in the activity at tap time.
        imgSwipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Only the header's visibility decides the toggle. The footer is always switched
                // along with the header, so its own state is not checked.
                if(activity.findViewById(R.id.linear).getVisibility()==View.VISIBLE)
                {
                    animSlideUpHeader= AnimationUtils.loadAnimation(activity,R.anim.slide_up_header);
                    animSlideUpHeader.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    animSlideUpFooter= AnimationUtils.loadAnimation(activity,R.anim.slide_up_footer);
                    animSlideUpFooter.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });

                    activity.findViewById(R.id.linear).setVisibility(View.GONE);
                    activity.findViewById(R.id.linearFooter).setVisibility(View.GONE);
                   activity.findViewById(R.id.linear).startAnimation(animSlideUpHeader);
                    activity.findViewById(R.id.linearFooter).startAnimation(animSlideUpFooter);
                }
                else {
                    // The save and share controls and their paired views hide on the last two
                    // items. With 10 images that is current items 8 and 9, the ones above 7.
                    if (currentPosition > listImages.size() - 3) {
                        activity.findViewById(R.id.save_page).setVisibility(View.GONE);
                        activity.findViewById(R.id.viewSave).setVisibility(View.GONE);
                        activity.findViewById(R.id.share).setVisibility(View.GONE);
                        activity.findViewById(R.id.viewShare).setVisibility(View.GONE);
                    } else {
                        activity.findViewById(R.id.save_page).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.viewSave).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.share).setVisibility(View.VISIBLE);
                        activity.findViewById(R.id.viewShare).setVisibility(View.VISIBLE);

                    }
                    // Animations are loaded fresh per tap and overwrite the shared fields.
                    animSlideDownHeader = AnimationUtils.loadAnimation(activity, R.anim.slide_down_header);
                    animSlideDownHeader.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    animSlideDownFooter = AnimationUtils.loadAnimation(activity, R.anim.slide_down_footer);
                    animSlideDownFooter.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                    // Made visible before the slide-down animations start, mirroring the hide
                    // branch.
                    activity.findViewById(R.id.linear).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.linearFooter).setVisibility(View.VISIBLE);
                    activity.findViewById(R.id.linear).startAnimation(animSlideDownHeader);
                    activity.findViewById(R.id.linearFooter).startAnimation(animSlideDownFooter);

                }
            }

        });
        // Declared outside the try block so finally can close it whether or not decoding succeeds.
        InputStream ims = null;
        try {
            // open throws IOException when the asset cannot be opened, which skips the decode and
            // addView below.
            ims =  activity.getAssets().open("img/" + listImages.get(position));

            // load image as Drawable
            Drawable d = Drawable.createFromStream(ims, null);
            // set image to ImageView
            imgSwipe.setImageDrawable(d);
            // Reached only when the asset opened. Otherwise the page view is returned without
            // being added to container.
            container.addView(item_view);
        }
        catch(IOException ex) {
            ex.printStackTrace();
        } finally {
            // The stream is null when open failed, so there is nothing to close.
            if(ims != null) {
                try {
                    ims.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The returned view doubles as the key that isViewFromObject and destroyItem receive for
        // this page.
        return item_view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((LinearLayout)object);
    }

    /**
     * A page the pager kept, such as item 0 swiped back to from item 1, is not built again, so the
     * separator, header and click state are set here for the page now shown.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        // currentPosition was last taken from the pager's current item. A different primary
        // position means the page in view changed without instantiateItem running for it.
        if(position!=currentPosition)
        {
            // A new, detached LinearLayout receives the rebuilt page, so the real pager gains no
            // extra child. What matters are the activity-wide separator and header effects and the
            // refreshed currentPosition that later clicks read.
            instantiateItem(new LinearLayout(activity), position);
        }
    }


}
