/*
 * Caches the views of one doctor row (name, title, expertise, tip text and photo) so that a
 * recycled row skips findViewById.
 */
package cn.jalrenix.woaijiankang.activity;

import android.widget.ImageView;
import android.widget.TextView;

public final class DoctorViewHolder {
    public TextView titleView;
    public TextView zcView;
    public TextView scView;
    public TextView hyView;
    public ImageView imageView;
    
    final DoctorListAdapter adapter;
    
    public DoctorViewHolder(DoctorListAdapter adapter) {
    	this.adapter = adapter;
    }
}
