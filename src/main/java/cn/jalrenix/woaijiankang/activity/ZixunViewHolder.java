/*
 * Holds one news row's title, description and image views, so recycled rows skip findViewById
 * lookups.
 */
package cn.jalrenix.woaijiankang.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class ZixunViewHolder {
	public TextView title;
    public TextView subtitle;
    public ImageView image;
    
    final ZixunListAdapter adapter;
    
    public ZixunViewHolder(ZixunListAdapter adapter) {
        this.adapter = adapter;
    }
}
