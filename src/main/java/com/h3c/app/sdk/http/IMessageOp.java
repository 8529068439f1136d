package com.h3c.app.sdk.http;

/**
 * 消息
 */
public interface IMessageOp<E> {
    // Queue methods
    boolean addMessage(E message);
    /**
     * Counterpart of addMessage, which reports acceptance as a boolean.
     */
    E removeMessage();

    // Other methods
    void clearMessage();
    int messageSize();
}
