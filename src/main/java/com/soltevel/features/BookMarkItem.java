/*
 * An ArrayAdapter that builds one bookmark row per position by inflating bookmark_item and filling
 * its title and page text views from two parallel arrays given at construction. The page array is
 * indexed with the same position as the title array.
 */
package com.soltevel.features;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.soltevel.indiageography.R;

public class BookMarkItem extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] sBookmarkTitle;
    private final String[] sBookMarkPage;
    public BookMarkItem(Activity context, String[] bookmarktitle, String[] sBookMarkPage) {
        // Only the title array goes to the superclass, so the row count is the number of titles.
        super(context, R.layout.bookmark_item, bookmarktitle);
        this.context = context;
        this.sBookmarkTitle = bookmarktitle;
        this.sBookMarkPage = sBookMarkPage;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = context.getLayoutInflater();
        // A new row is inflated on every call; the recycled view argument is not used.
        View rowView = inflater.inflate(R.layout.bookmark_item, null, true);
        TextView tBMTitle = rowView.findViewById(R.id.tBMTitle);
        tBMTitle.setText(sBookmarkTitle[position]);
        TextView tBMPage = rowView.findViewById(R.id.tBMPage);
        tBMPage.setText(sBookMarkPage[position]);
        return rowView;
    }
}
