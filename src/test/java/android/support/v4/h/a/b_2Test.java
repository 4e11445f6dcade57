/*
 * Checks, under Robolectric, the AccessibilityNodeProvider obtained from a b_2 subclass. It must
 * hand back the framework node info wrapped by whatever the subclass's a(int) answers.
 */
package android.support.v4.h.a;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.support.v4.view.accessibility.AccessibilityNodeInfoCompat;
import android.view.accessibility.AccessibilityNodeProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class b_2Test {
    @Test
    public void providerHandsOutTheAnsweredNode() {
        final AccessibilityNodeInfoCompat node = AccessibilityNodeInfoCompat.obtain();
        AccessibilityNodeProvider provider = (AccessibilityNodeProvider) new b_2() {
            @Override
            public AccessibilityNodeInfoCompat a(int virtualViewId) {
                // Only id 7 answers; id 8 gives null, and the provider must pass that null
                // through.
                return virtualViewId == 7 ? node : null;
            }
        }.a();
        assertSame(node.getInfo(), provider.createAccessibilityNodeInfo(7));
        assertNull(provider.createAccessibilityNodeInfo(8));
    }
}
