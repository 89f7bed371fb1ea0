/*
 * Shows an activity with two text views, each displaying a single tappable link rendered from an
 * HTML anchor.
 */
package com.torvivan.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.torvivan.englishakbrbirbal.R;

public class Information extends Activity {

    TextView webLinkView;
    String appLinkHtml;
    TextView appLinkView;
    String webLinkHtml;

    @Override
    public void onCreate(Bundle st) {
        super.onCreate(st);
        setContentView(R.layout.recipe_info);
        this.appLinkView = (TextView) findViewById(R.id.applink);
        this.webLinkView = (TextView) findViewById(R.id.weblink);
        // Html.fromHtml turns each anchor string into spanned text whose visible label is the
        // anchor's text.
        this.appLinkHtml = "<a href='" + "https://play.google.com/store/apps/developer?id=Example+Studio" + "'> Click Here</a>";
        this.webLinkHtml = "<a href='" + "http://www.studio.example/" + "'>Click Here</a>";
        this.appLinkView.setClickable(true);
        // LinkMovementMethod makes the URL span react to taps; without it the text would look like
        // a link but not open it.
        this.appLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        this.appLinkView.setText(Html.fromHtml(this.appLinkHtml));
        this.webLinkView.setClickable(true);
        this.webLinkView.setMovementMethod(LinkMovementMethod.getInstance());
        this.webLinkView.setText(Html.fromHtml(this.webLinkHtml));
    }
}
