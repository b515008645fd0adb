/*
 * Supplies news rows from the activity's newsItems and pauses image loading while the list
 * scrolls. Row views are recycled through a view holder, and each bind sets the title and
 * description, tags the image view with its position, and asks ImageLoader for the picture,
 * showing a placeholder when none is returned. A bitmap that arrives later goes through
 * imageHandler, which finds the row by that tag in the ListView saved by getView. When scrolling
 * stops, loading is turned back on and the rows are bound again.
 */
package cn.jalrenix.woaijiankang.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.NewItem;
import cn.jalrenix.woaijiankang.until.ImageLoader;

 public final class ZixunListAdapter extends BaseAdapter implements AbsListView.OnScrollListener 
 {

	final ZixunActivity activity;
	ListView listView;
	
	public ZixunListAdapter(ZixunActivity activity) {
		this.activity = activity;
	}

	 @Override
	  public int getCount() 
	  {
	    return activity.newsItems.size();
	  }

	  @Override
	  public Object getItem(int position) 
	  {
	    return null;
	  }

	  @Override
	  public long getItemId(int position) 
	  {
	    return 0;
	  }
	  
	  
	  @Override
	  public View getView(int position, View convertView, ViewGroup parent) 
	  {
		  // The parent is saved so the image handler can look up image views by tag; that handler
		  // works only once getView has run at least once.
		  listView = (ListView) parent;
		  
		  ZixunViewHolder holder;

	    if (convertView == null) 
	    {
	      convertView = LayoutInflater.from(activity.activity).inflate(R.layout.listitem_new, null);

	      holder = new ZixunViewHolder(this);

	      holder.title = (TextView) convertView.findViewById(R.id.tv_title); 
	      holder.subtitle = (TextView) convertView.findViewById(R.id.tv_haoyuan);
	      holder.image = (ImageView) convertView.findViewById(R.id.img);
	      convertView.setTag(holder);
	    } 
	    else 
	    {
	      holder = (ZixunViewHolder) convertView.getTag();
	    }

	    NewItem item = activity.newsItems.get(position);

	    //设置标题
	    holder.title.setText(item.getTitle());
	    //设置描述
	    holder.subtitle.setText(item.getDescription());
	    
	    //设置图片
	    holder.image.setTag(position);
	    Bitmap linshi = BitmapFactory.decodeResource(activity.activity.getResources(), R.drawable.linshi);
	    // The current imageLoadEnabled flag and the position are passed along; the handler later
	    // matches a delivered bitmap to the image view tagged with that position.
	    Bitmap bitmap = ImageLoader.loadImage(activity.activity, item.getImage(), position, imageLoadEnabled, imageHandler);
	    
	    if (bitmap == null) {
	        holder.image.setImageBitmap(linshi);
	    } else {
	    	holder.image.setImageBitmap(bitmap);
	    }
	    

	    return convertView;
	  }
	  
	  private Handler imageHandler = new ZixunListImageHandler(this);
	  
	  
	  /**
	   * Written by the scroll callback and read in getView; volatile makes each write visible to
	   * any thread that reads it.
	   */
	  private volatile boolean imageLoadEnabled = true;
	  
	  @Override
	  public void onScrollStateChanged(AbsListView view, int scrollState) {
	      // Touch scrolling and fling both turn loading off; on idle the data set is redrawn so
	      // visible rows ask for their images again.
	      if (scrollState != SCROLL_STATE_IDLE) {
	          imageLoadEnabled = false;
	      } else {
	          imageLoadEnabled = true;
	          notifyDataSetChanged();
	      }
	  }

	  @Override
	  public void onScroll(AbsListView view, int firstVisibleItem,
	          int visibleItemCount, int totalItemCount) {
	      
	  }
	  
}
