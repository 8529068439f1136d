/*
 * Holds one body, fixed at construction, that is handed to Callback.onSuccess; toString prints
 * that body.
 */
package com.h3c.magic.app.mvp.model.callback;

public final class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }

    @Override
    public String toString() {
        return "Response{" +
                "body=" + body +
                '}';
    }
}
