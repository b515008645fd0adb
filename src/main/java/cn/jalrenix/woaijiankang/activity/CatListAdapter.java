/*
 * Feeds FenYuanActivity's category rows to a list and shows only each category's name.
 * activity.catList is read on every call, so replacing that list and calling notifyDataSetChanged
 * is enough to redraw the rows. Rows reuse their inflated views through a CatViewHolder kept in
 * the view's tag.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.CatItem;

public final class CatListAdapter extends BaseAdapter {
	final FenYuanActivity activity;
	
	public CatListAdapter(FenYuanActivity activity) {
		super();
		this.activity = activity;
	}
	
    @Override
    public int getCount() {
        return activity.catList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.catList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        return super.isEnabled(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CatViewHolder holder;
        // A row is inflated only when there is none to recycle. A recycled row brings its holder
        // in the tag, which saves the findViewById lookup.
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.activity).inflate(R.layout.listitem_city, null);
            holder = new CatViewHolder(this);
            holder.nameView = (TextView) convertView.findViewById(R.id.tv);
            convertView.setTag(holder);
        } else {
            holder = (CatViewHolder) convertView.getTag();
        }
        CatItem item = activity.catList.get(position);
        holder.nameView.setText(item.getCat_name());
        return convertView;
    }
}
