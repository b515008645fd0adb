package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class CommentItemClickListener implements View.OnClickListener {

	final PingLunListAdapter adapter;
	private final int position;
	
	CommentItemClickListener(PingLunListAdapter adapter, int position){
		this.adapter = adapter;
		this.position = position;
	}
	
	@Override
	public void onClick(View v) {
		// selectedPosition is set first so that copy and share act on this row.
		adapter.activity.selectedPosition = position;
		if(adapter.activity.commentPopup.isShowing()){
			adapter.activity.commentPopup.dismiss();
		} else{
			// A negative y offset lifts the popup one row height up from its place below the
			// tapped view.
			adapter.activity.commentPopup.showAsDropDown(v, 0, - adapter.activity.rowHeight);
		}
	}
	
}
