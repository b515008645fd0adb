/*
 * Retry action of DocDetalHandler's failure dialog. It sends the doctor-detail request again using
 * the activity's unit, department and doctor ids, and directs the reply to the activity's handler,
 * which applies it as before.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.DocApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class DocDetalRetryCallback implements Callback {

    final DocDetalHandler handler;

    DocDetalRetryCallback(final DocDetalHandler handler) {
        this.handler = handler;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.jalrenix.woaijiankang.callback.Callback#onResult()
     */
    @Override
    public final void onResult() {
        DocApi.requestDocDetail(handler.activity.activity, handler.activity.unitId, handler.activity.depId, handler.activity.docId,
                handler.activity.handler);
    }
}
