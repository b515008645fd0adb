/*
 * Handles Baidu route-search callbacks for TravelRoutesActivity and acts only on transit and
 * driving results. Each of these two handlers makes its route the only overlay on the activity's
 * map view and refreshes the map. It then rewrites activity.routes with step texts, which
 * RouteStepsClickListener later passes to the detail screen. Transit picks its plan with the index
 * in activity.transitType, while driving always uses the first route of the first plan.
 */
package cn.jalrenix.woaijiankang.activity;

import android.widget.Toast;

import com.baidu.mapapi.map.RouteOverlay;
import com.baidu.mapapi.map.TransitOverlay;
import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKRoute;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

/** 
 *路线搜索中，搜索的回调函数
 */ 


public final class TravelRouteSearchListener implements MKSearchListener
{
	final TravelRoutesActivity activity;
	
	public TravelRouteSearchListener(TravelRoutesActivity activity) {
		super();
		this.activity = activity;
	}
	
	public final void onGetAddrResult(MKAddrInfo res, int error) {
	}

	//获取公交搜索结果
	public final void onGetTransitRouteResult(MKTransitRouteResult res, int error) {
		// A null result only shows a toast and leaves the map and routes untouched; the error code
		// is not checked.
		if (res == null) {
			Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
			return;
		}
		 //设置路线图层数据
		TransitOverlay routeOverlay = new TransitOverlay(activity, activity.mapView);
		//获取所选的公交方案
		routeOverlay.setData(res.getPlan(activity.transitType));
		//清除其他图层
		activity.mapView.getOverlays().clear();
		//添加路线图层
		activity.mapView.getOverlays().add(routeOverlay);
		//移动到起点并刷新使生效
		activity.mapView.getController().animateTo(res.getStart().pt);
		// The refresh comes after the overlays are replaced, so the new route is what appears on
		// the map.
		activity.mapView.refresh();
		// iLineNum counts the bus lines of the selected plan and iRouteNum counts its walking
		// segments.
		int iLineNum=res.getPlan(activity.transitType).getNumLines();
		int iRouteNum=res.getPlan(activity.transitType).getNumRoute();
		boolean more = true;
		// Cleared first so the list holds only this plan's steps. Walk segments and bus lines
		// alternate: 3 walks and 2 lines give walk, ride, walk, ride, walk.
		activity.routes.clear();
		int i =0;
		while(more)
		{
			String str="";
			if(i<iRouteNum)
			{
				 // Each walking step reads as "步行" plus the distance plus "米".
				 str="步行"+res.getPlan(activity.transitType).getRoute(i).getDistance()+"米";
				 activity.routes.add(str);
			}
			if(i<iLineNum)
			{
				str="坐"+res.getPlan(activity.transitType).getLine(i).getTitle();
				activity.routes.add(str);
			}
			++i;
			// The loop ends only once i has passed both counts, so the longer list sets the number
			// of rounds. With no walks and no lines it still runs once and adds nothing.
			if(i>=iRouteNum&&i>=iLineNum)
			{
				more = false;
			}
		}
	}

	public final void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
	}

	public final void onGetDrivingRouteResult(MKDrivingRouteResult res,int error) {
		// A null driving result does nothing at all, with no toast as in the transit case.
		if (res != null) {
			//声明RouteOverlay对象
			 RouteOverlay routeOverlay = new RouteOverlay(activity, activity.mapView);
			 //获取路径规划数据,(以返回的第一条数据为例)
			 routeOverlay.setData(res.getPlan(0).getRoute(0));
			 //清除其他图层
				activity.mapView.getOverlays().clear();
			 //在地图上添加驾车路线图层
				activity.mapView.getOverlays().add(routeOverlay);
			 //执行刷新使生效
				activity.mapView.refresh();
			MKRoute route=res.getPlan(0).getRoute(0);
			int iSteps = route.getNumSteps();
			// Routes is cleared before filling, so it holds only this route's step contents, in
			// step order.
			activity.routes.clear();
			for(int i=0;i<iSteps;++i)
			{
				activity.routes.add(route.getStep(i).getContent());
			}
		}
	}

	public final void onGetPoiDetailSearchResult(int type,int error)
	{
	}

	public final void onGetBusDetailResult(MKBusLineResult result , int iError){}
	
	public final void onGetShareUrlResult(MKShareUrlResult result,int type,
			int error) {
	}
	public final void onGetPoiResult(MKPoiResult res, int type, int error) {
	}

	public final void onGetSuggestionResult(MKSuggestionResult res, int error) {
	}
}
