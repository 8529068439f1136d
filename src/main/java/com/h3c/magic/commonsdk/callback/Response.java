/*
 * Holds one response body of any type, which may be null, for Callback.onResponse.
 */
package com.h3c.magic.commonsdk.callback;

public final class Response<T> {
    private final T body;

    public Response(T body) {
        this.body = body;
    }

    public T getBody() {
        return body;
    }

    @Override public String toString() {
        return "Response{" +
                "body=" + body +
                '}';
    }
}
