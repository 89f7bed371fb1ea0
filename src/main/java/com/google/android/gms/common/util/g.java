/*
 * Builds read-only maps and sets from a fixed number of arguments or from arrays. Each public
 * factory gets an empty backing collection from a private helper, which picks an ArrayMap or
 * ArraySet for up to 256 entries and a HashMap or HashSet beyond that. The factory fills that
 * collection and wraps it with Collections.unmodifiableMap or unmodifiableSet. Array inputs of
 * length zero or one skip the helpers and return Collections.emptyMap, emptySet or a singleton
 * instead. Repeated keys or elements collapse, so a result can hold fewer entries than arguments.
 */
package com.google.android.gms.common.util;

import android.support.v4.util.ArrayMap;
import android.support.v4.util.ArraySet;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class g
{
   /**
    * Pairs array[i] with array2[i] for every index of array. The caller must make sure array2 is
    * at least as long, which the public array overload checks first.
    */
   private static <K, V> Map<K, V> a(final int n, final boolean b, final K[] array, final V[] array2) {
      final Map<K, V> map = b(n, false);
      for (int i = 0; i < array.length; ++i) {
         map.put(array[i], array2[i]);
      }
      return map;
   }
   
   /**
    * Later puts replace earlier ones, so if k and k3 are equal the result holds two entries, with
    * k mapped to v3.
    */
   public static <K, V> Map<K, V> a(final K k, final V v, final K k2, final V v2, final K k3, final V v3) {
      final Map<K, V> map = b(3, false);
      map.put(k, v);
      map.put(k2, v2);
      map.put(k3, v3);
      return Collections.unmodifiableMap(map);
   }
   
   public static <K, V> Map<K, V> a(final K k, final V v, final K k2, final V v2, final K k3, final V v3, final K k4, final V v4, final K k5, final V v5, final K k6, final V v6) {
      final Map<K, V> map = b(6, false);
      map.put(k, v);
      map.put(k2, v2);
      map.put(k3, v3);
      map.put(k4, v4);
      map.put(k5, v5);
      map.put(k6, v6);
      return Collections.unmodifiableMap(map);
   }
   
   /**
    * Unequal lengths throw before anything is built. Two or more pairs go through the sized
    * helper, so 300 pairs get a HashMap of capacity 300.
    */
   public static <K, V> Map<K, V> a(final K[] array, final V[] array2) {
      if (array.length != array2.length) {
         throw new IllegalArgumentException("Key and values array lengths not equal: " + array.length + " != " + array2.length);
      }
      switch (array.length) {
         case 0: {
            return Collections.emptyMap();
         }
         case 1: {
            return Collections.singletonMap(array[0], array2[0]);
         }
         default: {
            return Collections.unmodifiableMap(a(array.length, false, array, array2));
         }
      }
   }
   
   /**
    * Up to 256 elements use an ArraySet; above that a HashSet with capacity n and load factor 1.0,
    * so n elements fit before any resize.
    */
   private static <T> Set<T> a(final int n, final boolean b) {
      if (n <= 256) {
         return new ArraySet<>(n);
      }
      return new HashSet<T>(n, 1.0f);
   }
   
   public static <T> Set<T> a(final T t, final T t2, final T t3) {
      final Set<T> set = a(3, false);
      set.add(t);
      set.add(t2);
      set.add(t3);
      return Collections.unmodifiableSet(set);
   }
   
   /**
    * Lengths two and four fill a sized set by hand, and length three reuses the three-argument
    * overload. For example, a("x", "x") returns an unmodifiable set of size one.
    */
   public static <T> Set<T> a(final T... array) {
      switch (array.length) {
         case 0: {
            return Collections.emptySet();
         }
         case 1: {
            return Collections.singleton(array[0]);
         }
         case 2: {
            final Set<T> set = a(2, false);
            set.add(array[0]);
            set.add(array[1]);
            return Collections.unmodifiableSet(set);
         }
         case 3: {
            return a(array[0], array[1], array[2]);
         }
         case 4: {
            final Set<T> set2 = a(4, false);
            set2.add(array[0]);
            set2.add(array[1]);
            set2.add(array[2]);
            set2.add(array[3]);
            return Collections.unmodifiableSet(set2);
         }
         default: {
            final Set<T> set3 = a(array.length, false);
            Collections.addAll(set3, array);
            return Collections.unmodifiableSet(set3);
         }
      }
   }
   
   /**
    * Same 256-entry split as the set helper: an ArrayMap for small maps, otherwise a HashMap at
    * load factor 1.0.
    */
   private static <K, V> Map<K, V> b(final int n, final boolean b) {
      if (n <= 256) {
         return new ArrayMap<>(n);
      }
      return new HashMap<K, V>(n, 1.0f);
   }
}
