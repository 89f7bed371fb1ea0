package a.b.f.i;

import android.support.v4.util.ArrayMap;

/**
 * Stand-in for an obfuscated support-library internal that no registry serves under this name: a
 * map presized for n, handed on to the support library's ArrayMap.
 */
public class b_2<K, V> extends ArrayMap<K, V> {
    public b_2(int n) {
        super(n);
    }
}
