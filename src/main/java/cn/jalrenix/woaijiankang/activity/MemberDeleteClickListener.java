package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

final class MemberDeleteClickListener implements View.OnClickListener
{
	MemberDeleteClickListener(MemberListAdapter memberListAdapter, int pos)
	{
		this.adapter = memberListAdapter;
		this.position = pos;
	}

	
	@Override
	public void onClick(View v)
	{
		PreferenceStore ps = new PreferenceStore(adapter.activity.context);
		Map<String, String> params = new HashMap<String, String>();
		params.put("city_id", ps.getString("city_id"));
		params.put("f_id", ps.getString("f_id"));
		params.put("member_id", adapter.activity.users.get(position).getMember_id());
		ApiBase.requestWithParams(adapter.activity.context, params, "delMember", "user", 2, adapter.activity.handler);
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
