/*
 * Stand-in: a small replacement for the maker's logger library, which can't be had here.
 * It holds only what this library calls, and writes to android.util.Log.
 */
package com.fenrorex.logger;

import android.util.Log;

public class Logger {
    private static final String TAG = "Logger";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
