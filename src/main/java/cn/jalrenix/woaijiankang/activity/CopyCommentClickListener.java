/*
 * Copies the text of the comment last tapped to the clipboard. It runs from the comment popup,
 * closes that popup, and confirms with a short toast.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.Toast;

final class CopyCommentClickListener implements View.OnClickListener {

	final PingLunListActivity activity;
	
	CopyCommentClickListener(PingLunListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
		activity.commentPopup.dismiss();
		// This is the older android.text.ClipboardManager, whose setText takes plain text.
		ClipboardManager cmb = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
		// selectedPosition is the row last tapped, set by CommentItemClickListener before the popup opens.
		cmb.setText(activity.items.get(activity.selectedPosition).getContent());
		Toast.makeText(activity.activity, "内容已复制",
				Toast.LENGTH_SHORT).show();
	}

}
