/*
 * Handler for JibinglistActivity that handles no message codes: handleMessage has only a default
 * branch, so every message is dropped.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;

final class JibinglistHandler extends Handler {
    final JibinglistActivity activity;

    JibinglistHandler(
            JibinglistActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            default:
                break;
        }
    }
}
