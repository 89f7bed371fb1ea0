/*
 * Shows one favourite story from the intent extras: the kruti text, the title from value, and an
 * image found by the name in ipos among the app's raw resources. FavouriteItemClickListener
 * supplies those three keys; sahitya is read but not displayed.
 */
package com.torvivan.englishakbrbirbal;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

public class Recipe extends AppCompatActivity {
    String sahitya;
    SharedPreferences sahityaPrefs, krutiPrefs;
    SharedPreferences.Editor sahityaEditor, krutiEditor;
    String kruti;
    String title, imageName;
    TextView titleView, krutiView;
    ImageView imageView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        sahityaPrefs = getSharedPreferences("Sahitya", MODE_PRIVATE);
        sahityaEditor = sahityaPrefs.edit();

        krutiPrefs = getSharedPreferences("Kruti", MODE_PRIVATE);
        krutiEditor = krutiPrefs.edit();

        setContentView(R.layout.favsahitykruti);

        getSupportActionBar().hide();

        titleView = (TextView) findViewById(R.id.textTitle);
        krutiView = (TextView) findViewById(R.id.txtkruti);

        imageView = (ImageView) findViewById(R.id.imgvw);
        Bundle bundle = getIntent().getExtras();
        sahitya = bundle.getString("sahitya");
        kruti = bundle.getString("kruti");
        title = bundle.getString("value");
        imageName = bundle.getString("ipos");

        krutiView.setText(kruti);

        titleView.setText(title);

        // getIdentifier resolves the name at runtime and returns 0 when no raw resource has it, so
        // ipos must be a resource name without a file extension.
        imageView.setImageResource(getResources().getIdentifier(imageName, "raw", getPackageName()));
    }
}
