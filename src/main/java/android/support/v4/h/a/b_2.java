/*
 * Lets an object supply accessibility-node callbacks by overriding four methods, and hands the
 * platform a provider object built from them. On class load the static block picks one bridge by
 * SDK level: level 19 and up wraps four callbacks, including focus lookup, levels 16 to 18 wrap
 * three, and older levels build nothing. The no-arg constructor asks that bridge for a provider
 * and stores it, and a() returns it. The bridges turn each AccessibilityNodeInfoCompat result into
 * its getInfo() object before handing it on.
 */
package android.support.v4.h.a;

import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class b_2 {

    /**
     * Fallback bridge for SDK levels below 16; it returns null, so b stays null there.
     */
    static class d_2 implements a_2 {
        d_2() {
        }

        public Object a(b_2 host) {
            return null;
        }
    }

    /**
     * Bridge strategy: builds the provider object for a host, with one instance chosen for the
     * whole class.
     */
    interface a_2 {
        Object a(b_2 host);
    }

    private static class c_2 extends d_2 {
        c_2() {
        }

        /**
         * Fully qualified names are needed here because the nested d_2 and c_2 hide the
         * package-level classes with the same simple names.
         */
        public Object a(final b_2 compat) {
            return android.support.v4.h.a.d_2.a(new android.support.v4.h.a.d_2.a_2() {
                // Maps each node to its getInfo() object in list order, so two nodes give a
                // two-item list; a null list from compat stays null and is not turned into an
                // empty list.
                public List<Object> a(String text, int virtualViewId) {
                    List<android.support.v4.view.accessibility.AccessibilityNodeInfoCompat> list = compat.a(text, virtualViewId);
                    if (list == null) {
                        return null;
                    }
                    List<Object> infos = new ArrayList();
                    int infoCount = list.size();
                    for (int i = 0; i < infoCount; i++) {
                        infos.add(list.get(i).getInfo());
                    }
                    return infos;
                }

                public boolean a(int virtualViewId, int action, Bundle arguments) {
                    return compat.a(virtualViewId, action, arguments);
                }

                // The focus callback exists only in the level-19 bridge; a null node from compat.b
                // becomes null.
                public Object b(int focus) {
                    android.support.v4.view.accessibility.AccessibilityNodeInfoCompat info = compat.b(focus);
                    return info == null ? null : info.getInfo();
                }

                public Object a(int virtualViewId) {
                    android.support.v4.view.accessibility.AccessibilityNodeInfoCompat info = compat.a(virtualViewId);
                    return info == null ? null : info.getInfo();
                }
            });
        }
    }

    private static class b_3 extends d_2 {
        b_3() {
        }

        public Object a(final b_2 compat) {
            // Same wrapping as the level-19 bridge but without the focus callback, so b(int) is
            // never reached through this provider.
            return android.support.v4.h.a.c_2.a(new android.support.v4.h.a.c_2.a_2() {
                public List<Object> a(String text, int virtualViewId) {
                    List<android.support.v4.view.accessibility.AccessibilityNodeInfoCompat> list = compat.a(text, virtualViewId);
                    if (list == null) {
                        return null;
                    }
                    List<Object> infos = new ArrayList();
                    int infoCount = list.size();
                    for (int i = 0; i < infoCount; i++) {
                        infos.add(list.get(i).getInfo());
                    }
                    return infos;
                }

                public boolean a(int virtualViewId, int action, Bundle arguments) {
                    return compat.a(virtualViewId, action, arguments);
                }

                public Object a(int virtualViewId) {
                    android.support.v4.view.accessibility.AccessibilityNodeInfoCompat info = compat.a(virtualViewId);
                    return info == null ? null : info.getInfo();
                }
            });
        }
    }

    /**
     * Chosen once in the static block and shared by every instance.
     */
    private static final a_2 a;
    /**
     * Provider object: built by the bridge, passed in by the caller, or null below SDK 16.
     */
    private final Object b;

    // Picks the provider bridge for the running API level
    static {
        if (Build.VERSION.SDK_INT >= 19) {
            a = new c_2();
        } else if (Build.VERSION.SDK_INT >= 16) {
            a = new b_3();
        } else {
            a = new d_2();
        }
    }

    public b_2() {
        // Passes this to the bridge during construction; the callbacks only reach subclass
        // overrides later, when the provider calls them.
        this.b = a.a(this);
    }

    /**
     * Wraps a provider that already exists, with no bridge involved.
     */
    public b_2(Object provider) {
        this.b = provider;
    }

    /**
     * Default node lookup returns null; subclasses override these four callbacks to supply real
     * nodes.
     */
    public android.support.v4.view.accessibility.AccessibilityNodeInfoCompat a(int virtualViewId) {
        return null;
    }

    public List<android.support.v4.view.accessibility.AccessibilityNodeInfoCompat> a(String text, int virtualViewId) {
        return null;
    }

    /**
     * Default action handler reports false for every action.
     */
    public boolean a(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    public android.support.v4.view.accessibility.AccessibilityNodeInfoCompat b(int focus) {
        return null;
    }

    public Object a() {
        return this.b;
    }
}
