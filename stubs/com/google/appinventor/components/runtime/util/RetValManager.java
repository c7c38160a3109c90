// Plain stand-in for App Inventor's RetValManager, the channel that carries errors to the
// companion (REPL) on a computer; no companion is here, so an error is written to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
    public static void sendError(String error) {
        Log.e("RetValManager", String.valueOf(error));
    }
}
