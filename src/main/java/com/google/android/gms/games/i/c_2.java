/*
 * Rebuilds an a_2 from a safe-parcel stream. It reads the object header to find where the object
 * ends, then loops over field headers: fields 1 to 3 become booleans, fields 4 and 5 become
 * boolean arrays, and any other id is skipped. Fields absent from the parcel keep their defaults
 * of false or null. ensureAtEnd fails the read unless the position lands exactly on the end
 * offset, and newArray supplies typed a_2 arrays for the Parcelable framework.
 */
package com.google.android.gms.games.i;

import android.os.Parcel;
import android.os.Parcelable;

public final class c_2 implements Parcelable.Creator {
   @Override
   public final Object createFromParcel(Parcel parcel) {
      int end = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.validateObjectHeader(parcel);
      boolean[] firstArray = null;
      boolean[] secondArray = null;
      boolean firstFlag = false;
      boolean secondFlag = false;
      boolean thirdFlag = false;

      // Fields may arrive in any order, because the id in each header picks the target, not the
      // field's place in the stream. A repeated id overwrites the value read earlier.
      while(parcel.dataPosition() < end) {
         int header = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readHeader(parcel);
         switch(com.google.android.gms.common.internal.safeparcel.SafeParcelReader.getFieldId(header)) {
         case 1:
            firstFlag = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
            break;
         case 2:
            secondFlag = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
            break;
         case 3:
            thirdFlag = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.readBoolean(parcel, header);
            break;
         case 4:
            firstArray = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBooleanArray(parcel, header);
            break;
         case 5:
            secondArray = com.google.android.gms.common.internal.safeparcel.SafeParcelReader.createBooleanArray(parcel, header);
            break;
         default:
            com.google.android.gms.common.internal.safeparcel.SafeParcelReader.skipUnknownField(parcel, header);
         }
      }

      com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ensureAtEnd(parcel, end);
      return new a_2(firstFlag, secondFlag, thirdFlag, firstArray, secondArray);
   }

   @Override
   public final Object[] newArray(int size) {
      return new a_2[size];
   }
}
