/*
 * Builds each row of HealListActivity's list from activity.items. getView joins the row's entries
 * into one HTML string and renders it with Html.fromHtml. The count and lookups read the list
 * live, so the adapter must be notified after items changes.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.HealthItem;

/**
 * One row per broadcast in activity.items: each entry's title in bold above its content.
 */
public final class HealthListAdapter extends BaseAdapter {
	final HealListActivity activity;
	private LayoutInflater inflater;

	public HealthListAdapter(HealListActivity activity, Context context) {
		this.activity = activity;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.listitem_health, null);
		}
		// Rebuilt on every bind, so a recycled row never keeps text from another position.
		StringBuilder html = new StringBuilder();
		for (HealthItem item : activity.items.get(position).getHealthItem()) {
			// Entries after the first are set apart by a blank line. With two entries the result
			// is <b>T1</b><br/>C1<br/><br/><b>T2</b><br/>C2.
			if (html.length() > 0) {
				html.append("<br/><br/>");
			}
			// Title and content are HTML-escaped, so markup in server text shows literally;
			// String.valueOf turns a null into the text "null".
			html.append("<b>").append(TextUtils.htmlEncode(String.valueOf(item.getTitle()))).append("</b><br/>")
					.append(TextUtils.htmlEncode(String.valueOf(item.getContent())));
		}
		((TextView) convertView.findViewById(R.id.tv_content)).setText(Html.fromHtml(html.toString()));
		return convertView;
	}
}
