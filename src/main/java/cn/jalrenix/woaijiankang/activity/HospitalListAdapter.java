/*
 * Binds HospitalListActivity.hospitals to list rows showing name, level, remaining slots and an
 * image. getView asks ImageLoader for the row's picture along with the current scroll state. A
 * null result shows a placeholder, and images that come later reach HospitalImageHandler, which
 * finds the row by its position tag. onScrollStateChanged records whether scrolling has stopped
 * and rebinds the rows when it has.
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
import cn.jalrenix.woaijiankang.data.HospitalItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.ImageLoader;

/**
 * Rows of HospitalListActivity. It also listens to scrolling, so images are fetched only while
 * the list is idle.
 */
public final class HospitalListAdapter extends BaseAdapter implements OnScrollListener {

	/**
	 * Set by the scroll callback and passed to ImageLoader on each bind. It starts true, so the
	 * first rows fetch their images without a scroll.
	 */
	private volatile boolean scrollIdle = true;
	/**
	 * Taken from getView's parent so HospitalImageHandler can find row images by tag.
	 */
	ListView listView;
	private Handler imageHandler = new HospitalImageHandler(this);
	final HospitalListActivity activity;

	public HospitalListAdapter(HospitalListActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.hospitals.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.hospitals.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Kept from the last bind, so it is null until the first getView; HospitalImageHandler
		// searches it for the tagged ImageView.
		this.listView = (ListView) parent;
		if (convertView == null) {
			convertView = LayoutInflater.from(activity.activity).inflate(R.layout.listitem_new, null);
		}
		HospitalItem item = activity.hospitals.get(position);
		((TextView) convertView.findViewById(R.id.tv_title)).setText(item.getUnit_name());
		((TextView) convertView.findViewById(R.id.tv_haoyuan)).setText(
				CommonUtils.getLevelName(item.getUnit_level()) + "  剩余号源:" + item.getLeft_num());
		ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
		// The position tag lets a late bitmap reach only the row that now shows that position. A
		// recycled row gets the new tag, so a load for a row scrolled away finds no view unless
		// that position is visible again.
		imageView.setTag(position);
		Bitmap bitmap = ImageLoader.loadImage(activity.activity, item.getImage(), position,
				scrollIdle, imageHandler);
		if (bitmap == null) {
			// The placeholder is decoded again on each bind that has no image yet.
			imageView.setImageBitmap(BitmapFactory.decodeResource(activity.getResources(), R.drawable.linshi));
		} else {
			imageView.setImageBitmap(bitmap);
		}
		return convertView;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Any state other than idle, such as touch scrolling or a fling, stops new binds from
		// fetching images.
		scrollIdle = scrollState == OnScrollListener.SCROLL_STATE_IDLE;
		if (scrollIdle) {
			// Rebinds the visible rows, which now fetch their images.
			notifyDataSetChanged();
		}
	}
}
