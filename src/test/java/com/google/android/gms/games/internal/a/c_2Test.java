/*
 * Checks that c_2 rebuilds a b_2 from a parcel. The parcel comes both from b_2's own writeToParcel
 * and from a hand-built parcel with shuffled ids, an unknown id and absent fields.
 */
package com.google.android.gms.games.internal.a;

import static org.junit.Assert.assertEquals;

import android.net.Uri;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class c_2Test {
   private static final Uri U = Uri.parse("content://x/1");

   @Test
   public void entityReadsBackEqual() {
      b_2 entity = new b_2("id", "name", 42L, U, null, Uri.parse("http://y"));
      Parcel p = Parcel.obtain();
      entity.writeToParcel(p, 0);
      p.setDataPosition(0);
      // Relies on b_2's equals comparing all six fields.
      assertEquals(entity, new c_2().createFromParcel(p));
      p.recycle();
   }

   @Test
   public void fieldsInAnyOrderAndUnknownIdsAreSkipped() {
      Parcel p = Parcel.obtain();
      int start = SafeParcelWriter.beginObjectHeader(p);
      // Written first with id 6, it must end up as the sixth constructor argument. Ids 4 and 5 are
      // never written and come back null, and id 99 is skipped.
      SafeParcelWriter.writeParcelable(p, 6, U, 0, false);
      SafeParcelWriter.writeLong(p, 3, 9L);
      SafeParcelWriter.writeString(p, 99, "junk", false);
      SafeParcelWriter.writeString(p, 2, "name", false);
      SafeParcelWriter.writeString(p, 1, "id", false);
      SafeParcelWriter.finishObjectHeader(p, start);
      p.setDataPosition(0);
      assertEquals(new b_2("id", "name", 9L, null, null, U), new c_2().createFromParcel(p));
      p.recycle();
   }
}
