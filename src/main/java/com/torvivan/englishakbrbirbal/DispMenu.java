/*
 * Runs the main menu screen. onCreate loads a native banner ad, fills two grids from string titles
 * and typed image arrays, blinks the play button, and wires click listeners for the button and
 * both grids. showNativeBannerAd binds a loaded ad to a freshly inflated layout inside the ad
 * container. Grid images are decoded at reduced size by decodeSampledBitmap, which measures the
 * drawable first and picks a power-of-two sample size through calculateInSampleSize. A back press
 * asks for confirmation in a dialog, and the options menu adds favourite and info icons.
 */
package com.torvivan.englishakbrbirbal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeBannerAd;

import java.util.ArrayList;
import java.util.List;

public class DispMenu extends Activity {
    /**
     * Set on each showNativeBannerAd call; adLayout is the layout inflated there and added to
     * adContainer.
     */
    private NativeAdLayout adContainer;
    private LinearLayout adLayout;
    GridAdapter gridAdapter;
    GridView firstGrid;
    GridView secondGrid;
    Resources res;
    TypedArray menuImages;
    SharedPreferences.Editor prefsEditor;
    NativeBannerAd nativeBannerAd;
    Button play;
    TypedArray moreAppsImages;
    SharedPreferences sharedprefs;
    MoreAppsAdapter moreAppsAdapter;

    /**
     * Both listeners are built at field initialization, receive this activity, and are attached in
     * onCreateOptionsMenu.
     */
    MenuItem.OnMenuItemClickListener favouriteItemListener = new FavouriteMenuListener(this);
    MenuItem.OnMenuItemClickListener infoItemListener = new InfoMenuListener(this);

    /**
     * Unregisters the ad from any earlier views first, then inflates a new layout and appends it
     * to the container. Each call therefore adds another layout rather than replacing one.
     */
    final void showNativeBannerAd(final NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        this.adContainer = (NativeAdLayout)this.findViewById(R.id.native_banner_ad_container);
        this.adLayout = (LinearLayout)LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.native_banner_ad_layout, this.adContainer, false);
        this.adContainer.addView(this.adLayout);
        final RelativeLayout adChoicesContainer = (RelativeLayout)this.adLayout.findViewById(R.id.ad_choices_container);
        // The AdChoices view is inserted at index 0, ahead of any other children of its container.
        adChoicesContainer.addView(new AdChoicesView(this.getApplicationContext(), nativeBannerAd, true), 0);
        final TextView titleView = (TextView)this.adLayout.findViewById(R.id.native_ad_title);
        final TextView socialContextView = (TextView)this.adLayout.findViewById(R.id.native_ad_social_context);
        final TextView sponsoredLabelView = (TextView)this.adLayout.findViewById(R.id.native_ad_sponsored_label);
        final AdIconView adIconView = (AdIconView)this.adLayout.findViewById(R.id.native_icon_view);
        final Button callToActionButton = (Button)this.adLayout.findViewById(R.id.native_ad_call_to_action);
        callToActionButton.setText(nativeBannerAd.getAdCallToAction());
        int visibility;
        // INVISIBLE hides the button but keeps its space in the layout.
        if (nativeBannerAd.hasCallToAction()) {
            visibility = View.VISIBLE;
        }
        else {
            visibility = View.INVISIBLE;
        }
        callToActionButton.setVisibility(visibility);
        titleView.setText(nativeBannerAd.getAdvertiserName());
        socialContextView.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabelView.setText(nativeBannerAd.getSponsoredTranslation());
        final List<View> clickableViews = new ArrayList<View>();
        clickableViews.add(callToActionButton);
        // Only the call-to-action button is passed as a clickable view; the icon view is handed
        // over separately as the ad's icon.
        nativeBannerAd.registerViewForInteraction(this.adLayout, adIconView, clickableViews);
    }

    /**
     * Returns 1 unless the source exceeds the request in width or height. Example: a 1000x400
     * source for 200x80 gives halves of 500 and 200. Sample 2 leaves 250 and 100, both still
     * larger, so it doubles to 4. There 125 is not above 200, the loop stops, and 4 is returned
     * for a 250x100 bitmap.
     */
    public int calculateInSampleSize(final BitmapFactory.Options options, final int reqWidth, final int reqHeight) {
        final int outWidth = options.outWidth;
        int inSampleSize = 1;
        if (outWidth > reqWidth || options.outHeight > reqHeight) {
            final int halfWidth = options.outWidth / 2;
            final int halfHeight = options.outHeight / 2;
            // Double the sample size while both halved dimensions still exceed the requested size
            while (halfWidth / inSampleSize > reqWidth && halfHeight / inSampleSize > reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * Decodes twice. The first pass with inJustDecodeBounds only fills outWidth and outHeight
     * without allocating pixels. The flag must be cleared before the second pass, or that pass
     * would return null instead of a bitmap.
     */
    public Bitmap decodeSampledBitmap(final Resources resources, final int resId, final int reqWidth, final int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = this.calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    @Override
    public void onBackPressed() {
        // The negative button has a null listener, so it only dismisses the dialog; the positive
        // choice goes to ExitDialogListener.
        new AlertDialog.Builder(this).setIcon(R.drawable.ic_launcher).setTitle("English Akbar Birbal Stories").setMessage(this.getResources().getString(R.string.closemsg)).setPositiveButton(R.string.yes, new ExitDialogListener(this)).setNegativeButton(R.string.no, null).show();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.rec_menu_activity);
        // The Audience Network SDK is initialized before the banner ad is created and loaded.
        AudienceNetworkAds.initialize(this);
        this.nativeBannerAd = new NativeBannerAd(this.getApplicationContext(), "YOUR_PLACEMENT_ID");
        // The ad loads asynchronously; results arrive through DispMenuAdListener, which holds this
        // activity.
        this.nativeBannerAd.setAdListener(new DispMenuAdListener(this));
        this.nativeBannerAd.loadAd();
        AnimationUtils.loadAnimation(this.getApplication(), R.anim.menuimage).reset();
        // A single title, so the first grid shows one cell; R.array.menu_image must hold at least
        // that many entries.
        final String[] menuTitles = { this.getResources().getString(R.string.menu1) };
        // Six titles, handed with the menu_image1 array to MoreAppsAdapter for the second grid.
        final String[] appTitles = {"English Kids Stories", "English Kids App", "Hindi Akbar Birbal", "Hindi Kids Stories", "Hindi Kids App", "Marathi Kids App"};
        this.sharedprefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        this.prefsEditor = this.sharedprefs.edit();
        this.res = this.getResources();
        this.play = (Button)this.findViewById(R.id.ply);
        this.firstGrid = (GridView)this.findViewById(R.id.gridView1);
        this.secondGrid = (GridView)this.findViewById(R.id.gridView2);
        // GridAdapter reads resource ids from menuImages on every getView, so the array is kept in
        // a field.
        this.menuImages = this.res.obtainTypedArray(R.array.menu_image);
        this.moreAppsImages = this.res.obtainTypedArray(R.array.menu_image1);
        this.gridAdapter = new GridAdapter(this, menuTitles, this.menuImages);
        this.firstGrid.setAdapter(new GridAdapter(this, menuTitles, this.menuImages));
        this.moreAppsAdapter = new MoreAppsAdapter(this, appTitles, this.moreAppsImages);
        this.firstGrid.setAdapter(this.gridAdapter);
        this.secondGrid.setAdapter(this.moreAppsAdapter);
        // Fades from opaque to transparent over 1500 ms and back, endlessly, so each full blink
        // takes 3000 ms.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1500L);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(Animation.INFINITE);
        alphaAnimation.setRepeatMode(Animation.REVERSE);
        this.play.startAnimation(alphaAnimation);
        // Tapping play goes to RecipeListOpener, and each grid has its own item listener.
        this.play.setOnClickListener(new RecipeListOpener(this));
        this.firstGrid.setOnItemClickListener(new DispMenuItemClickListener(this));
        this.secondGrid.setOnItemClickListener(new SecondGridItemListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Icon-only item with an empty title.
        menu.add("").setIcon(R.drawable.fav).setOnMenuItemClickListener(this.favouriteItemListener).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        // Both items show as action-bar icons when there is room and otherwise fall into the
        // overflow menu.
        menu.add("").setIcon(R.drawable.info).setOnMenuItemClickListener(this.infoItemListener).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Supplies grid cells from parallel arrays: position i uses title i and image resource i.
     */
    public class GridAdapter extends BaseAdapter
    {
        Context mcontext;
        String[] mtitles;
        private LayoutInflater minflater;
        TypedArray mimages;

        public GridAdapter(final Context mcontext, final String[] mtitles, final TypedArray mimages) {
            this.minflater = null;
            this.mcontext = mcontext;
            this.mtitles = mtitles;
            this.mimages = mimages;
            this.minflater = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        
        @Override
        public int getCount() {
            // The count follows the titles, so the image array must be at least as long or
            // getResourceId falls back to its default.
            return this.mtitles.length;
        }
        
        @Override
        public Object getItem(final int position) {
            return this.mtitles[position];
        }
        
        @Override
        public long getItemId(final int position) {
            return position;
        }
        
        @Override
        public View getView(final int position, final View view, final ViewGroup viewGroup) {
            // Each call inflates a new item view and decodes its bitmap afresh.
            final GridViewHolder gridViewHolder = new GridViewHolder();
            final View inflate = this.minflater.inflate(R.layout.gridview_item, null);
            gridViewHolder.title = (TextView)inflate.findViewById(R.id.grid_txt1);
            gridViewHolder.icon = (ImageView)inflate.findViewById(R.id.grid_img1);
            gridViewHolder.title.setText(this.mtitles[position]);
            // The image is sampled down toward 200x80 pixels; 1 is the default passed to
            // getResourceId for a missing entry.
            gridViewHolder.icon.setImageBitmap(DispMenu.this.decodeSampledBitmap(this.mcontext.getResources(), this.mimages.getResourceId(position, 1), 200, 80));
            return inflate;
        }
        
        /**
         * Holds the cell's two views; it is filled on each call and not stored on the view.
         */
        public class GridViewHolder
        {
            ImageView icon;
            TextView title;
        }
    }
}
