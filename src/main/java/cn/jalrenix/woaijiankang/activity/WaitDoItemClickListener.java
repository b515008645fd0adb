/*
 * Opens OrderdetailActivity for a tapped appointment and passes the matching UserYuYueItem under
 * the "item" extra.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class WaitDoItemClickListener implements AdapterView.OnItemClickListener {
	
	final WaitDoListActivity activity;
	
	WaitDoItemClickListener(WaitDoListActivity activity) {
		this.activity = activity;
	}

	public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row 0 maps to no item, so it is ignored and the other rows shift down by one; position 1
		// opens items.get(0).
		if(position!=0){
			Intent intent = new Intent(activity.self,
					OrderdetailActivity.class);
			intent.putExtra("item", activity.items.get(position-1));
			activity.startActivity(intent);
		}
	}

}
