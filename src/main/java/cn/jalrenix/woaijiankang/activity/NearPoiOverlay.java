package cn.jalrenix.woaijiankang.activity;

import android.app.Activity;

import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PoiOverlay;
import com.baidu.mapapi.search.MKPoiInfo;
import com.baidu.mapapi.search.MKSearch;

public final class NearPoiOverlay extends PoiOverlay
{
	public NearPoiOverlay(Activity activity, MapView mapView, MKSearch mkSearch)
	{
		super(activity, mapView);
		this.search = mkSearch;
	}

	
	@Override
	protected boolean onTap(int i)
	{
		super.onTap(i);
        MKPoiInfo mKPoiInfo = getPoi(i);
        if(mKPoiInfo.hasCaterDetails)
        {
            search.poiDetailSearch(mKPoiInfo.uid);
        }
        return true;
	}
	
	MKSearch search;
}
