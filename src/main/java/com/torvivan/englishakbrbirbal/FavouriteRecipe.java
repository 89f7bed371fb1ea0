/*
 * Lists saved favourites from three private preference files, Favourite, Images and Kruti, each
 * read into parallel key and value lists. Row i shows favourite value i as its title and uses
 * image value i as a raw resource name for its picture, so the files are expected to hold matching
 * entries in matching iteration order. A context-menu action either shares the app through a send
 * intent or deletes the row at selectedIndex from every list and file, then refreshes the list.
 */
package com.torvivan.englishakbrbirbal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Map;

public class FavouriteRecipe extends Activity {
    FavouriteAdapter adapter;
    ListView listView;
    SharedPreferences favouritePrefs;
    SharedPreferences.Editor favouriteEditor;
    /**
     * favouriteKeys, imageKeys and krutiKeys index the same rows as their value lists, and
     * deleting keeps all six in step.
     */
    ArrayList<String> favouriteKeys;
    ArrayList<String> favouriteValues;
    ArrayList<String> imageKeys;
    ArrayList<String> krutiKeys;
    SharedPreferences krutiPrefs;
    SharedPreferences.Editor krutiEditor;
    ArrayList<String> krutiValues;
    ArrayList<String> imageValues;
    SharedPreferences imagesPrefs;
    SharedPreferences.Editor imagesEditor;
    ArrayList<String> spareList;
    ArrayList<String> spareList2;
    SharedPreferences sahityaPrefs;
    SharedPreferences.Editor sahityaEditor;
    /**
     * The row used by deleteSelected; it must be valid for all six lists, or remove throws
     * IndexOutOfBoundsException.
     */
    int selectedIndex;

    /**
     * Removes the key at selectedIndex from each preference file and commits synchronously. It
     * then drops that index from all six in-memory lists before refreshing the view.
     */
    private void deleteSelected() {
        // A fresh Favourite editor is taken here, while the Images and Kruti editors were opened
        // once in onCreate.
        this.favouriteEditor = this.favouritePrefs.edit();
        this.favouriteEditor.remove(this.favouriteKeys.get(this.selectedIndex));
        this.imagesEditor.remove(this.imageKeys.get(this.selectedIndex));
        this.krutiEditor.remove(this.krutiKeys.get(this.selectedIndex));
        this.favouriteEditor.commit();
        this.krutiEditor.commit();
        this.imagesEditor.commit();
        // selectedIndex is an int, so ArrayList.remove(int) removes by position, not by matching
        // string.
        this.favouriteValues.remove(this.selectedIndex);
        this.imageValues.remove(this.selectedIndex);
        this.krutiValues.remove(this.selectedIndex);
        this.favouriteKeys.remove(this.selectedIndex);
        this.imageKeys.remove(this.selectedIndex);
        this.krutiKeys.remove(this.selectedIndex);
        // notifyDataSetChanged updates the count, and invalidateViews redraws the rows still on
        // screen.
        this.adapter.notifyDataSetChanged();
        this.listView.invalidateViews();
    }

    /**
     * Sends a plain-text message with ACTION_SEND; startActivity is called directly, without a
     * chooser.
     */
    private void shareApp() {
        final Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, "English Akbar Birbal Stories App at: https://play.google.com/store/apps/details?id=com.example.englishakbrbirbal");
        intent.setType("text/plain");
        this.startActivity(intent);
    }

    /**
     * Only share and delete are handled here; other ids go to the superclass, which returns false.
     */
    @Override
    public boolean onContextItemSelected(final MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            case R.id.action_share: {
                this.shareApp();
                return true;
            }
            case R.id.delete_action: {
                this.deleteSelected();
                return true;
            }
            default: {
                return super.onContextItemSelected(menuItem);
            }
        }
    }

    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.list_activity);
        this.listView = (ListView)this.findViewById(R.id.listview);
        this.favouriteValues = new ArrayList<String>();
        this.krutiKeys = new ArrayList<String>();
        this.favouriteKeys = new ArrayList<String>();
        this.spareList2 = new ArrayList<String>();
        this.imageKeys = new ArrayList<String>();
        this.spareList = new ArrayList<String>();
        this.krutiValues = new ArrayList<String>();
        this.imageValues = new ArrayList<String>();
        // All four preference files are opened in MODE_PRIVATE, visible only to this app.
        this.imagesPrefs = this.getSharedPreferences("Images", MODE_PRIVATE);
        this.imagesEditor = this.imagesPrefs.edit();
        this.favouritePrefs = this.getSharedPreferences("Favourite", MODE_PRIVATE);
        this.sahityaPrefs = this.getSharedPreferences("Sahitya", MODE_PRIVATE);
        this.sahityaEditor = this.sahityaPrefs.edit();
        this.krutiPrefs = this.getSharedPreferences("Kruti", MODE_PRIVATE);
        this.krutiEditor = this.krutiPrefs.edit();
        // Each value is stored via toString, so non-string preference entries are listed as text.
        for (final Map.Entry<String, ?> entry : this.imagesPrefs.getAll().entrySet()) {
            this.imageKeys.add(entry.getKey());
            this.imageValues.add(entry.getValue().toString());
            // Each image value is also written to the log at error level.
            Log.e("image values:", entry.getValue().toString());
        }
        for (final Map.Entry<String, ?> entry2 : this.krutiPrefs.getAll().entrySet()) {
            this.krutiKeys.add(entry2.getKey());
            this.krutiValues.add(entry2.getValue().toString());
        }
        for (final Map.Entry<String, ?> entry3 : this.favouritePrefs.getAll().entrySet()) {
            this.favouriteKeys.add(entry3.getKey());
            this.favouriteValues.add(entry3.getValue().toString());
        }
        // The adapter keeps references to favouriteValues and imageValues, so removals in
        // deleteSelected show up after notifyDataSetChanged.
        this.adapter = new FavouriteAdapter(this, this.favouriteValues, this.imageValues);
        this.listView.setAdapter(this.adapter);
        // The empty notice checks the listed favourites.
        if (this.favouriteValues.isEmpty()) {
            Toast.makeText(this, "No Favorite Items", Toast.LENGTH_LONG).show();
        }
        this.listView.setOnItemClickListener(new FavouriteItemClickListener(this));
        // A long press goes to FavouriteItemLongClickListener, which receives this activity.
        this.listView.setOnItemLongClickListener(new FavouriteItemLongClickListener(this));
    }

    /**
     * Inflates R.menu.contextmenu, whose item ids are handled in onContextItemSelected.
     */
    @Override
    public void onCreateContextMenu(final ContextMenu contextMenu, final View view, final ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(contextMenu, view, contextMenuInfo);
        this.getMenuInflater().inflate(R.menu.contextmenu, contextMenu);
        contextMenu.setHeaderTitle("Select Actions");
    }

    /**
     * Builds list rows from two parallel lists: titles for the text and raw resource names for the
     * images.
     */
    public class FavouriteAdapter extends BaseAdapter
    {
        Integer cachedPosition;
        Context mcontext;
        Integer initialPosition;
        ArrayList<String> mtitles;
        ArrayList<String> imgs;
        Resources res;
        private LayoutInflater minflater;
        

        public FavouriteAdapter(final Context mcontext, final ArrayList<String> mtitles, final ArrayList<String> imgs) {
            this.minflater = null;
            this.cachedPosition = null;
            this.initialPosition = 0;
            this.mcontext = mcontext;
            this.mtitles = mtitles;
            this.imgs = imgs;
            this.res = mcontext.getResources();
            this.minflater = (LayoutInflater)mcontext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }
        
        @Override
        public int getCount() {
            // The count follows the titles, so imgs must be at least as long or getView throws
            // IndexOutOfBoundsException.
            return this.mtitles.size();
        }
        
        @Override
        public Object getItem(final int position) {
            return this.mtitles.get(position);
        }
        
        @Override
        public long getItemId(final int position) {
            return position;
        }
        
        @Override
        public View getView(final int position, final View view, final ViewGroup viewGroup) {
            final FavouriteViewHolder favouriteViewHolder = new FavouriteViewHolder();
            // A new row view is inflated on every call.
            final View inflate = this.minflater.inflate(R.layout.listview_item, null);
            favouriteViewHolder.title = (TextView)inflate.findViewById(R.id.list_txt);
            favouriteViewHolder.icon = (ImageView)inflate.findViewById(R.id.list_img);
            favouriteViewHolder.title.setText(this.mtitles.get(position));
            // Image names are stored as raw resource names
            final int identifier = this.res.getIdentifier(this.imgs.get(position), "raw", this.mcontext.getPackageName());
            // getIdentifier returns 0 for an unknown name, and setBackgroundResource(0) clears the
            // background, so a missing image leaves an empty icon.
            favouriteViewHolder.icon.setBackgroundResource(identifier);
            return inflate;
        }
        
        public class FavouriteViewHolder
        {
            ImageView icon;
            TextView title;
        }
    }
}
