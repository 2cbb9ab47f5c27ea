package com.ralvalin.urdu.jokes;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each item's data text and image resource in an item_con layout.
 */
public class GridAdapter extends ArrayAdapter<AndroidFlavor> {
    private static final String LOG_TAG = GridAdapter.class.getSimpleName();
    public GridAdapter(Activity context, ArrayList<AndroidFlavor> flavorList) {
        // Resource 0 is fine here because getView inflates its own layout.
        super(context, 0, flavorList);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
               // Check if the existing view is being reused, otherwise inflate the view
        View listItemView = convertView;
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.item_con, parent, false);
        }

        // Get the {@link AndroidFlavor} object located at this position in the list
        AndroidFlavor currentFlavor = getItem(position);


        TextView data = listItemView.findViewById(R.id.data);
        ImageView imageView = listItemView.findViewById(R.id.image);

        // Both fields are set on every call so a recycled view never keeps the previous row's
        // content.
        data.setText(currentFlavor.getData());
        imageView.setImageResource(currentFlavor.getImage());
        // Return the whole list item layout so that it can be shown in the ListView
        return listItemView;
    }

}
