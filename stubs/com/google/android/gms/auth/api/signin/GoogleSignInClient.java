// Stand-in for Google's sign-in client (play-services-auth): silent sign-in succeeds only with the
// account of an earlier interactive sign-in, and fails with status 4 (sign-in required) otherwise.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient {
    /**
     * The action of the sign-in screen; it answers through GoogleSignInApi's extras.
     */
    public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.SIGN_IN";

    GoogleSignInClient() {
    }

    /**
     * Never contacts a server: the answer comes from the remembered account alone.
     */
    public Task<GoogleSignInAccount> silentSignIn() {
        if (GoogleSignIn.signedIn != null) {
            return new Task<>(GoogleSignIn.signedIn, null);
        }
        return new Task<>(null, new ApiException(new Status(CommonStatusCodes.SIGN_IN_REQUIRED)));
    }

    public Intent getSignInIntent() {
        return new Intent(ACTION_SIGN_IN);
    }
}
