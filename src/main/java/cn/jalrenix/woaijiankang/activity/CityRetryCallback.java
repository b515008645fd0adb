/*
 * Retry action that asks CityApi for the city list again, with the reply sent to the activity's
 * handler.
 */
package cn.jalrenix.woaijiankang.activity;

import cn.jalrenix.woaijiankang.api.CityApi;
import cn.jalrenix.woaijiankang.callback.Callback;

final class CityRetryCallback implements Callback {
    
    final CityHandler parent;

    CityRetryCallback(CityHandler parent) {
        this.parent = parent;
    }

    @Override
    public void onResult() {
        CityApi.requestCities(parent.activity.context, parent.activity.handler);
    }
    
}
