/*
 * When the engine starts successfully, sets English on HgViewPager's engine and stores the
 * returned status in ttsLanguageResult. Any failure only shows a short toast.
 */
package com.torvivan.englishakbrbirbal;

import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import java.util.Locale;

class TtsInitListener implements TextToSpeech.OnInitListener {

    final HgViewPager pager;

    TtsInitListener(HgViewPager pager) {
        this.pager = pager;
    }

    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            pager.ttsLanguageResult = pager.tts.setLanguage(Locale.ENGLISH);
        } else {
            Toast.makeText(pager, "language not supported", Toast.LENGTH_SHORT).show();
        }
    }
}
