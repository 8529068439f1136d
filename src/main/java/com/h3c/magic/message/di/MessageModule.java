/*
 * A static provider builds a wait dialog on the message view's activity; the class holds no state.
 */
package com.h3c.magic.message.di;

import com.h3c.magic.commonres.dialog.WaitDialog;
import com.h3c.magic.message.mvp.contract.MessageContract;

public abstract class MessageModule {
    static WaitDialog provideWaitDialog(MessageContract.View view){
        return new WaitDialog(view.getActivity());
    }
}
