/*
 * ArrayAdapter that draws listItem rows into the layout given as resource. Each row gets a title
 * and twelve bitmaps, with G1 to G12 placed into image1 to image12. getView reuses a recycled row
 * view when one is passed and inflates a new one otherwise.
 */
package com.melnodor.storagegear;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

public class gearListAdapter extends ArrayAdapter<listItem> {
    private LayoutInflater mInflater;
    private int mResource;
    /**
     * The same list is handed to the superclass, so the adapter's row count and getView read the
     * same entries.
     */
    private List<listItem> mItems;
    AssetManager assetManager = null;

    public gearListAdapter(Context context, int resource, List<listItem> items, Resources res) {
        super(context, resource, items);
        mResource = resource;
        mItems = items;
        mInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        assetManager = res.getAssets();
    }

    @Override
    public View getView(int pos, View convertView, ViewGroup parent) {
        // Inflate only when no recycled view is given. A recycled row still shows its old contents
        // until the calls below overwrite them.
        if (convertView == null) {
            convertView = mInflater.inflate(mResource, null);
        }

        listItem item = mItems.get(pos);

        // Every view is set on each call, so a recycled row never keeps the text or images of its
        // previous position. The layout must contain all thirteen IDs, or findViewById returns
        // null here.
        TextView title = convertView.findViewById(R.id.title);
        title.setText(item.getTitle());

        ImageView image1 = convertView.findViewById(R.id.image1);
        image1.setImageBitmap(item.getG1());

        ImageView image2 = convertView.findViewById(R.id.image2);
        image2.setImageBitmap(item.getG2());
        ImageView image3 = convertView.findViewById(R.id.image3);
        image3.setImageBitmap(item.getG3());
        ImageView image4 = convertView.findViewById(R.id.image4);
        image4.setImageBitmap(item.getG4());
        ImageView image5 = convertView.findViewById(R.id.image5);
        image5.setImageBitmap(item.getG5());
        ImageView image6 = convertView.findViewById(R.id.image6);
        image6.setImageBitmap(item.getG6());
        ImageView image7 = convertView.findViewById(R.id.image7);
        image7.setImageBitmap(item.getG7());
        ImageView image8 = convertView.findViewById(R.id.image8);
        image8.setImageBitmap(item.getG8());
        ImageView image9 = convertView.findViewById(R.id.image9);
        image9.setImageBitmap(item.getG9());
        ImageView image10 = convertView.findViewById(R.id.image10);
        image10.setImageBitmap(item.getG10());
        ImageView image11 = convertView.findViewById(R.id.image11);
        image11.setImageBitmap(item.getG11());
        ImageView image12 = convertView.findViewById(R.id.image12);
        image12.setImageBitmap(item.getG12());

        return convertView;
    }
}
