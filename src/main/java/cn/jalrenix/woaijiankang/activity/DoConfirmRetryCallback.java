package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class DoConfirmRetryCallback implements Callback {
    
    final DoConfirmMessageHandler parent;

    DoConfirmRetryCallback(DoConfirmMessageHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        // Repeats the doConfirm request with the activity's unitId, schId and depId.
        parent.activity.requestConfirm();
    }
    
}
