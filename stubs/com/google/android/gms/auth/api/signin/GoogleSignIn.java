// Stand-in for Google's sign-in service (play-services-auth): hands out clients for this device,
// which has no Google account until an interactive sign-in has succeeded.
package com.google.android.gms.auth.api.signin;

import android.content.Context;

public final class GoogleSignIn {
    /**
     * The account of the last successful interactive sign-in, null while there was none.
     */
    static GoogleSignInAccount signedIn;

    private GoogleSignIn() {
    }

    /**
     * Ignores both arguments, which the real getClient uses.
     */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient();
    }
}
