// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth), which no registry serves and
// which is a sign-in service: not rebuilt. One-tap sign-in is never available here, so the
// app's own login screen is used. The listener of a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
