// Stand-in for RxErrorHandler (me.jessyan.rxerrorhandler), which no registry serves: receives the
// errors of the subscribers.
package me.jessyan.rxerrorhandler.handler.listener;

import android.content.Context;

public interface ResponseErrorListener {
    ResponseErrorListener EMPTY = (context, t) -> { };

    void handleResponseError(Context context, Throwable t);
}
