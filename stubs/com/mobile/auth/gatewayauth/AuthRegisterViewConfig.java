// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth), which no registry serves and
// which is a sign-in service: not rebuilt. One-tap sign-in is never available here, so the
// app's own login screen is used. A view added to the sign-in page.
package com.mobile.auth.gatewayauth;

import android.view.View;

public class AuthRegisterViewConfig {

    public static class Builder {

        public Builder setView(View view) {
            return this;
        }

        public Builder setRootViewId(int rootViewId) {
            return this;
        }

        public AuthRegisterViewConfig build() {
            return new AuthRegisterViewConfig();
        }
    }
}
