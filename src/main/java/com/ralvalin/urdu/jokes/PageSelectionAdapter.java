package com.ralvalin.urdu.jokes;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows each item's page label, with row backgrounds alternating between white and #ece999.
 */
public class PageSelectionAdapter extends ArrayAdapter<AndroidFlavor> {

    private static final String LOG_TAG = PageSelectionAdapter.class.getSimpleName();

    /**
     * Create a new {@link PageSelectionAdapter} object.
     * @param context is the current context (i.e. Activity) that the adapter is being created in.
     * @param flavorList is the list of {@link AndroidFlavor}s to be displayed.
     */
    public PageSelectionAdapter(Activity context, ArrayList<AndroidFlavor> flavorList) {
        super(context, 0, flavorList);
    }

    /**
     * Returns a list item view that displays the page number of the item at the
     * given position, with alternating row colors.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Check if the existing view is being reused, otherwise inflate the view
        View listItemView = convertView;
        if (listItemView == null) {
            listItemView = LayoutInflater.from(getContext()).inflate(
                    R.layout.list_item, parent, false);
        }

        // Get the {@link AndroidFlavor} object located at this position in the list
        AndroidFlavor currentFlavor = getItem(position);


        TextView nameTextView = listItemView.findViewById(R.id.version_name);
        nameTextView.setText(currentFlavor.getPageNumber());


        ImageView imageView = listItemView.findViewById(R.id.list_item_icon);
        // Even positions (0, 2, 4) get white and odd ones get #ece999. Both branches set every
        // property because a recycled row keeps the previous row's colours and icon.
        if (position%2 == 0) {
            listItemView.setBackgroundColor(Color.parseColor("#ffffff"));
            nameTextView.setTextColor(Color.parseColor("#000000"));
            imageView.setImageResource(R.drawable.book_logo);
        }
        else {
            listItemView.setBackgroundColor(Color.parseColor("#ece999"));
            nameTextView.setTextColor(Color.parseColor("#000000"));
            imageView.setImageResource(R.drawable.book_logo);
        }

        // Return the whole list item layout so that it can be shown in the ListView
        return listItemView;
    }
}
