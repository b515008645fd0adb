/*
 * Shows map search results as points; when a point is tapped, it asks the search for details of
 * any place that has catering details.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.Activity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;

public final class NearPoiOverlay extends PoiOverlay
{
	public NearPoiOverlay(Activity activity, MapView mapView, MKSearch search)
	{
		super(activity, mapView);
		this.search = search;
	}

	
	@Override
	protected boolean onTap(int i)
	{
		super.onTap(i);
        MKPoiInfo poi = getPoi(i);
        if(poi.hasCaterDetails)
        {
            search.poiDetailSearch(poi.uid);
        }
        // Returning true marks every tap as handled, whether or not a detail search started.
        return true;
	}
	
	MKSearch search;
}
