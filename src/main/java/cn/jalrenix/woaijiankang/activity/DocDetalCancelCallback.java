/*
 * Cancel action of the retry dialog that DocDetalHandler shows. It reaches the detail activity
 * through the handler it was built with and finishes that activity.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class DocDetalCancelCallback implements Callback {

    final DocDetalHandler handler;

    DocDetalCancelCallback(final DocDetalHandler handler) {
        this.handler = handler;
    }

    /*
     * (non-Javadoc)
     * 
     * @see cn.jalrenix.woaijiankang.callback.Callback#onResult()
     */
    @Override
    public final void onResult() {
        handler.activity.finish();
    }
}
