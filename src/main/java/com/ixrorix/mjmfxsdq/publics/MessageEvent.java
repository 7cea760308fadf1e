package com.ixrorix.mjmfxsdq.publics;

/**
 * An EventBus message between screens, told apart by its code.
 */
public class MessageEvent {
    private int mCode;

    public MessageEvent(int code) {
        mCode = code;
    }

    public int getCode() {
        return mCode;
    }
}
