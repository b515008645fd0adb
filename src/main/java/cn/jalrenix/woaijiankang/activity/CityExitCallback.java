/*
 * When invoked, it ends the city screen through the activity held by the given CityHandler, with
 * no result set.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.callback.Callback;

final class CityExitCallback implements Callback {
    
    final CityHandler parent;
    
    CityExitCallback(CityHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        // Finishes the activity that owns this CityHandler.
        parent.activity.finish();
    }
    
}
