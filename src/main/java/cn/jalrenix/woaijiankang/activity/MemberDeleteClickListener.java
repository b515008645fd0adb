/*
 * Deletes one member when its row's delete button is tapped. It sends a delMember request with the
 * stored city and family ids plus the member's id, then drops the row at once without waiting for
 * the reply, which goes to the activity's handler.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

final class MemberDeleteClickListener implements View.OnClickListener
{
	MemberDeleteClickListener(MemberListAdapter adapter, int position)
	{
		this.adapter = adapter;
		this.position = position;
	}

	
	@Override
	public void onClick(View v)
	{
		PreferenceStore prefs = new PreferenceStore(adapter.activity.activity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("city_id", prefs.getString("city_id"));
		params.put("f_id", prefs.getString("f_id"));
		// Read before the removal below, because the removal shifts every later member down one
		// index.
		params.put("member_id", adapter.activity.users.get(position).getMember_id());
		ApiBase.requestWithParams(adapter.activity.activity, params, "delMember", "user", 2, adapter.activity.handler);
		adapter.activity.users.remove(position);
		adapter.notifyDataSetChanged();
		if (adapter.activity.listView != null)
		{
			adapter.activity.listView.closeOpenedItems();
		}
	}
	
	final MemberListAdapter adapter;
    private final int position;
}
