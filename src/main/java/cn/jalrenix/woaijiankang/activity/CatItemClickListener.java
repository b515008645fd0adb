/*
 * Opens KeshiActivity for a tapped category row, passing the hospital unit, the selected class and
 * the category's number and name as extras.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalrenix.woaijiankang.data.CatItem;

final class CatItemClickListener implements AdapterView.OnItemClickListener {
	final FenYuanActivity activity;
	
	CatItemClickListener(FenYuanActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent i = new Intent(activity.activity, KeshiActivity.class);
		// position indexes catList directly, the same list CatListAdapter draws, so rows and
		// categories line up.
		CatItem item = activity.catList.get(position);
		i.putExtra("unit_id", activity.unitId);
		// classId holds the class currently selected in the grid.
		i.putExtra("class_id", activity.classId);
		i.putExtra("cat_id", item.getCat_no());
		i.putExtra("cat_name", item.getCat_name());
		activity.startActivity(i);
	}
}
