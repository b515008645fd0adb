/*
 * Cancel action of the booking load-failure dialog; it finishes the confirmation activity instead
 * of retrying.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class DoConfirmExitCallback implements Callback {
    
    final DoConfirmMessageHandler parent;
    
    DoConfirmExitCallback(DoConfirmMessageHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        parent.activity.finish();
    }
    
}
