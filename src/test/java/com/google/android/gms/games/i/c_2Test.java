/*
 * Builds a parcel by hand with SafeParcelWriter. It checks that c_2 reads five fields written out
 * of id order into an a_2 and stops exactly at the object's end.
 */
package com.google.android.gms.games.i;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class c_2Test {
   @Test
   public void readsFiveFieldsAndStopsAtObjectEnd() {
      Parcel p = Parcel.obtain();
      int start = SafeParcelWriter.beginObjectHeader(p);
      // Ids are written in the order 5, 3, 1, 2, 4. The assertions pair ids 1 to 5 with read.a to
      // read.e, so matching goes by id and not by position.
      SafeParcelWriter.writeBooleanArray(p, 5, new boolean[]{true, false}, false);
      SafeParcelWriter.writeBoolean(p, 3, true);
      SafeParcelWriter.writeBoolean(p, 1, true);
      SafeParcelWriter.writeBoolean(p, 2, false);
      SafeParcelWriter.writeBooleanArray(p, 4, new boolean[]{false}, false);
      SafeParcelWriter.finishObjectHeader(p, start);
      int end = p.dataPosition();
      // An int written after the object must be left unread, which the final position check
      // proves.
      p.writeInt(77);
      p.setDataPosition(0);
      a_2 read = (a_2)new c_2().createFromParcel(p);
      assertTrue(read.a);
      assertFalse(read.b);
      assertTrue(read.c);
      assertArrayEquals(new boolean[]{false}, read.d);
      assertArrayEquals(new boolean[]{true, false}, read.e);
      assertEquals(end, p.dataPosition());
      p.recycle();
   }
}
