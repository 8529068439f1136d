// Stand-in for the carrier one-tap sign-in SDK (com.mobile.auth), which no registry serves and
// which is a sign-in service: not rebuilt. One-tap sign-in is never available here, so the
// app's own login screen is used. A layout added to the sign-in page.
package com.mobile.auth.gatewayauth;

import com.mobile.auth.gatewayauth.ui.AbstractPnsViewDelegate;

public class AuthRegisterXmlConfig {

    public static class Builder {

        public Builder setLayout(int layoutResId, AbstractPnsViewDelegate delegate) {
            return this;
        }

        public AuthRegisterXmlConfig build() {
            return new AuthRegisterXmlConfig();
        }
    }
}
