/*
 * Retry action of the favourites load-failure dialog: it asks CollectionApi for the favourites
 * again, with the reply going to the activity's handler.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.CollectionApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class CollectionRetryCallback implements Callback {
    
    final CollectionMessageHandler parent;

    CollectionRetryCallback(CollectionMessageHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        CollectionApi.requestCollections(parent.activity.activity, parent.activity.handler);
    }

}
