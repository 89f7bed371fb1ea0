/*
 * Robolectric tests of the story screen, reached the way a user reaches it. open goes home, taps
 * Play, taps a row in the story list and builds HgViewPager from the intent that tap queued. The
 * tests check the shown title, text and picture, the favourite box's writes to three preference
 * files, sharing, text-to-speech, and that the call listener and the client field follow the
 * activity's lifecycle. open returns the controller so a test can drive pause, stop and destroy.
 */
package com.torvivan.englishakbrbirbal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class HgViewPagerTest {

    /** Opens story `position` from the story list, as a user's tap does. */
    static ActivityController<HgViewPager> open(int position) throws Exception {
        Intent intent = RecipeListTest.tap(RecipeListTest.open(), position);
        // setup runs the screen through resume; the idle then drains anything posted during
        // start-up, such as ad callbacks.
        ActivityController<HgViewPager> story = Robolectric.buildActivity(HgViewPager.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return story;
    }

    @Test
    public void showsTheTappedStorysTitleTextAndPicture() throws Exception {
        HgViewPager story = open(12).get();
        // The shown title is prefixed with the position plus one and a dot, so position 12 shows
        // "13.".
        assertEquals("13.Cooking The Khichdi", story.itemText.getText().toString());
        assertTrue(story.krutiText.getText().toString().contains("khichdi"));
        assertNotNull(story.imageView.getDrawable());
        assertNotNull(story.adView.getBackground());
    }

    @Test
    public void favouriteBoxSavesOnCheckAndRemovesOnUncheck() throws Exception {
        HgViewPager story = open(12).get();
        story.checkBox.performClick();
        assertEquals("Added To Favorites", ShadowToast.getTextOfLatestToast());
        // The key is rebuilt the way the screen is expected to build it: story.index followed by
        // the position 12 as text.
        String key = story.index + "12";
        assertEquals("Cooking The Khichdi", story.getSharedPreferences("Favourite", 0).getString(key, null));
        assertEquals(story.krutiText.getText().toString(), story.getSharedPreferences("Kruti", 0).getString(key, null));
        // The picture name follows position plus one, so position 12 stores "a13".
        assertEquals("a13", story.getSharedPreferences("Images", 0).getString(key, null));

        story.checkBox.performClick();
        assertFalse(story.checkBox.isChecked());
        assertEquals("Removed From Favorites", ShadowToast.getTextOfLatestToast());
        // This story was the only entry, so unticking must leave all three files empty.
        for (String file : new String[] {"Favourite", "Kruti", "Images"}) {
            assertTrue(file, story.getSharedPreferences(file, 0).getAll().isEmpty());
        }
    }

    @Test
    public void shareSendsTheStoryShown() throws Exception {
        HgViewPager story = open(3).get();
        story.shareButton.performClick();
        Intent sent = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, sent.getAction());
        assertEquals("text/plain", sent.getType());
        assertEquals("4.Birbal Is Brief", sent.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("some sow, some reap"));
    }

    @Test
    public void readAloudSpeaksTheTextAndStops() throws Exception {
        HgViewPager story = open(0).get();
        // The first click is expected to speak the story text and the second to stop speech; the
        // shadow TextToSpeech records both.
        story.actionCheckBox.performClick();
        assertEquals(story.krutiText.getText().toString(), shadowOf(story.tts).getLastSpokenText());
        story.actionCheckBox.performClick();
        assertTrue(shadowOf(story.tts).isStopped());
    }

    @Test
    public void ttsStartSetsEnglishAndAFailedStartSaysSo() throws Exception {
        HgViewPager story = open(0).get();
        // onInit is called directly to imitate the engine's callback. The assertNull only holds
        // because no toast has appeared earlier in this test.
        new TtsInitListener(story).onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.ENGLISH, shadowOf(story.tts).getCurrentLanguage());
        assertNull(ShadowToast.getTextOfLatestToast());
        new TtsInitListener(story).onInit(TextToSpeech.ERROR);
        assertEquals("language not supported", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callListenerAndAppIndexingRunWithTheScreen() throws Exception {
        ActivityController<HgViewPager> controller = open(0);
        HgViewPager story = controller.get();
        TelephonyManager telephony = (TelephonyManager) story.getSystemService(Context.TELEPHONY_SERVICE);
        assertTrue(shadowOf(telephony).getListener() instanceof CallStateListener);
        // The client field and its connected flag are read by reflection, so renaming either
        // breaks this test without a compile error.
        Object client = ReflectionHelpers.getField(story, "client");
        assertTrue((Boolean) ReflectionHelpers.getField(client, "connected"));
        // Pause and stop must disconnect the client. Destroy must unregister the phone state
        // listener, which the empty registration map shows.
        controller.pause().stop();
        assertFalse((Boolean) ReflectionHelpers.getField(client, "connected"));
        controller.destroy();
        assertTrue(((Map<?, ?>) ReflectionHelpers.getField(shadowOf(telephony), "phoneStateRegistrations")).isEmpty());
    }
}
