/*
 * Wraps one body of any type in a final field that only the constructor sets; toString prints it
 * inside Response{...}.
 */
package com.h3c.magic.login.mvp.model.callback;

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
