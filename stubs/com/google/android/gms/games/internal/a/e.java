package com.google.android.gms.games.internal.a;

/**
 * Stand-in for the unserved column set that d_2 reads: the names of the six columns, in the order
 * of a_2's getters b() to g().
 */
public final class e {
   public final String s;
   public final String t;
   public final String u;
   public final String v;
   public final String w;
   public final String x;

   public e(String s, String t, String u, String v, String w, String x) {
      this.s = s;
      this.t = t;
      this.u = u;
      this.v = v;
      this.w = w;
      this.x = x;
   }
}
