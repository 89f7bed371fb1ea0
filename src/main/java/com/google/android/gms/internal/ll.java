/*
 * Holds a name and a default value, with static factories that choose a subclass by the default's
 * type. Static state is set once at class load: a new Object, a null reference, a zero count and a
 * permission name string.
 */
package com.google.android.gms.internal;

public class ll<T>
{
   private static final Object a;
   private static sl b;
   private static int c;
   private static String d;
   private T g;
   private String e;
   private T f;
   
   static {
      a = new Object();
      ll.b = null;
      ll.c = 0;
      ll.d = "com.google.android.providers.gsf.permission.READ_GSERVICES";
   }
   
   /**
    * g starts null; e keeps the name and f the default.
    */
   protected ll(final String name, final T defaultValue) {
      super();
      this.g = null;
      this.e = name;
      this.f = defaultValue;
   }
   
   public static ll<Float> a(final String s, final Float n) {
      return new ql(s, n);
   }
   
   public static ll<Integer> a(final String s, final Integer n) {
      return new pl(s, n);
   }
   
   public static ll<Long> a(final String s, final Long n) {
      return new nl(s, n);
   }
   
   public static ll<String> a(final String s, final String s2) {
      return new rl(s, s2);
   }
   
   public static ll<Boolean> a(final String s, final boolean b) {
      return new ml(s, b);
   }
}
