package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

/**
 * Like the back key: the phone screen already closed itself, so it is opened again for the same
 * flow and this screen closes.
 */
final class YzmBackListener implements View.OnClickListener
{
	YzmBackListener(SetyzmActivity activity)
	{
		this.activity = activity;
	}


	@Override
	public void onClick(View v)
	{
		activity.startActivity(new Intent(activity.activity, RegistOneActivity.class).putExtra("type", activity.type));
		activity.finish();
	}

	private final SetyzmActivity activity;
}
