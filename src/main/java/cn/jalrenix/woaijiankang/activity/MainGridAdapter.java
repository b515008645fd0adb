/*
 * Adapter for MainActivity's menu grid. It shows one cell per entry in the static menuTitles
 * array, each with that title and the icon at the same index of iconIds, so iconIds needs at least
 * as many entries as menuTitles.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class MainGridAdapter extends BaseAdapter
{

	public final int getCount()
	{
		return MainActivity.menuTitles.length;
	}

	/**
	 * Items carry no data object or id, and MainGridItemClickListener routes taps by position
	 * alone.
	 */
	public final Object getItem(int position)
	{
		return null;
	}

	public final long getItemId(int position)
	{
		return 0L;
	}

	public final View getView(int position, View convertView, ViewGroup parent)
	{
		// A recycled cell is reused and grid_item is inflated only when none is given. Title and
		// icon are set every time, so a reused cell shows its new position.
		if (convertView == null)
			convertView = LayoutInflater.from(activity.self).inflate(R.layout.grid_item, null);
		TextView titleView = (TextView)convertView.findViewById(R.id.title);
		ImageView iconView = (ImageView)convertView.findViewById(R.id.icon);
		titleView.setText(MainActivity.menuTitles[position]);
		iconView.setImageResource(MainActivity.iconIds[position]);
		return convertView;
	}

	final MainActivity activity;

	public MainGridAdapter(MainActivity activity)
	{
		this.activity = activity;
	}
}
