/*
 * Lists every story name from the database, each with a numbered row and a thumbnail from the arr0
 * image array, and sends row taps to RecipeItemClickListener. It also loads a banner and an
 * interstitial ad, stores the image letter that HgViewPager later reads, and adds icon-only menu
 * items for favourites and information. The inner adapter decodes each thumbnail at reduced size
 * every time a row is bound.
 */
package com.torvivan.englishakbrbirbal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

import java.util.List;

public class RecipeList_Activity extends Activity {
    ListView listView;
    RecipeListAdapter adapter;
    TypedArray images, arr0Images;
    List<String> names;
    StoryDbHelper storyDb;
    int index;
    SharedPreferences letterPrefs;
    SharedPreferences.Editor letterEditor;
    AdView adView;
    LinearLayout adContainer;
    int position;
    InterstitialAd interstitialAd;

    /**
     * Built once at construction with this activity, then attached to the menu items in
     * onCreateOptionsMenu.
     */
    MenuItem.OnMenuItemClickListener favouriteItemListener = new RecipeListFavouriteMenuListener(RecipeList_Activity.this);

    MenuItem.OnMenuItemClickListener infoItemListener = new InformationMenuListener(RecipeList_Activity.this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_activity);

        // Both ads are created and loaded here and released together in onDestroy.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);

        adContainer = (LinearLayout) findViewById(R.id.adViewContainer);
        adContainer.addView(adView);
        adView.setAdListener(new RecipeListBannerAdListener(RecipeList_Activity.this));
        adView.loadAd();
        interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        interstitialAd.loadAd();

        letterPrefs = getSharedPreferences("ImageLetter", MODE_PRIVATE);
        letterEditor = letterPrefs.edit();

        listView = (ListView) findViewById(R.id.listview);
        getIntent().getExtras();
        getActionBar();

        Log.d("Index Value:", String.valueOf(index));
        storyDb = new StoryDbHelper(this);
        // When index is 0, the letter a is committed synchronously to the ImageLetter preferences,
        // which HgViewPager reads to build its prefix, and arr0 becomes the thumbnail array.
        if (index == 0) {
            letterEditor.putString("Letter", "a");
            letterEditor.commit();
            arr0Images = getResources().obtainTypedArray(R.array.arr0);
            arr0Images.getDrawable(0);
            images = arr0Images;
        }
        // Names come in the table's row order, and the adapter pairs each name with the image at
        // the same position, so the list and arr0 must line up.
        names = storyDb.listNames();
        adapter = new RecipeListAdapter(RecipeList_Activity.this, names,
                images);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new RecipeItemClickListener(RecipeList_Activity.this));
    }

    @Override
    public void onDestroy() {
        // Both ad objects are destroyed before the activity itself is torn down.
        adView.destroy();
        interstitialAd.destroy();
        super.onDestroy();
    }

    /**
     * Backed by the names list. Count and items come from it, item ids equal positions, and each
     * row shows the name, a one-based number and a thumbnail bounded by 70x70.
     */
    public class RecipeListAdapter extends BaseAdapter {
        Context context;
        List<String> names;
        TypedArray images;
        LayoutInflater inflater;

        private class ListViewHolder {
            protected TextView title;
            protected TextView number;
            protected ImageView image;
        }

        public RecipeListAdapter(Context context, List<String> names, TypedArray images) {
            this.context = context;
            this.names = names;
            this.images = images;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        /**
         * Uses the same halving rule as HgViewPager. For a 300x280 image and a 70x70 target, the
         * halves 150 and 140 pass once to give 2; then 75 and 70 stop the loop because 70 is not
         * above 70, so the thumbnail decodes at 150x140.
         */
        public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
            int height = options.outHeight;
            int width = options.outWidth;
            int inSampleSize = 1;
            if (height > reqHeight || width > reqWidth) {
                int halfHeight = options.outHeight / 2;
                int halfWidth = options.outWidth / 2;
                while ((halfHeight / inSampleSize) > reqHeight && (halfWidth / inSampleSize) > reqWidth) {
                    inSampleSize *= 2;
                }
            }
            return inSampleSize;
        }

        /**
         * Reads the bounds first without pixels, then decodes with the computed sample size.
         */
        public Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeResource(res, resId, options);
            options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
            options.inJustDecodeBounds = false;
            return BitmapFactory.decodeResource(res, resId,
                    options);
        }

        @Override
        public int getCount() {
            return names.size();
        }

        @Override
        public Object getItem(int position) {
            return names.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is made on every call but replaced by the tagged one when a row view is
            // reused, so findViewById runs only for newly inflated rows.
            ListViewHolder holder = new ListViewHolder();
            if (convertView == null) {

                convertView = inflater.inflate(R.layout.listview_item, null,
                        true);
                holder.title = (TextView) convertView.findViewById(R.id.list_txt);

                holder.number = (TextView) convertView
                        .findViewById(R.id.list_numb);

                holder.image = (ImageView) convertView
                        .findViewById(R.id.list_img);

                convertView.setTag(holder);
            } else {
                holder = (ListViewHolder) convertView.getTag();
            }

            holder.title.setText(names.get(position));

            // Evaluated left to right, so position 4 first becomes 5 and then gets the bracket,
            // giving 5).
            holder.number.setText(position + 1 + ")");

            // The thumbnail is decoded again on every bind, including rows scrolled back into
            // view; a missing entry gives the default id 0.
            final Bitmap bm = decodeSampledBitmap(context.getResources(),
                    images.getResourceId(position, 0), 70, 70);
            holder.image.setImageBitmap(bm);

            return convertView;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The items have empty titles, so only the icons identify them; each one goes in the
        // action bar when there is room.
        MenuItem itemFavourite = menu.add("");
        itemFavourite.setIcon(R.drawable.fav).setOnMenuItemClickListener(favouriteItemListener)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        MenuItem itemInfo = menu.add("");
        itemInfo.setIcon(R.drawable.info).setOnMenuItemClickListener(infoItemListener)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);

        return super.onCreateOptionsMenu(menu);
    }
}
