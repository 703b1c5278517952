/*
 * Relays each name and message pair to one static listener; setting another listener replaces the
 * previous one.
 */
package com.solvobex.onesdk;

import java.util.function.BiConsumer;

public class OneSDK {
    private static BiConsumer<String, String> mListener;

    public static void setMessageListener(BiConsumer<String, String> listener) {
        mListener = listener;
    }

    public static void SendMessage(String name, String msg) {
        // Messages sent while no listener is set are dropped.
        if (mListener != null) {
            mListener.accept(name, msg);
        }
    }
}
