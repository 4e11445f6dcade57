/*
 * Equality, hashing and text all go through static helpers that take any a_2, so they compare
 * values through the getters rather than by class. The copy constructor reads getters b() to g()
 * in that order, and a() returns this same instance because every field is already final.
 */
package com.google.android.gms.games.internal.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import java.util.Arrays;
import java.util.Objects;

/**
 * Stand-in for the unserved entity behind a_2 that c_2 builds and d_2 freezes to: it holds the six
 * values and parcels them as fields 1 to 6 (strings 1 and 2, long 3, Uris 4 to 6).
 */
public final class b_2 implements a_2 {
   public static final Parcelable.Creator CREATOR = new c_2();
   private final String a;
   private final String b;
   private final long c;
   private final Uri d;
   private final Uri e;
   private final Uri f;

   b_2(String first, String second, long value, Uri firstUri, Uri secondUri, Uri thirdUri) {
      this.a = first;
      this.b = second;
      this.c = value;
      this.d = firstUri;
      this.e = secondUri;
      this.f = thirdUri;
   }

   public b_2(a_2 other) {
      this(other.b(), other.c(), other.d(), other.e(), other.f(), other.g());
   }

   /**
    * Equal when other is any a_2 with the same six values.
    */
   static boolean a(a_2 self, Object other) {
      if (!(other instanceof a_2)) {
         return false;
      }
      if (self == other) {
         return true;
      }
      a_2 that = (a_2)other;
      return Objects.equals(self.b(), that.b()) && Objects.equals(self.c(), that.c())
            && self.d() == that.d() && Objects.equals(self.e(), that.e())
            && Objects.equals(self.f(), that.f()) && Objects.equals(self.g(), that.g());
   }

   static int a(a_2 self) {
      return Arrays.hashCode(new Object[]{self.b(), self.c(), self.d(), self.e(), self.f(), self.g()});
   }

   static String b(a_2 self) {
      return "b_2{" + self.b() + ", " + self.c() + ", " + self.d() + ", " + self.e() + ", "
            + self.f() + ", " + self.g() + "}";
   }

   @Override
   public final Object a() {
      // Already frozen.
      return this;
   }

   @Override
   public final String b() {
      return this.a;
   }

   @Override
   public final String c() {
      return this.b;
   }

   @Override
   public final long d() {
      return this.c;
   }

   @Override
   public final Uri e() {
      return this.d;
   }

   @Override
   public final Uri f() {
      return this.e;
   }

   @Override
   public final Uri g() {
      return this.f;
   }

   @Override
   public final int describeContents() {
      return 0;
   }

   @Override
   public final boolean equals(Object other) {
      return a(this, other);
   }

   @Override
   public final int hashCode() {
      return a(this);
   }

   @Override
   public final String toString() {
      return b(this);
   }

   /**
    * Writes the layout c_2 reads.
    */
   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int start = SafeParcelWriter.beginObjectHeader(parcel);
      SafeParcelWriter.writeString(parcel, 1, this.a, false);
      SafeParcelWriter.writeString(parcel, 2, this.b, false);
      SafeParcelWriter.writeLong(parcel, 3, this.c);
      SafeParcelWriter.writeParcelable(parcel, 4, this.d, flags, false);
      SafeParcelWriter.writeParcelable(parcel, 5, this.e, flags, false);
      SafeParcelWriter.writeParcelable(parcel, 6, this.f, flags, false);
      SafeParcelWriter.finishObjectHeader(parcel, start);
   }
}
