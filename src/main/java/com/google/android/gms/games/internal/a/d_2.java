/*
 * Exposes one row of a DataHolder through interface a_2. Each value is read from the column whose
 * name sits in a field of the e object passed to the constructor: b and c read strings, d reads a
 * long, and e, f and g parse Uris. a() builds a b_2 from this row, and writeToParcel parcels that
 * b_2. equals, hashCode and toString delegate to static helpers on b_2.
 */
package com.google.android.gms.games.internal.a;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.data.DataHolder;

public final class d_2 extends com.google.android.gms.common.data.DataBufferRef implements a_2 {
   private final e c;

   public d_2(DataHolder holder, int row, e columns) {
      super(holder, row);
      this.c = columns;
   }

   @Override
   public final Object a() {
      return new b_2(this);
   }

   @Override
   public final String b() {
      return getString(this.c.s);
   }

   @Override
   public final String c() {
      return getString(this.c.t);
   }

   @Override
   public final long d() {
      return getLong(this.c.u);
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final Uri e() {
      return parseUri(this.c.v);
   }

   @Override
   public final boolean equals(Object other) {
      return b_2.a(this, other);
   }

   @Override
   public final Uri f() {
      return parseUri(this.c.w);
   }

   @Override
   public final Uri g() {
      return parseUri(this.c.x);
   }

   @Override
   public final int hashCode() {
      return b_2.a(this);
   }

   @Override
   public final String toString() {
      return b_2.b(this);
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      ((b_2)this.a()).writeToParcel(parcel, flags);
   }
}
