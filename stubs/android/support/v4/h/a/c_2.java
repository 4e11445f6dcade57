package android.support.v4.h.a;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.List;

/**
 * Stand-in for the unserved neighbour of b_2 that builds the platform provider for API 16-18:
 * the provider forwards node creation, text search and actions to the bridge a_2.
 */
class c_2 {

    interface a_2 {
        Object a(int virtualViewId);

        List<Object> a(String text, int virtualViewId);

        boolean a(int virtualViewId, int action, Bundle arguments);
    }

    static class Provider extends AccessibilityNodeProvider {
        private final a_2 bridge;

        Provider(a_2 bridge) {
            this.bridge = bridge;
        }

        public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
            return (AccessibilityNodeInfo) bridge.a(virtualViewId);
        }

        @SuppressWarnings("unchecked")
        public List<AccessibilityNodeInfo> findAccessibilityNodeInfosByText(String text,
                int virtualViewId) {
            return (List) bridge.a(text, virtualViewId);
        }

        public boolean performAction(int virtualViewId, int action, Bundle arguments) {
            return bridge.a(virtualViewId, action, arguments);
        }
    }

    static Object a(a_2 bridge) {
        return new Provider(bridge);
    }
}
