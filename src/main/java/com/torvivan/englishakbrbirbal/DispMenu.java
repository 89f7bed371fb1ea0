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

/**
 * Home screen with one menu grid, a second grid of six titles, and a native banner ad.
 */
public class DispMenu extends Activity {
    private NativeAdLayout adContainer;
    private LinearLayout adLayout;
    GridAdapter gridAdptr1;
    GridView grid1;
    GridView grid2;
    Resources res;
    TypedArray images;
    SharedPreferences.Editor json;
    NativeBannerAd nativeBannerAd;
    Button play;
    TypedArray ri;
    SharedPreferences sharedprefs;
    MoreAppsAdapter gridAdter2;

    MenuItem.OnMenuItemClickListener qdr = new FavouriteMenuListener(this);
    MenuItem.OnMenuItemClickListener mn = new InfoMenuListener(this);

    /**
     * Unregisters the ad first so it can be registered again against the new layout at the end of
     * this method.
     */
    final void showNativeBannerAd(final NativeBannerAd nativeBannerAd) {
        nativeBannerAd.unregisterView();
        this.adContainer = (NativeAdLayout)this.findViewById(R.id.native_banner_ad_container);
        // Inflated with attachToRoot false so the container supplies layout params, then added
        // explicitly on the next line.
        this.adLayout = (LinearLayout)LayoutInflater.from(this.getApplicationContext()).inflate(R.layout.native_banner_ad_layout, (ViewGroup)this.adContainer, false);
        this.adContainer.addView((View)this.adLayout);
        final RelativeLayout relativeLayout = (RelativeLayout)this.adLayout.findViewById(R.id.ad_choices_container);
        // Index 0 places the AdChoices view before any existing children of its container.
        relativeLayout.addView((View)new AdChoicesView(this.getApplicationContext(), nativeBannerAd, true), 0);
        final TextView textView = (TextView)this.adLayout.findViewById(R.id.native_ad_title);
        final TextView textView2 = (TextView)this.adLayout.findViewById(R.id.native_ad_social_context);
        final TextView textView3 = (TextView)this.adLayout.findViewById(R.id.native_ad_sponsored_label);
        final AdIconView adIconView = (AdIconView)this.adLayout.findViewById(R.id.native_icon_view);
        final Button button = (Button)this.adLayout.findViewById(R.id.native_ad_call_to_action);
        button.setText(nativeBannerAd.getAdCallToAction());
        int visibility;
        // 0 is View.VISIBLE; 4 is View.INVISIBLE, which hides the button but keeps its space in
        // the layout.
        if (nativeBannerAd.hasCallToAction()) {
            visibility = 0;
        }
        else {
            visibility = 4;
        }
        button.setVisibility(visibility);
        textView.setText(nativeBannerAd.getAdvertiserName());
        textView2.setText(nativeBannerAd.getAdSocialContext());
        textView3.setText(nativeBannerAd.getSponsoredTranslation());
        // Only the call-to-action button is passed as a clickable view, together with the icon
        // view.
        final List<View> list = new ArrayList<View>();
        list.add(button);
        nativeBannerAd.registerViewForInteraction((View)this.adLayout, adIconView, list);
    }

    /**
     * Returns a power of two, at least 1. Example: 1000x400 image, request 200x80: halves 500x200
     * give 2, then 4; 125 is not above 200, so the result is 4, decoding to 250x100.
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
     * Two passes: the first only reads the bounds into options, the second decodes pixels at the
     * computed sample size.
     */
    public Bitmap decodeSampledBitmap(final Resources resources, final int resId, final int reqWidth, final int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(resources, resId, options);
        options.inSampleSize = this.calculateInSampleSize(options, reqWidth, reqHeight);
        // Must be reset, otherwise the second decode also returns bounds only and no bitmap.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(resources, resId, options);
    }

    @Override
    public void onBackPressed() {
        // Back press asks for confirmation; the "no" button has no listener, so it only dismisses
        // the dialog.
        new AlertDialog.Builder((Context)this).setIcon(R.drawable.ic_launcher).setTitle("English Akbar Birbal Stories").setMessage(this.getResources().getString(R.string.closemsg)).setPositiveButton(R.string.yes, new ExitDialogListener(this)).setNegativeButton(R.string.no, null).show();
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.rec_menu_activity);
        AudienceNetworkAds.initialize(this);
        (this.nativeBannerAd = new NativeBannerAd(this.getApplicationContext(), "YOUR_PLACEMENT_ID")).setAdListener(new DispMenuAdListener(this));
        this.nativeBannerAd.loadAd();
        AnimationUtils.loadAnimation(this.getApplication(), R.anim.menuimage).reset();
        // One title, so the first grid shows one item; its index must line up with the entries of
        // menu_image.
        final String[] array = { this.getResources().getString(R.string.menu1) };
        final String[] list = {"English Kids Stories", "English Kids App", "Hindi Akbar Birbal", "Hindi Kids Stories", "Hindi Kids App", "Marathi Kids App"};
        this.sharedprefs = PreferenceManager.getDefaultSharedPreferences(this.getBaseContext());
        this.json = this.sharedprefs.edit();
        this.res = this.getResources();
        this.play = (Button)this.findViewById(R.id.ply);
        this.grid1 = (GridView)this.findViewById(R.id.gridView1);
        this.grid2 = (GridView)this.findViewById(R.id.gridView2);
        this.images = this.res.obtainTypedArray(R.array.menu_image);
        this.ri = this.res.obtainTypedArray(R.array.menu_image1);
        this.gridAdptr1 = new GridAdapter(this, array, this.images);
        this.grid1.setAdapter(new GridAdapter(this, array, this.images));
        this.gridAdter2 = new MoreAppsAdapter(this, list, this.ri);
        this.grid1.setAdapter(this.gridAdptr1);
        this.grid2.setAdapter(this.gridAdter2);
        // Fades from opaque to transparent over 1500 ms; repeat count -1 is infinite and mode 2
        // reverses, so each full blink takes 3000 ms.
        final AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1500L);
        alphaAnimation.setInterpolator(new LinearInterpolator());
        alphaAnimation.setRepeatCount(-1);
        alphaAnimation.setRepeatMode(2);
        this.play.startAnimation((Animation)alphaAnimation);
        this.play.setOnClickListener((View.OnClickListener)new RecipeListOpener(this));
        this.grid1.setOnItemClickListener(new DispMenuItemClickListener(this));
        this.grid2.setOnItemClickListener(new SecondGridItemListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        // Icon-only item with an empty title; 1 is SHOW_AS_ACTION_IF_ROOM.
        menu.add("").setIcon(R.drawable.fav).setOnMenuItemClickListener(this.qdr).setShowAsAction(1);
        menu.add("").setIcon(R.drawable.info).setOnMenuItemClickListener(this.mn).setShowAsAction(1);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Titles and images are read by the same index, so the TypedArray needs at least as many
     * entries as there are titles.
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
            this.minflater = (LayoutInflater)mcontext.getSystemService("layout_inflater");
        }
        
        @Override
        public int getCount() {
            return this.mtitles.length;
        }
        
        @Override
        public Object getItem(final int n) {
            return this.mtitles[n];
        }
        
        @Override
        public long getItemId(final int n) {
            return n;
        }
        
        /**
         * Inflates a new item view on every call and decodes its image scaled toward 200x80; an
         * entry that is not a resource yields id 1.
         */
        @Override
        public View getView(final int n, final View view, final ViewGroup viewGroup) {
            final GridViewHolder gridViewHolder = new GridViewHolder();
            final View inflate = this.minflater.inflate(R.layout.gridview_item, (ViewGroup)null);
            gridViewHolder.title = (TextView)inflate.findViewById(R.id.grid_txt1);
            gridViewHolder.icon = (ImageView)inflate.findViewById(R.id.grid_img1);
            gridViewHolder.title.setText(this.mtitles[n]);
            gridViewHolder.icon.setImageBitmap(DispMenu.this.decodeSampledBitmap(this.mcontext.getResources(), this.mimages.getResourceId(n, 1), 200, 80));
            return inflate;
        }
        
        public class GridViewHolder
        {
            ImageView icon;
            TextView title;
        }
    }
}
