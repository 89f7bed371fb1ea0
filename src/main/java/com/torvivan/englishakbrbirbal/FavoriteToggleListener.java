/*
 * Saves or removes the pager's current item as a favorite when the favorite toggle changes,
 * keeping several preference stores keyed by the same string. Adding writes the list value, text,
 * title and an image prefix under one key; removing deletes that key from the favorite, title and
 * image stores.
 */
package com.torvivan.englishakbrbirbal;

import android.app.Application;
import android.util.Log;
import android.widget.CompoundButton;
import android.widget.Toast;

class FavoriteToggleListener implements CompoundButton.OnCheckedChangeListener {
   final HgViewPager pager;

   FavoriteToggleListener(HgViewPager pager) {
      this.pager = pager;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      String key;
      // A checked state stores the item as a favorite; an unchecked state removes it.
      if(isChecked) {
         // The key joins index and listPos as text, so index 3 with listPos 12 gives "312".
         key = String.valueOf(this.pager.index) + String.valueOf(this.pager.listPos);
         this.pager.favouriteEditor.putString(key, this.pager.listValue);
         // Each commit writes synchronously before the next store is touched.
         this.pager.favouriteEditor.commit();
         this.pager.sahityaEditor.putString(key, this.pager.unusedText);
         this.pager.sahityaEditor.commit();
         this.pager.krutiEditor.putString(key, this.pager.title);
         this.pager.krutiEditor.commit();
         // The stored image prefix is the saved "Letter" value followed by the 1-based pos, so pos
         // 4 appends 5.
         this.pager.letterPrefix = this.pager.letterPrefs.getString("Letter", null) + (1 + this.pager.pos);
         this.pager.imagesEditor.putString(key, this.pager.letterPrefix);
         this.pager.imagesEditor.commit();
         Log.d("Added Item: ", key);
         Toast.makeText(this.pager.getApplication(), "Added To Favorites", Toast.LENGTH_SHORT).show();
      } else {
         key = String.valueOf(this.pager.index) + String.valueOf(this.pager.listPos);
         this.pager.favouriteEditor.remove(key);
         this.pager.favouriteEditor.commit();
         this.pager.krutiEditor.remove(key);
         this.pager.krutiEditor.commit();
         this.pager.imagesEditor.remove(key);
         this.pager.imagesEditor.commit();
         Toast.makeText(this.pager.getApplication(), "Removed From Favorites", Toast.LENGTH_SHORT).show();
      }
   }
}
