/*
 * Opens NoticeActivity for the tapped notice and passes the notice object itself as the "item"
 * extra. That putExtra call needs the notice type to be Serializable or Parcelable.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class NoticeListItemClickListener implements AdapterView.OnItemClickListener {

	final NoticeListActivity activity;
	
	NoticeListItemClickListener(NoticeListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		
		Intent intent = new Intent(activity.activity, NoticeActivity.class);
		intent.putExtra("item", activity.notices.get(position));
		activity.startActivity(intent);
	}

}
