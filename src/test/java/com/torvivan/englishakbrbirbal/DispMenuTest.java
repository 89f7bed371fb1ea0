/*
 * Robolectric tests of the home screen, driven as a user would drive it. launch finds and starts
 * the manifest's launcher activity and drains the main looper. texts collects the text of every
 * TextView in a view tree, and clickOptionsItem fires an action bar item. Each test then checks
 * the next intent started by the activity, or the dialog shown on back. The tests cast the
 * launched activity to DispMenu, so they need DispMenu to be the launcher activity. FavouritesTest
 * and RecipeListTest reuse launch and clickOptionsItem.
 */
package com.torvivan.englishakbrbirbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.ads.NativeAdLayout;
import com.torvivan.adapters.Information;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DispMenuTest {

    /** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
    static Activity launch() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // This is null when the manifest declares no launcher activity, and the next line would
        // then throw.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> start = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume and makes it visible. Idling
        // the main looper afterwards runs whatever those steps posted, so the views are settled
        // before any checks.
        Activity activity = Robolectric.buildActivity(start, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Walks the tree depth first, parent before children. TextView subclasses such as buttons
     * count too, so button labels land in the list.
     */
    static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    static void clickOptionsItem(Activity activity, int index) {
        Menu menu = shadowOf(activity).getOptionsMenu();
        // invoke is called by reflection to run the item's click handling as a tap would. The
        // index follows the menu's order, so 0 and 1 here are the first two action bar items.
        ReflectionHelpers.callInstanceMethod(menu.getItem(index), "invoke");
    }

    @Test
    public void homeScreenShowsPlayGridsAndNativeBanner() throws Exception {
        DispMenu menu = (DispMenu) launch();
        List<String> shown = new ArrayList<>();
        texts(menu.getWindow().getDecorView(), shown);
        // The printed lists only help when reading the test output; nothing asserts on the output
        // itself.
        System.out.println("Home screen texts: " + shown);
        NativeAdLayout ad = menu.findViewById(R.id.native_banner_ad_container);
        List<String> adTexts = new ArrayList<>();
        texts(ad, adTexts);
        System.out.println("Native banner ad texts: " + adTexts);

        assertEquals("Play", menu.play.getText().toString());
        assertNotNull(menu.play.getAnimation());
        // The first grid is expected to have one cell and the second six. The text checks below
        // only pass if those cells have been laid out and drawn into the window's tree.
        assertEquals(1, menu.firstGrid.getAdapter().getCount());
        assertTrue(shown.contains(menu.getString(R.string.menu1)));
        assertEquals(6, menu.secondGrid.getAdapter().getCount());
        assertTrue(shown.contains("Hindi Akbar Birbal"));
        // getChildAt(2) returns the third laid-out cell; it works because setup and the looper
        // idle have laid out the grid.
        TextView title = (TextView) menu.secondGrid.getChildAt(2).findViewById(R.id.grid_txt);
        assertEquals("Hindi Akbar Birbal", title.getText().toString());
        assertNotNull(((ImageView) menu.secondGrid.getChildAt(2).findViewById(R.id.grid_img)).getDrawable());
        assertNotNull(ad.findViewById(R.id.native_ad_call_to_action));
        // The call-to-action view exists in the native banner but is expected to be hidden.
        assertEquals(View.INVISIBLE, ad.findViewById(R.id.native_ad_call_to_action).getVisibility());
    }

    @Test
    public void playAndFirstGridOpenTheStoryList() throws Exception {
        DispMenu menu = (DispMenu) launch();
        menu.play.performClick();
        assertEquals(RecipeList_Activity.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());

        // Clicks position 0 with id 0, passing the real first cell as the view.
        menu.firstGrid.performItemClick(menu.firstGrid.getChildAt(0), 0, 0);
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(RecipeList_Activity.class.getName(), opened.getComponent().getClassName());
        assertEquals(menu.getString(R.string.menu1), opened.getStringExtra("itemvalue"));
        // The first grid's tap is expected to store 1 under "index" in default shared preferences,
        // next to the "itemvalue" extra.
        assertEquals(1, PreferenceManager.getDefaultSharedPreferences(menu).getInt("index", 0));
    }

    @Test
    public void secondGridOpensTheStoreSearchForTheTitle() throws Exception {
        DispMenu menu = (DispMenu) launch();
        menu.secondGrid.performItemClick(menu.secondGrid.getChildAt(2), 2, 2);
        Intent opened = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // Checks the encoded space (%20) from SecondGridItemListener.
        assertEquals("https://play.google.com/store/search?q=Hindi%20Akbar%20Birbal", opened.getDataString());
    }

    @Test
    public void actionBarIconsOpenFavouritesAndInformation() throws Exception {
        DispMenu menu = (DispMenu) launch();
        clickOptionsItem(menu, 0);
        assertEquals(FavouriteRecipe.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        clickOptionsItem(menu, 1);
        Intent info = shadowOf(menu).getNextStartedActivity();
        assertEquals(Information.class.getName(), info.getComponent().getClassName());

        // Builds Information from the intent the menu queued, so the screen gets the same extras
        // as after a real tap. getUrls returns the URL spans the TextView holds.
        Information screen = Robolectric.buildActivity(Information.class, info).setup().get();
        assertEquals(1, ((TextView) screen.findViewById(R.id.applink)).getUrls().length);
        assertEquals("http://www.studio.example/", ((TextView) screen.findViewById(R.id.weblink)).getUrls()[0].getURL());
    }

    @Test
    public void backAsksAndOnlyYesFinishes() throws Exception {
        DispMenu menu = (DispMenu) launch();
        menu.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(menu.getString(R.string.closemsg), shadowOf(dialog).getMessage().toString());
        // The looper is idled after the negative button so the dismissal is processed before
        // isShowing is checked.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertFalse(menu.isFinishing());

        menu.onBackPressed();
        // Each back press builds a new dialog, so the latest dialog is fetched again rather than
        // reusing the first one.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.isFinishing());
    }
}
