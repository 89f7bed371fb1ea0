/*
 * Robolectric tests of the story list. open reaches it through the home screen's Play button, and
 * tap clicks a row and returns the intent that click started, or null. The tests check the 30
 * rows, the extras sent to HgViewPager, the interstitial on every fifth tap, and the action bar
 * icons. HgViewPagerTest and FavouritesTest build on open and tap, so changing them affects those
 * tests too.
 */
package com.torvivan.englishakbrbirbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.InterstitialAd;
import com.torvivan.adapters.Information;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecipeListTest {

    /** Opens the story list as the home screen's Play button does. */
    static RecipeList_Activity open() throws Exception {
        DispMenu menu = (DispMenu) DispMenuTest.launch();
        menu.play.performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        RecipeList_Activity list = Robolectric.buildActivity(RecipeList_Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    static Intent tap(RecipeList_Activity list, int position) {
        // A null view is passed because only the position and id matter to the list's click
        // handling. The idle runs anything the click posted.
        list.listView.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes the intent from the queue, so each started intent is read
        // once, and null means nothing was started.
        return shadowOf(list).getNextStartedActivity();
    }

    @Test
    public void listsTheThirtyNumberedStoriesWithPictures() throws Exception {
        RecipeList_Activity list = open();
        assertEquals(30, list.listView.getAdapter().getCount());
        // The trailing space is part of the stored title, and the row text below keeps it too.
        assertEquals("What The Drop Taketh! ", list.listView.getItemAtPosition(29));
        View row = list.listView.getAdapter().getView(29, null, list.listView);
        // The number label is the position plus one followed by ")", so position 29 shows "30)".
        assertEquals("30)", ((TextView) row.findViewById(R.id.list_numb)).getText().toString());
        assertEquals("What The Drop Taketh! ", ((TextView) row.findViewById(R.id.list_txt)).getText().toString());
        assertNotNull(((ImageView) row.findViewById(R.id.list_img)).getDrawable());
        // Building the list is expected to store "a" under "Letter" in the "ImageLetter" file.
        assertEquals("a", list.getSharedPreferences("ImageLetter", 0).getString("Letter", null));
        assertNotNull(list.adView.getBackground());
    }

    @Test
    public void rowTapsOpenTheStoryAndTheFifthShowsTheInterstitialFirst() throws Exception {
        RecipeList_Activity list = open();
        // Taps one to four open the story at once, with lstpos and pos both equal to the tapped
        // row.
        for (int i = 0; i < 4; i++) {
            Intent story = tap(list, 2);
            assertEquals(HgViewPager.class.getName(), story.getComponent().getClassName());
            assertEquals(2, story.getIntExtra("lstpos", -1));
            assertEquals(2, story.getIntExtra("pos", -1));
            assertEquals("Birbal Identifies Thief", story.getStringExtra("lstval"));
        }
        // The fifth tap starts nothing at once; the story opens only after the looper idles, once
        // the interstitial has been shown, and the tap count returns to 0.
        list.listView.performItemClick(null, 6, 6);
        assertNull(shadowOf(list).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        Intent afterAd = shadowOf(list).getNextStartedActivity();
        assertEquals(6, afterAd.getIntExtra("pos", -1));
        assertEquals("Birbal Shortens Road", afterAd.getStringExtra("lstval"));
        assertEquals(true, list.interstitialAd.isAdLoaded());
        assertEquals(0, list.position);
    }

    @Test
    public void aFifthTapBeforeTheAdHasLoadedOpensTheStoryAndStartsTheCountAgain() throws Exception {
        RecipeList_Activity list = open();
        // Swaps in an ad that has not loaded. Five taps then all open directly, and the fifth
        // resets the count. After loadAd, four more taps count 1 to 4, and the fifth is withheld
        // for the ad.
        list.interstitialAd = new InterstitialAd(list, "not loaded yet");
        for (int i = 0; i < 5; i++) {
            assertEquals(i, tap(list, i).getIntExtra("pos", -1));
        }
        list.interstitialAd.loadAd();
        for (int i = 0; i < 4; i++) {
            tap(list, i);
        }
        list.listView.performItemClick(null, 4, 4);
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void actionBarIconsOpenFavouritesAndInformation() throws Exception {
        RecipeList_Activity list = open();
        DispMenuTest.clickOptionsItem(list, 0);
        assertEquals(FavouriteRecipe.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        DispMenuTest.clickOptionsItem(list, 1);
        assertEquals(Information.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }
}
