package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.api.DepartmentApi;

/**
 * Selects a class in the grid and reloads its departments.
 */
final class ClassClickListener implements View.OnClickListener {
	final ClassGridAdapter adapter;
	private final int position;
	
	ClassClickListener(ClassGridAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// selectedIndex and classId are set before the request, so the highlight and the reply
		// parsing use the new class.
		adapter.activity.selectedIndex = position;
		adapter.activity.classId = adapter.activity.unitList.get(position).getClass_id();
		adapter.activity.gridAdapter.notifyDataSetChanged();
		// Only unitId is sent. The class is applied when the reply is parsed, through classId.
		DepartmentApi.requestDepList(adapter.activity.activity, adapter.activity.unitId,
				adapter.activity.handler);
	}
}
