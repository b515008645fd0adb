package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.DocApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class DoConfirmRetryCallback implements Callback {
    
    final DoConfirmMessageHandler parent;

    DoConfirmRetryCallback(DoConfirmMessageHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        // Repeats the detail request with the activity's unitId, depId and schId.
        DocApi.requestDocDetail(parent.activity.activity, parent.activity.unitId, parent.activity.depId, parent.activity.schId, parent.activity.handler);
    }
    
}
