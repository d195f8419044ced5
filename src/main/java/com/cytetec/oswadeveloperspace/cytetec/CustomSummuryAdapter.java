/*
 * Shows a summary list, one row per entry of numPage, filling each row's page, issue and number
 * text from three parallel string arrays. The row count comes from numPage, which is handed to the
 * superclass, so issue and number must be at least as long as numPage.
 */
package com.cytetec.oswadeveloperspace.cytetec;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

class CustomSummuryAdapter extends ArrayAdapter<String> {

    String[] numPage;
    String[] issue;
    String[] number;
    Context c;
    /**
     * All three arrays are read at the same index. For position 2 the row shows number[2],
     * issue[2] and numPage[2].
     */
    public CustomSummuryAdapter(Context context, String[] numPage,String[] issue,String[] number) {
        super(context, R.layout.custom_layout_row,R.id.txtPage,numPage);
        this.numPage=numPage;
        this.issue=issue;
        this.number=number;
        this.c=context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new custom_layout_row for every call instead of reusing convertView.
        LayoutInflater inflater= (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row=inflater.inflate(R.layout.custom_layout_row,parent,false);
        TextView txtNumber=row.findViewById(R.id.txtNumber);
        txtNumber.setText(number[position]);
        TextView txtIssue=row.findViewById(R.id.txtIssue);
        txtIssue.setText(issue[position]);
        TextView txtNumPage=row.findViewById(R.id.txtPage);
        txtNumPage.setText(numPage[position]);
        return row;
    }
}
