/*
 * Handles the delete button of one favourite row: it sends a doMark request with type 1 for the
 * row's doctor and removes the row locally without waiting for the reply.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

final class CollectionDeleteClickListener implements View.OnClickListener {

    final CollectionListAdapter adapter;

    private final int position;

    CollectionDeleteClickListener(CollectionListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
    	//取消收藏
        adapter.activity.selectedPosition = position;
        PreferenceStore mStore = new PreferenceStore(adapter.activity.activity);
        Map<String, String> dataMap = new HashMap<String, String>();
    	dataMap.put("city_id", mStore.getString("city_id"));
		dataMap.put("f_id", mStore.getString("f_id"));
		dataMap.put("type", "1");
		dataMap.put("type_id",
				adapter.activity.collectionList.get(position)
						.getDoctor_id());
		// Message code 2 routes the reply to the handler's unfavourite branch, which shows the
		// server text and reloads the list unless status is positive.
		ApiBase.requestWithParams(adapter.activity.activity, dataMap, "doMark",
				"user", 2, adapter.activity.handler);
		// The doctor id was read above before this removal; afterwards the same index points at
		// the next favourite.
		adapter.activity.collectionList.remove(adapter.activity.selectedPosition);
		adapter.notifyDataSetChanged();
		//实现删除所选项后的刷新显示
        if (adapter.activity.listView != null) {
            adapter.activity.listView.refresh();
        }

    }
    
}
