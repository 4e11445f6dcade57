package com.google.android.gms.games.internal.a;

import android.net.Uri;
import android.os.Parcelable;

/**
 * Stand-in for the unserved interface that b_2 and the row view d_2 share: two strings, a long
 * and three Uris, plus a() for a frozen copy.
 */
public interface a_2 extends Parcelable {
   Object a();

   String b();

   String c();

   long d();

   Uri e();

   Uri f();

   Uri g();
}
