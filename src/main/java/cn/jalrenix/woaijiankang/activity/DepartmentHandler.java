/*
 * Applies a hospital's department reply to FenYuanActivity. Code 1 is the first load: it fills the
 * class list, selects the first class, parses that class's categories and the yuyue text, and
 * shows the class grid only when there is more than one class. Code 2 is the reply after a class
 * tap and replaces only the categories.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jalrenix.woaijiankang.api.DepartmentApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

final class DepartmentHandler extends Handler {
	final FenYuanActivity activity;
	
	DepartmentHandler(FenYuanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 1:
			if (!CommonUtils.isEmpty((String) msg.obj)) {
				activity.unitList = DepartmentApi
						.parseUnitList((String) msg.obj);
				// The first class becomes the default, so the first categories shown belong to
				// unitList's first entry.
				activity.classId = activity.unitList.get(0).getClass_id();
				activity.catList = DepartmentApi.parseCatList(
						(String) msg.obj, activity.classId);
				String yuyue = DepartmentApi
						.parseYuyueTime((String) msg.obj);

				if (!CommonUtils.isEmpty(yuyue)) {
					activity.keView.setText(yuyue);
				} else {
					activity.keView.setVisibility(View.GONE);
				}

				if (activity.unitList.size() > 1) {
					activity.layoutGrid();
					activity.gridAdapter.notifyDataSetChanged();
				} else {
					activity.scrollView.setVisibility(View.GONE);
				}

				activity.listAdapter.notifyDataSetChanged();
			} else {
				// An empty first reply offers a retry, which asks for the list again, or a cancel,
				// which closes the activity.
				CommonUtils.showConfirmDialog(activity.activity,
						"获取医院科室列表失败，" + "是否重新获取",
						"提示", "确定", "取消",
						new ReloadDepartmentsCallback(this),
						new FinishActivityCallback(this));
			}
			break;
		case 2:
			if (!CommonUtils.isEmpty((String) msg.obj)) {
				// Parsed against activity.classId, which ClassClickListener sets before it sends the
				// request.
				activity.catList = DepartmentApi.parseCatList(
						(String) msg.obj, activity.classId);
				activity.listAdapter.notifyDataSetChanged();
			}
			break;
		}
	}

}
