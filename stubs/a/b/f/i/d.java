package a.b.f.i;

import android.support.v4.util.ArrayMap;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Stand-in for an obfuscated support-library internal that no registry serves under this name: a
 * set presized for n, kept as the keys of the support library's ArrayMap (its ArraySet is final).
 */
public class d<E> extends AbstractSet<E> {
    private final ArrayMap<E, Boolean> map;

    public d(int n) {
        map = new ArrayMap<>(n);
    }

    @Override
    public boolean add(E e) {
        return map.put(e, Boolean.TRUE) == null;
    }

    @Override
    public Iterator<E> iterator() {
        return map.keySet().iterator();
    }

    @Override
    public int size() {
        return map.size();
    }
}
