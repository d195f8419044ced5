/*
 * Feeds a list of other apps to a list view. Each row is inflated from custom_layout_row_others
 * and gets the name at its position and the drawable at the same index.
 */
package com.cytetec.oswadeveloperspace.cytetec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

class CustomOtherAppsAdapter extends ArrayAdapter<String> {

    String[] textApps;
    /**
     * getView looks up images[position], so every row position must be below this array's length
     * of two. That limits textApps to at most two entries.
     */
    int[] images={R.drawable.hesn,R.drawable.athkar};
    Context c;
    public CustomOtherAppsAdapter(Context context,String[] textApps) {
        super(context, R.layout.custom_layout_row,R.id.textApp,textApps);
        this.textApps=textApps;
        this.c=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh row is inflated on every call and convertView is not reused, so no row carries
        // views or text over from another position.
        LayoutInflater inflater= (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row=inflater.inflate(R.layout.custom_layout_row_others,parent,false);
        TextView textApp=row.findViewById(R.id.textApp);
        textApp.setText(textApps[position]);
        ImageView image=row.findViewById(R.id.img);
        image.setImageResource(images[position]);
        return row;
    }
}
