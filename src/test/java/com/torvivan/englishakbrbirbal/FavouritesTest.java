/*
 * Robolectric tests of the favourites flow across screens. favourite opens a story through
 * HgViewPagerTest.open and toggles its check box. open reaches FavouriteRecipe through the home
 * screen's first action bar item. assertRowsMatchTheirStories checks that each row's title,
 * picture and the Recipe screen it opens all belong to the same story. Favourites live in shared
 * preferences, so stories ticked earlier in a test appear later in open(). Robolectric resets
 * preferences between tests, which is why noFavouritesSaysSo sees an empty list.
 */
package com.torvivan.englishakbrbirbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class FavouritesTest {

    /** Ticks the favourite box of story `position`; `untick` then clears it again. */
    static void favourite(int position, boolean untick) throws Exception {
        HgViewPager story = HgViewPagerTest.open(position).get();
        story.checkBox.performClick();
        if (untick) {
            // The second click unticks the box, so the story is saved and then removed and should
            // not appear among the favourites.
            story.checkBox.performClick();
        }
    }

    /** Opens the favourites from the home screen's favourites icon. */
    static FavouriteRecipe open() throws Exception {
        DispMenu menu = (DispMenu) DispMenuTest.launch();
        DispMenuTest.clickOptionsItem(menu, 0);
        // Built from the intent the menu click queued, so FavouriteRecipe gets the same extras as
        // after a real tap.
        FavouriteRecipe favourites = Robolectric.buildActivity(FavouriteRecipe.class, shadowOf(menu).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return favourites;
    }

    /** Each row shows its own picture and opens Recipe with its own title, text and picture. */
    static void assertRowsMatchTheirStories(FavouriteRecipe favourites) {
        // The three arrays line up by story, positions 0, 5 and 12 in the list, whose picture
        // names are a1, a6 and a13, that is position plus one.
        String[] titles = {"Birbal Denies Rumor", "Birbal Returns Home", "Cooking The Khichdi"};
        String[] words = {"rumor", "pumpkin", "khichdi"};
        String[] pictures = {"a1", "a6", "a13"};
        for (int row = 0; row < favourites.listView.getAdapter().getCount(); row++) {
            // Rows are matched by title, so any row order passes. A title outside the list gives
            // -1, and the next line then throws, failing the test.
            int story = Arrays.asList(titles).indexOf(favourites.listView.getAdapter().getItem(row));
            // getIdentifier turns the raw resource name into its id, and gives 0 when there is no
            // such resource.
            int picture = favourites.getResources().getIdentifier(pictures[story], "raw", favourites.getPackageName());
            View view = favourites.listView.getAdapter().getView(row, null, favourites.listView);
            // Compares the resource id the row's background drawable was created from, not the
            // pixels.
            assertEquals(picture, shadowOf(((ImageView) view.findViewById(R.id.list_img)).getBackground()).getCreatedFromResId());

            // The click queues a Recipe intent, which the next line turns into the screen under
            // test.
            favourites.listView.performItemClick(view, row, row);
            Recipe recipe = Robolectric.buildActivity(Recipe.class, shadowOf(favourites).getNextStartedActivity()).setup().get();
            assertEquals(titles[story], recipe.titleView.getText().toString());
            assertTrue(recipe.krutiView.getText().toString().contains(words[story]));
            assertEquals(picture, shadowOf(recipe.imageView.getDrawable()).getCreatedFromResId());
            // Recipe is expected to hide its action bar.
            assertFalse(recipe.getSupportActionBar().isShowing());
        }
    }

    @Test
    public void noFavouritesSaysSo() throws Exception {
        FavouriteRecipe favourites = open();
        assertEquals(0, favourites.listView.getAdapter().getCount());
        assertEquals("No Favorite Items", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void savedStoriesListWithTheirOwnPictureAndText() throws Exception {
        favourite(0, false);
        favourite(5, false);
        // Story 7 is ticked and then unticked, so three favourites remain out of four stories
        // touched.
        favourite(7, true);
        favourite(12, false);
        FavouriteRecipe favourites = open();
        assertEquals(3, favourites.listView.getAdapter().getCount());
        assertRowsMatchTheirStories(favourites);
    }

    @Test
    public void deleteRemovesTheRowAndKeepsTheRestInStep() throws Exception {
        favourite(0, false);
        favourite(5, false);
        favourite(12, false);
        FavouriteRecipe favourites = open();
        Object deleted = favourites.listView.getAdapter().getItem(0);
        // The long click comes first so the delete acts on row 0. A null view is enough because
        // the check uses only the position.
        favourites.listView.getOnItemLongClickListener().onItemLongClick(favourites.listView, null, 0, 0);
        favourites.onContextItemSelected(new RoboMenuItem(R.id.delete_action));
        assertEquals(2, favourites.listView.getAdapter().getCount());
        // The deleted title must be gone from both remaining rows, not just moved to another
        // position.
        assertFalse(deleted.equals(favourites.listView.getAdapter().getItem(0)) || deleted.equals(favourites.listView.getAdapter().getItem(1)));
        assertRowsMatchTheirStories(favourites);
        // The "Images" file also loses its entry, so the titles, texts and pictures stay aligned
        // for the row checks that follow.
        assertEquals(2, favourites.getSharedPreferences("Images", 0).getAll().size());

        favourites.listView.getOnItemLongClickListener().onItemLongClick(favourites.listView, null, 1, 1);
        favourites.onContextItemSelected(new RoboMenuItem(R.id.delete_action));
        assertRowsMatchTheirStories(favourites);
        assertEquals(1, favourites.getSharedPreferences("Kruti", 0).getAll().size());
        // A fresh open() reads from preferences again, so this count of 1 shows that both deletes
        // were saved.
        assertEquals(1, open().listView.getAdapter().getCount());
    }

    @Test
    public void shareSendsTheAppLink() throws Exception {
        favourite(0, false);
        FavouriteRecipe favourites = open();
        favourites.listView.getOnItemLongClickListener().onItemLongClick(favourites.listView, null, 0, 0);
        favourites.onContextItemSelected(new RoboMenuItem(R.id.action_share));
        Intent sent = shadowOf(favourites).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        // Sharing from the favourites list is expected to send a text containing the store link to
        // the app, unlike the story screen's share, which sends the story.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("https://play.google.com/store/apps/details?id="));
    }
}
