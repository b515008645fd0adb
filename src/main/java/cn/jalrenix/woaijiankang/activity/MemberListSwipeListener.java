/*
 * Reacts to the swipe list: a refresh only closes any opened rows, and tapping a row opens the
 * member edit screen for that user.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;

import cn.jalrenix.woaijiankang.data.User;
import cn.jalrenix.woaijiankang.swipelistview.SwipeItemListener;

final class MemberListSwipeListener extends SwipeItemListener
{
	MemberListSwipeListener(MemberListActivity memberListActivity)
	{
		this.activity = memberListActivity;
	}

	
	@Override
	public void onRefresh()
	{
		activity.listView.closeOpenedItems();
	}

	
	@Override
	public void onItemClick(int pos)
	{
		User user = activity.users.get(pos);
        Intent intent = new Intent(activity.activity, MemEditActivity.class);
        intent.putExtra("item", user);
        // Request code 10 lets the activity recognise the result coming back from this edit
        // screen.
        activity.startActivityForResult(intent, 10);
	}
	
	private final MemberListActivity activity;
}
