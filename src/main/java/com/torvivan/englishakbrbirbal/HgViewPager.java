/*
 * Shows one story. The title comes from a fixed array indexed by the pos extra, the body text from
 * the database row for lstpos, and the picture from the arr0 resource array at lstpos, decoded at
 * reduced size. onCreate builds everything and hands this activity to helper listeners for the
 * banner, favourite checkbox, share button, speak button, speech engine and call state; those
 * listeners reach back through its package fields. onDestroy releases what onCreate registered.
 * onStart and onStop pair the indexing start and end around a connected client.
 */
package com.torvivan.englishakbrbirbal;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;

public class HgViewPager extends Activity {
    StoryDbHelper storyDb;
    String resourceKey;
    int listPos;
    TextView itemText;
    TextView krutiText;
    public CheckBox checkBox;
    public CheckBox actionCheckBox;
    SharedPreferences sahityaPrefs, favouritePrefs, krutiPrefs, imagesPrefs, letterPrefs;
    SharedPreferences defaultPrefs;
    SharedPreferences.Editor sahityaEditor, krutiEditor,
            favouriteEditor, imagesEditor;
    String unusedText;
    String title;
    TextToSpeech tts;
    String listValue;
    ImageView imageView;
    String letterPrefix;
    Button shareButton;
    Bitmap image;
    int index;
    int pos;
    TypedArray images;
    TypedArray imageIds;
    TypedArray indexedImages;
    TypedArray currentImages;
    AdView adView;
    LinearLayout adContainer;
    int ttsLanguageResult;
    private boolean speaking = false;
    private Handler handler = new Handler();
    private GoogleApiClient client;
    private CallStateListener callStateListener;

    /**
     * Titles are indexed by the pos extra, so pos must be 0 to 29 or the lookup throws.
     */
    final String[] storyTitles = {
            "1.Birbal Denies Rumor",
            "2.Birbal Betrays Himself",
            "3.Birbal Identifies Thief",
            "4.Birbal Is Brief",
            "5.Birbal Outwits Cheat",
            "6.Birbal Returns Home",
            "7.Birbal Shortens Road",
            "8.Birbal's Sweet Reply",
            "9.Birbal The Child",
            "10.Birbal The Servant",
            "11.Birbal The Wise",
            "12.Birbal Turns Tables",
            "13.Cooking The Khichdi",
            "14.Half The Reward",
            "15.Identify The Guest",
            "16.Just One Question",
            "17.Limping Horse",
            "18.List of blinds",
            "19.Noble Beggar",
            "20.Painting By Birbal",
            "21.Question for Question",
            "22.The Blind Saint",
            "23.The Choice of Birbal",
            "24.The Jealous Courtiers",
            "25.The Loyal Gardener",
            "26.The Sadhu",
            "27.The Sharpest Shield and Sword",
            "28.The True King",
            "29.The Well Dispute",
            "30.What The Drop Taketh! "
    };

    /**
     * Doubles the sample size while both halved dimensions stay above the request. For a 1600x2000
     * image and a 400x500 target, the halves are 800 and 1000, so the loop doubles once to 2 and
     * then stops because 800/2 is not above 400; the decode comes out at 800x1000. Images already
     * within bounds get 1.
     */
    public int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if (width > reqWidth || height > reqHeight) {
            int halfWidth = options.outWidth / 2;
            int halfHeight = options.outHeight / 2;
            while ((halfWidth / inSampleSize) > reqWidth && (halfHeight / inSampleSize) > reqHeight) {
                inSampleSize *= 2;
            }
        }
        return inSampleSize;
    }

    /**
     * The first pass only reads the bounds into options without allocating pixels, which
     * calculateInSampleSize needs. The flag must be cleared before the second pass, or no bitmap
     * would be returned.
     */
    public Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.imgegrid);

        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_HEIGHT_50);
        adContainer = (LinearLayout) findViewById(R.id.adViewContainer);
        adContainer.addView(adView);
        adView.setAdListener(new BannerAdListener(HgViewPager.this));
        adView.loadAd();

        // With no extras at all, getExtras returns null and the next line throws; absent keys read
        // as 0 or null.
        Bundle extras = getIntent().getExtras();
        listPos = extras.getInt("lstpos");
        listValue = extras.getString("lstval");
        pos = extras.getInt("pos");

        sahityaPrefs = getSharedPreferences("Sahitya", MODE_PRIVATE);
        sahityaEditor = sahityaPrefs.edit();

        krutiPrefs = getSharedPreferences("Kruti", MODE_PRIVATE);
        krutiEditor = krutiPrefs.edit();

        favouritePrefs = getSharedPreferences("Favourite", MODE_PRIVATE);
        favouriteEditor = favouritePrefs.edit();

        defaultPrefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        // Falls back to pos when the default preferences hold no index. Values 1 and 2 choose
        // currentImages below.
        index = defaultPrefs.getInt("index", pos);
        imagesPrefs = getSharedPreferences("Images", MODE_PRIVATE);
        imagesEditor = imagesPrefs.edit();

        letterPrefs = getSharedPreferences("ImageLetter", MODE_PRIVATE);
        shareButton = (Button) findViewById(R.id.share);
        imageView = (ImageView) findViewById(R.id.imgvw);
        itemText = (TextView) findViewById(R.id.txtitem);
        krutiText = (TextView) findViewById(R.id.txtkruti);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        actionCheckBox = (CheckBox) findViewById(R.id.button3);
        itemText.setText(storyTitles[pos]);

        // imageIds keeps this first array, and the picture is read from it. Both branches load the
        // same arr0 array into currentImages, and any other index leaves currentImages null.
        images = getResources().obtainTypedArray(R.array.arr0);
        imageIds = images;
        if (index == 1) {
            images = getResources().obtainTypedArray(R.array.arr0);
            images.getDrawable(0);
            currentImages = images;
        } else if (index == 2) {
            indexedImages = getResources().obtainTypedArray(R.array.arr0);
            indexedImages.getDrawable(0);
            currentImages = indexedImages;
        }

        // The letter comes from the ImageLetter preferences that RecipeList_Activity writes.
        // Letter a with listPos 2 gives a3; if no letter is stored, concatenation puts the text
        // null before the number.
        String prefix = letterPrefs.getString("Letter", null);
        letterPrefix = prefix + (listPos + 1);

        storyDb = new StoryDbHelper(this);
        // Row ids start at 1, so listPos 0 loads row 1; null comes back when no row matches.
        title = storyDb.loadDetail(listPos);

        krutiText.setText(title);
        // Captured once here, so the speak button gets the text as it was at creation.
        final String copyText = krutiText.getText().toString();

        // Initialization reports back through TtsInitListener, which sets English on this engine
        // and stores the result in ttsLanguageResult.
        this.tts = new TextToSpeech(this, new TtsInitListener(HgViewPager.this));

        // A missing entry gives the default -1 as the id; the two-pass decode above fits the
        // picture around 400x500.
        image = decodeSampledBitmap(getResources(), imageIds.getResourceId(listPos, -1), 400, 500);

        imageView.setImageBitmap(image);
        // The leading empty string forces concatenation, so index 1 and listPos 3 give 133 rather
        // than a sum.
        resourceKey = "" + index + String.valueOf(listPos) + String.valueOf(listPos);
        checkBox.setOnCheckedChangeListener(new FavoriteToggleListener(HgViewPager.this));

        // App Indexing client
        GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(this);
        clientBuilder.addApi(AppIndex.API);
        client = clientBuilder.build();

        shareButton.setOnClickListener(new ShareButtonListener(HgViewPager.this));

        actionCheckBox.setOnClickListener(new SpeakClickListener(HgViewPager.this, copyText));

        // Kept in a field so onDestroy can pass the same object back with LISTEN_NONE and stop the
        // call-state callbacks.
        callStateListener = new CallStateListener(HgViewPager.this);
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    /**
     * Stops speech and releases the engine, the call-state listener and the banner before the
     * activity is torn down.
     */
    @Override
    public void onDestroy() {
        if (tts != null) {
            tts.stop();
            tts.shutdown();
        }
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            telephonyManager.listen(callStateListener, PhoneStateListener.LISTEN_NONE);
        }
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        System.gc();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before start uses it. onStop builds the same action and ends it,
        // so the two builders must stay identical.
        client.connect();
        Action viewAction = Action.newAction("http://schema.org/ViewAction",
                "HgViewPager Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.torvivan.englishakbrbirbal/http/host/path"));
        AppIndex.AppIndexApi.start(client, viewAction);
    }

    @Override
    public void onStop() {
        super.onStop();

        Action viewAction = Action.newAction("http://schema.org/ViewAction",
                "HgViewPager Page",
                Uri.parse("http://host/path"),
                Uri.parse("android-app://com.torvivan.englishakbrbirbal/http/host/path"));
        // The view is ended before disconnecting, the reverse of the order in onStart.
        AppIndex.AppIndexApi.end(client, viewAction);
        client.disconnect();
    }
}
