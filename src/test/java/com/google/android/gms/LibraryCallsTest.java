/*
 * Robolectric tests that call classes from the com.google.android.gms packages and assert fixed
 * results for package flags, map and set building, and default values of several types. The
 * install helper registers packages with Robolectric's package manager before a call looks them
 * up. Each test builds its own inputs, so the tests share no state.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.google.android.gms.common.util.e;
import com.google.android.gms.common.util.g;
import com.google.android.gms.internal.ll;
import com.google.android.gms.internal.ml;
import com.google.android.gms.internal.nl;
import com.google.android.gms.internal.pl;
import com.google.android.gms.internal.ql;
import com.google.android.gms.internal.rl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    /**
     * Registers a PackageInfo whose ApplicationInfo carries the given flags through the shadow
     * package manager, so later lookups by that name find it. Both packageName fields get the same
     * name.
     */
    static void install(Context context, String name, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.flags = flags;
        shadowOf(context.getPackageManager()).installPackage(info);
    }

    @Test
    public void stoppedOnlyForAnInstalledStoppedPackage() {
        Context context = RuntimeEnvironment.getApplication();
        install(context, "com.example.stopped", ApplicationInfo.FLAG_STOPPED);
        // This package has FLAG_INSTALLED without FLAG_STOPPED, the contrasting case. The third
        // name below is never installed, so its assertion covers a name the package manager cannot
        // find.
        install(context, "com.example.running", ApplicationInfo.FLAG_INSTALLED);
        assertTrue(e.a(context, "com.example.stopped"));
        assertFalse(e.a(context, "com.example.running"));
        assertFalse(e.a(context, "com.example.unknown"));
    }

    @Test
    public void mapsAreReadOnlyAndLaterKeysWin() {
        // Key "a" appears twice, so three pairs are expected to give two entries, with the later
        // value 3 kept for "a".
        Map<String, Integer> map = g.a("a", 1, "b", 2, "a", 3);
        assertEquals(2, map.size());
        assertEquals(Integer.valueOf(3), map.get("a"));
        assertThrows(UnsupportedOperationException.class, () -> map.put("c", 4));

        Map<String, Integer> fromArrays = g.a(new String[] {"x", "y", "z"}, new Integer[] {1, 2, 3});
        assertEquals(Integer.valueOf(3), fromArrays.get("z"));
        assertEquals(3, fromArrays.size());
        assertThrows(UnsupportedOperationException.class, () -> fromArrays.remove("x"));
        // Map equality compares entries, not map classes, so a one-pair result can be checked
        // against Map.of.
        assertEquals(Map.of("k", 1), g.a(new String[] {"k"}, new Integer[] {1}));
        // Empty key and value arrays are expected to give an empty map, not an error.
        assertTrue(g.a(new String[0], new Integer[0]).isEmpty());
    }

    @Test
    public void unequalArrayLengthsThrow() {
        IllegalArgumentException error = assertThrows(IllegalArgumentException.class,
                () -> g.a(new String[] {"a", "b"}, new Integer[] {1}));
        // The expected message gives the key count first and the value count second, here 2 and 1.
        assertEquals("Key and values array lengths not equal: 2 != 1", error.getMessage());
    }

    @Test
    public void setsCollapseDuplicatesAndAreReadOnly() {
        Set<String> small = g.a("a", "b", "a", "c", "b");
        assertEquals(Set.of("a", "b", "c"), small);
        assertThrows(UnsupportedOperationException.class, () -> small.add("d"));
        // Each i in 0 to 299 becomes i % 290, so 290 to 299 fold back onto 0 to 9, leaving 290
        // distinct values and making 289 the largest.
        Integer[] many = new Integer[300];
        for (int i = 0; i < many.length; i++) {
            many[i] = i % 290;
        }
        Set<Integer> large = g.a(many);
        assertEquals(290, large.size());
        assertTrue(large.contains(289));
    }

    @Test
    public void settingsTakeTheDefaultsType() {
        // Each default has its own boxed type (Boolean, Long, Integer, Float, String), and each is
        // expected to give a result of a different class.
        assertTrue(ll.a("flag", true) instanceof ml);
        assertTrue(ll.a("count", 1L) instanceof nl);
        assertTrue(ll.a("size", 1) instanceof pl);
        assertTrue(ll.a("ratio", 1f) instanceof ql);
        assertTrue(ll.a("name", "x") instanceof rl);
    }
}
