/*
 * Caches the name TextView of a category row so that a recycled row skips the lookup.
 */
package cn.jalrenix.woaijiankang.activity;

import android.widget.TextView;

public final class CatViewHolder {
    public TextView nameView;
    final CatListAdapter adapter;
    
    public CatViewHolder(CatListAdapter adapter) {
    	this.adapter = adapter;
    }
}
