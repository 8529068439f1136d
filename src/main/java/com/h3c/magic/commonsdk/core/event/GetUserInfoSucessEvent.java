/*
 * Event wrapping one AccountEntity, handed in through the constructor and held in a public field.
 */
package com.h3c.magic.commonsdk.core.event;

import com.h3c.app.sdk.entity.AccountEntity;

public class GetUserInfoSucessEvent {
    public AccountEntity account;

    public GetUserInfoSucessEvent(AccountEntity account) {
        this.account = account;
    }
}
