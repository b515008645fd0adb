package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class WaitDoItemClickListener implements AdapterView.OnItemClickListener {
	
	final WaitDoListActivity activity;
	
	WaitDoItemClickListener(WaitDoListActivity a) {
		activity = a;
	}

	public final void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		// Position 0 has no item; position n opens items[n-1].
		if(arg2!=0){
			Intent intent = new Intent(activity.self,
					OrderdetailActivity.class);
			intent.putExtra("item", activity.items.get(arg2-1));
			activity.startActivity(intent);
		}
	}

}
