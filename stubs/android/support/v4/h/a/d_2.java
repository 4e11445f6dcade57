package android.support.v4.h.a;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Stand-in for the unserved neighbour of b_2 that builds the platform provider for API 19+:
 * c_2's provider, with the focus lookup forwarded to the bridge a_2 as well.
 */
class d_2 {

    interface a_2 extends c_2.a_2 {
        Object b(int focus);
    }

    static Object a(final a_2 bridge) {
        return new c_2.Provider(bridge) {
            public AccessibilityNodeInfo findFocus(int focus) {
                return (AccessibilityNodeInfo) bridge.b(focus);
            }
        };
    }
}
