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

	/**
	 * The count comes from menuTitles, so iconIds needs at least as many entries or getView
	 * throws.
	 */
	public final int getCount()
	{
		return MainActivity.menuTitles.length;
	}

	/**
	 * Items carry no data; clicks are handled by position alone.
	 */
	public final Object getItem(int i)
	{
		return null;
	}

	public final long getItemId(int i)
	{
		return 0L;
	}

	public final View getView(int i, View view1, ViewGroup viewgroup)
	{
		// Recycled views are reused, and only their title and icon are reset.
		if (view1 == null)
			view1 = LayoutInflater.from(activity.self).inflate(R.layout.grid_item, null);
		TextView textview = (TextView)view1.findViewById(R.id.title);
		ImageView imageview = (ImageView)view1.findViewById(R.id.icon);
		textview.setText(MainActivity.menuTitles[Integer.valueOf(i).intValue()]);
		imageview.setImageResource(MainActivity.iconIds[Integer.valueOf(i).intValue()]);
		return view1;
	}

	final MainActivity activity;

	public MainGridAdapter(MainActivity activity)
	{
		this.activity = activity;
	}
}
