/*
 * Provides a new MessageClickDo on each call, with no caching.
 */
package com.h3c.magic.message.app.click;

public class MessageClickModule {

    MessageClickDo provideMessageClickDo(){
        return new MessageClickDo();
    }
}
