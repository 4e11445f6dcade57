/*
 * Checks that d_2, reading row 0 of a DataHolder through the column names passed to e, equals a
 * b_2 built from the same values, and that a() returns an equal object.
 */
package com.google.android.gms.games.internal.a;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.net.Uri;

import com.google.android.gms.common.data.DataHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class d_2Test {
   @Test
   public void rowViewReadsItsRowAndFreezesToAnEqualEntity() {
      String[] cols = {"id", "name", "time", "u1", "u2", "u3"};
      ContentValues row = new ContentValues();
      row.put("id", "p1");
      row.put("name", "Ann");
      row.put("time", 5L);
      row.put("u1", "http://a");
      // The row has no u2 value, so the fifth field is expected to be null; the u1 and u3 strings
      // must come back as parsed Uris.
      row.put("u3", "http://c");
      DataHolder holder = DataHolder.builder(cols).withRow(row).build(0);
      d_2 view = new d_2(holder, 0, new e("id", "name", "time", "u1", "u2", "u3"));
      assertEquals(new b_2("p1", "Ann", 5L, Uri.parse("http://a"), null, Uri.parse("http://c")), view);
      assertEquals(view.a(), view);
      // Releases the holder's data once the checks are done.
      holder.close();
   }
}
