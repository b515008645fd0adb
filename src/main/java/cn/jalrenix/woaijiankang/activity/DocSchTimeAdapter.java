/*
 * List adapter over DocDetalActivity.schList. The list is read live on every call rather than
 * copied, so the activity must call notifyDataSetChanged after replacing it. Each row shows an
 * entry's date and its tip text, and the tip is coloured orange when the entry's state is "0".
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;

public final class DocSchTimeAdapter extends BaseAdapter {

    final DocDetalActivity activity;
    private LayoutInflater inflater;

    public DocSchTimeAdapter(final DocDetalActivity activity, final Context context) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(context);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getCount()
     */
    @Override
    public final int getCount() {
        // schList must be non-null whenever the list view asks for a count.
        return activity.schList.size();
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItem(int)
     */
    @Override
    public final Object getItem(final int position) {
        return activity.schList.get(position);
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getItemId(int)
     */
    @Override
    public final long getItemId(final int position) {
        // A row's id is simply its position.
        return position;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.Adapter#getView(int, android.view.View, android.view.ViewGroup)
     */
    @Override
    public final View getView(final int position, final View convertView, final ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused. Because of that, the
        // orange colour set below never carries over into another row.
        View v = inflater.inflate(R.layout.listitem_schtime, null);
        TextView tv = (TextView) v.findViewById(R.id.tv);
        tv.setText(activity.schList.get(position).getDate());
        TextView statusView = (TextView) v.findViewById(R.id.tv_status);
        // The null check runs first. Any state other than "0", including null, keeps the layout's
        // default text colour.
        if (activity.schList.get(position).getY_state() != null && activity.schList.get(position).getY_state().equals("0")) {
            statusView.setTextColor(activity.getResources().getColor(R.color.orange));
        }
        statusView.setText(activity.schList.get(position).getY_tips());

        return v;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.BaseAdapter#isEnabled(int)
     */
    @Override
    public final boolean isEnabled(final int position) {
        // Rows whose view type is 1 report themselves as disabled. Every other type falls back to
        // BaseAdapter, which enables all items.
        final int type = getItemViewType(position);
        switch (type) {
            case 1:
                return false;// 不让你点击
            default:
                return super.isEnabled(position);
        }
    }
}
