/*
 * Draws FenYuanActivity's class list as a grid of buttons and highlights the one at
 * activity.selectedIndex. Each getView attaches a fresh ClassClickListener bound to that position,
 * so a tap selects that class and requests the department data again.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class ClassGridAdapter extends BaseAdapter {

	final FenYuanActivity activity;
	
	public ClassGridAdapter(FenYuanActivity activity) {
		super();
		this.activity = activity;
	}
    @Override
    public int getCount() {
        return activity.unitList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.activity).inflate(R.layout.grid_itemhospital, null);
        }
        TextView textView = (TextView) convertView.findViewById(R.id.btn);
        RelativeLayout layout = (RelativeLayout) convertView.findViewById(R.id.ll);
        textView.setText(activity.unitList.get(position).getClass_name());
        // The plain background is set first on every call because grid views are recycled. Without
        // it, a view that once held the selected class would keep its highlight.
        layout.setBackgroundResource(R.drawable.bg_heng);
        if (activity.selectedIndex == position) {
            layout.setBackgroundResource(R.drawable.bg_tv_heng);
        }
        textView.setOnClickListener(new ClassClickListener(this, position));
        return convertView;
    }
}
