/*
 * Cancel action of the favourites load-failure dialog; it finishes the activity that owns the
 * handler.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class CollectionExitCallback implements Callback {

    final CollectionMessageHandler parent;

    CollectionExitCallback(CollectionMessageHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
    	parent.activity.finish();
    }

}
