/*
 * Backs a grid where each cell shows a name and a downsampled picture. getView inflates
 * gridview_item1 for every call, sets name i as the text and gets picture i through
 * decodeSampledBitmap. decodeSampledBitmap reads only the resource's size first, asks
 * calculateInSampleSize for a power-of-two step toward 80x80, then decodes the real bitmap at that
 * step. The names array and the TypedArray are held for the adapter's whole life and are read by
 * position.
 */
package com.torvivan.englishakbrbirbal;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Grid of fixed names with images from a TypedArray. Name i is paired with image i.
 */
public class MoreAppsAdapter extends BaseAdapter {
    Context context;
    String[] names;
    TypedArray images;
    /**
     * Set once in the constructor from the context's layout inflater service; getView depends on
     * it being non-null.
     */
    private LayoutInflater inflater = null;

    public MoreAppsAdapter(Context context, String[] names, TypedArray images) {
        this.context = context;
        this.names = names;
        this.images = images;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Example: 320x240 asked for 80x80 halves to 160x120, which gives 2, then stops because 160/2
     * is not above 80. The decode comes out at 160x120.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        // Stays 1 when the picture already fits, so a 60x60 picture asked for 80x80 decodes at
        // full size.
        int inSampleSize = 1;

        if (width > reqWidth || height > reqHeight) {
            final int halfWidth = options.outWidth / 2;
            final int halfHeight = options.outHeight / 2;
            // Both halves must stay above the request for another doubling. For 400x100 asked for
            // 80x80, the width lets the if run, but halfHeight 50 is not above 80, so the loop
            // never runs and 1 is returned.
            while ((halfWidth / inSampleSize) > reqWidth && (halfHeight / inSampleSize) > reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    public Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        // With bounds-only decoding the first call fills outWidth and outHeight without allocating
        // pixels, which calculateInSampleSize needs before the real decode.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be switched off before the second call; left on, that call would also return no
        // bitmap and the cell would get null.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId,
                options);
    }

    @Override
    public int getCount() {
        // The count comes from names, so images needs at least as many entries.
        return names.length;
    }

    @Override
    public Object getItem(final int position) {
        return names[position];
    }

    @Override
    public long getItemId(final int position) {
        // The id is the position itself, so ids are unique only within one adapter.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        GridViewHolder holder = new GridViewHolder();

        // A new cell is inflated on every call and convertView is never reused, so each cell also
        // decodes its bitmap again.
        convertView = inflater.inflate(R.layout.gridview_item1, null);

        holder.title = (TextView) convertView.findViewById(R.id.grid_txt);

        holder.image = (ImageView) convertView.findViewById(R.id.grid_img);

        holder.title.setText(names[position]);

        // 1 is the fallback id when position is outside images.
        final Bitmap bm = decodeSampledBitmap(context.getResources(),
                images.getResourceId(position, 1), 80, 80);
        holder.image.setImageBitmap(bm);

        return convertView;
    }

    /**
     * Built fresh in each getView and not kept on the view, so it only groups the two lookups for
     * that call.
     */
    public class GridViewHolder {
        TextView title;
        ImageView image;
    }
}
