// Stand-in for Google's sign-in service (play-services-auth): reads the answer of the sign-in
// screen. An Intent carrying a GoogleSignInAccount as extra "googleSignInAccount" is a success,
// which silentSignIn remembers; any other answer fails with its "googleSignInStatus" extra, or
// with a status that has no message.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

/**
 * A concrete class here; the real GoogleSignInApi is an interface.
 */
public class GoogleSignInApi {
    public static final String EXTRA_ACCOUNT = "googleSignInAccount";
    public static final String EXTRA_STATUS = "googleSignInStatus";

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        GoogleSignInAccount account = data == null ? null : (GoogleSignInAccount) data.getParcelableExtra(EXTRA_ACCOUNT);
        if (account != null) {
            GoogleSignIn.signedIn = account;
            return new GoogleSignInResult(account, Status.RESULT_SUCCESS);
        }
        Status status = data == null ? null : (Status) data.getParcelableExtra(EXTRA_STATUS);
        return new GoogleSignInResult(null, status != null ? status : new Status(CommonStatusCodes.CANCELED));
    }
}
