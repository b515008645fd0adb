/*
 * Feeds DoctorListActivity's doctor list to a ListView and fills each row's photo through
 * ImageLoader. Each getView passes the row position, the current scroll state and
 * DoctorImageHandler to the loader. A bitmap the loader returns is shown at once; otherwise the
 * default photo is shown. When scrolling stops, the adapter redraws the rows, so the loader is
 * called again with scrollIdle true.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.DoctorItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.ImageLoader;

public final class DoctorListAdapter extends BaseAdapter implements OnScrollListener {
    
    /**
     * Written by the scroll callback and read in getView; it stays true until the first scroll
     * begins.
     */
    private volatile boolean scrollIdle = true;
    /**
     * The ListView last passed to getView as parent. DoctorImageHandler searches it for row
     * images, so it is null until the first row is drawn.
     */
    ListView listView;
    private Handler imageHandler = new DoctorImageHandler(this);
    final DoctorListActivity activity;
    
    public DoctorListAdapter(DoctorListActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.doctorList.size();
    }

    @Override
    public Object getItem(int position) {
        return activity.doctorList.get(position);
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
    public int getViewTypeCount() {
    	return 2;
    }

    @Override
    public int getItemViewType(int position) {
    	// Rows with y_state "0" form their own view type, so ListView recycles them only among
    	// themselves. The orange text color set for those rows therefore never carries over to
    	// other rows.
    	if(activity.doctorList.get(position).getY_state()!=null && activity.doctorList.get(position).getY_state().equals("0"))
    		return 0;
    	else return 1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	this.listView = (ListView)parent;
        DoctorViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(activity.activity).inflate(R.layout.listitem_doctor, null);
            holder = new DoctorViewHolder(this);
            holder.titleView = (TextView) convertView.findViewById(R.id.tv_title);
            holder.zcView = (TextView) convertView.findViewById(R.id.tv_zc);
            holder.scView = (TextView) convertView.findViewById(R.id.tv_sc);
            holder.hyView = (TextView) convertView.findViewById(R.id.tv_hy);
            holder.imageView = (ImageView) convertView.findViewById(R.id.img);
            convertView.setTag(holder);
        } else {
            holder = (DoctorViewHolder) convertView.getTag();
        }
        DoctorItem item = activity.doctorList.get(position);
        holder.titleView.setText(item.getDoctor_name());
        holder.zcView.setText(CommonUtils.getTitleName(item.getZcid()));
        holder.scView.setText(item.getExpert());
        if(item.getY_state() != null && item.getY_state().equals("0"))
        	holder.hyView.setTextColor(activity.getResources().getColor(R.color.orange));
        holder.hyView.setText(item.getY_tips());
        
        // The position tag lets DoctorImageHandler find this ImageView later. A recycled view gets
        // its new position here, so a late image for the old row misses it.
        holder.imageView.setTag(position);

        Bitmap defaultBitmap = BitmapFactory.decodeResource(
    			activity.activity.getResources(),
    			R.drawable.ic_doctor);

    	Bitmap bitmap = ImageLoader.loadImage(activity.activity,
    			item.getImage(), position,
    			scrollIdle, imageHandler);

    	// null means there is no bitmap yet, so the default photo fills the slot.
    	if (bitmap == null) {
    		holder.imageView.setImageBitmap(defaultBitmap);
    	} else {
    		holder.imageView.setImageBitmap(bitmap);
    	}
        return convertView;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    	// Touch scrolling and fling clear the flag; only idle sets it.
    	if (scrollState != OnScrollListener.SCROLL_STATE_IDLE) {
			scrollIdle = false;
		} else {
			scrollIdle = true;
			// Redraws the visible rows so that getView asks for their images again now that
			// scrolling is idle.
			this.notifyDataSetChanged();
		}
    }
}
