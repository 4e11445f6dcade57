/*
 * Keeps the five values exactly as constructed and only writes them out; nothing in this class
 * reads a parcel back.
 */
package com.google.android.gms.games.i;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Stand-in for the unserved parcelable that c_2 builds: three flags (fields 1 to 3) and two flag
 * arrays (fields 4 and 5).
 */
public final class a_2 implements Parcelable {
   final boolean a;
   final boolean b;
   final boolean c;
   final boolean[] d;
   final boolean[] e;

   public a_2(boolean first, boolean second, boolean third, boolean[] firstArray, boolean[] secondArray) {
      this.a = first;
      this.b = second;
      this.c = third;
      this.d = firstArray;
      this.e = secondArray;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   /**
    * Writes the layout c_2 reads.
    */
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeBoolean(parcel, 1, this.a);
      SafeParcelWriter.writeBoolean(parcel, 2, this.b);
      SafeParcelWriter.writeBoolean(parcel, 3, this.c);
      SafeParcelWriter.writeBooleanArray(parcel, 4, this.d, false);
      SafeParcelWriter.writeBooleanArray(parcel, 5, this.e, false);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
