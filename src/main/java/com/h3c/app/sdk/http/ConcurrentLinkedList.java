/*
 * First-in, first-out message store for concurrent producers and consumers, backed by a lock-free
 * ConcurrentLinkedQueue.
 */
package com.h3c.app.sdk.http;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 线程安全的消息列表，先进先出
 */
public class ConcurrentLinkedList<E> implements IMessageOp<E> {

    private final ConcurrentLinkedQueue<E> messages = new ConcurrentLinkedQueue<E>();

    @Override
    public boolean addMessage(E message) {
        // Null is refused with false before offer is reached, since offer would throw
        // NullPointerException for it.
        return message != null && messages.offer(message);
    }

    /**
     * 列表为空时返回null
     */
    @Override
    public E removeMessage() {
        return messages.poll();
    }

    @Override
    public void clearMessage() {
        messages.clear();
    }

    @Override
    public int messageSize() {
        // ConcurrentLinkedQueue.size walks the whole queue and may be stale while other threads
        // add or remove items.
        return messages.size();
    }
}
