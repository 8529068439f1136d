/*
 * Sets the business-logic field of an already constructed UserForgetpwd2Model; the factory calls
 * this right after construction.
 */
package com.h3c.magic.login.mvp.model;

import com.h3c.magic.login.mvp.model.business.UserForgetpwd2BL;

public final class UserForgetpwd2Model_MembersInjector {
    public static void injectUserForgetpwd2BL(UserForgetpwd2Model instance, UserForgetpwd2BL userForgetpwd2BL) {
        instance.userForgetpwd2BL = userForgetpwd2BL;
    }
}
