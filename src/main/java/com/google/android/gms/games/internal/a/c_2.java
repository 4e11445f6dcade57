/*
 * Rebuilds a b_2 from a safe-parcel stream by reading field headers until it reaches the end
 * offset given by the object header. Ids 1 and 2 fill two strings, id 3 a long, and ids 4 to 6
 * three Uris built through Uri.CREATOR. Unknown ids are skipped, so parcels that carry extra ids
 * still parse. Fields that never appear stay null or 0L, and ensureAtEnd fails the read if the
 * position does not land exactly on the end offset.
 */
package com.google.android.gms.games.internal.a;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
      String firstString = null;
      String secondString = null;
      Uri firstUri = null;
      Uri secondUri = null;
      Uri thirdUri = null;
      long longValue = 0L;

      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
         switch(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
         case 1:
            firstString = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
            break;
         case 2:
            secondString = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createString(parcel, header);
            break;
         case 3:
            longValue = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readLong(parcel, header);
            break;
         case 4:
            firstUri = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            break;
         case 5:
            secondUri = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            break;
         case 6:
            thirdUri = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            break;
         default:
            com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
      // The constructor takes the long third, between the two strings and the three Uris, which is
      // not the field-id order used above.
      return new b_2(firstString, secondString, longValue, firstUri, secondUri, thirdUri);
   }

   @Override
   public final Object[] newArray(int size) {
      return new b_2[size];
   }
}
