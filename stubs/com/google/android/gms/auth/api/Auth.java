// Stand-in for Google's sign-in service entry point (play-services-auth): this device has no
// Google Play services, so the sign-in answers come from the stand-in GoogleSignInApi.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;

public final class Auth {
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi();

    private Auth() {
    }
}
