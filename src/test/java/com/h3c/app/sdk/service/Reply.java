/*
 * Waits for the answer one service call gives its callback. Reply implements all three callback
 * interfaces, so the same object works for ISDKCallBack, EspsCallBack and IFlutterSDKCallBack
 * calls. Every callback puts one object into a blocking queue: a result for success, or an enum
 * code for failure. success() and failure() take the next object, wait up to 20 seconds, and raise
 * AssertionError when it is missing or of the other kind.
 */
package com.h3c.app.sdk.service;

import com.h3c.app.sdk.entity.CallResultEntity;
import com.h3c.app.sdk.entity.esps.EspsResult;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/** The answer a service gives the callback of one call, waited for. */
@SuppressWarnings("rawtypes")
final class Reply implements ISDKCallBack, EspsCallBack, IFlutterSDKCallBack {

    /**
     * Marks a success with a null result. LinkedBlockingQueue rejects null elements, and a null
     * from poll already means timeout.
     */
    private static final Object NOTHING = new Object();
    /**
     * Unbounded. Each callback adds one answer and each success or failure removes one, in arrival
     * order.
     */
    private final BlockingQueue<Object> answers = new LinkedBlockingQueue<Object>();

    @Override
    public void onSuccess(CallResultEntity result) {
        answers.add(result != null ? result : NOTHING);
    }

    @Override
    public void onSuccess(EspsResult result) {
        answers.add(result != null ? result : NOTHING);
    }

    @Override
    public void onSuccess(String json) {
        answers.add(json != null ? json : NOTHING);
    }

    @Override
    public void onFailure(RetCodeEnum retCode, String errorMsg) {
        // Failures are queued as their enum code, which is how success() and failure() tell the
        // outcomes apart.
        answers.add(retCode);
    }

    @Override
    public void onFailure(EspsRetCodeEnum errCode, String errMsg) {
        answers.add(errCode);
    }

    /** The result the call succeeded with (null when it succeeded with none). */
    @SuppressWarnings("unchecked")
    <T> T success() throws InterruptedException {
        Object answer = next();
        if (answer instanceof Enum) {
            throw new AssertionError("failed with " + answer);
        }
        // The cast is unchecked. A wrong T at the call site surfaces as a ClassCastException where
        // the value is used.
        return answer == NOTHING ? null : (T) answer;
    }

    /** The code the call failed with. */
    Enum<?> failure() throws InterruptedException {
        Object answer = next();
        if (!(answer instanceof Enum)) {
            throw new AssertionError("succeeded with " + answer);
        }
        return (Enum<?>) answer;
    }

    private Object next() throws InterruptedException {
        // Waits at most 20 seconds. poll returns null only on timeout, because nulls are never
        // queued.
        Object answer = answers.poll(20, TimeUnit.SECONDS);
        if (answer == null) {
            throw new AssertionError("no answer");
        }
        return answer;
    }
}
