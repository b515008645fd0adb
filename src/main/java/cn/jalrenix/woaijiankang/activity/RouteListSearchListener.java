/*
 * Turns Baidu transit search results into a selectable list of plans on TraveRoutesListActivity;
 * only onGetTransitRouteResult does any work and the other callbacks are empty. On success it
 * stores the plan count and appends each plan to the activity's routePlans. It then builds one row
 * map per plan holding the number, the distance and the chained line titles, binds the rows to the
 * list view through a SimpleAdapter, and hands row taps to RouteItemClickListener.
 */
package cn.jalrenix.woaijiankang.activity;

import android.widget.SimpleAdapter;

import cn.jalrenix.woaijiankang.R;

import com.baidu.mapapi.search.MKAddrInfo;
import com.baidu.mapapi.search.MKBusLineResult;
import com.baidu.mapapi.search.MKDrivingRouteResult;
import com.baidu.mapapi.search.MKPoiResult;
import com.baidu.mapapi.search.MKSearchListener;
import com.baidu.mapapi.search.MKShareUrlResult;
import com.baidu.mapapi.search.MKSuggestionResult;
import com.baidu.mapapi.search.MKTransitRouteResult;
import com.baidu.mapapi.search.MKWalkingRouteResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 *公交路线列表的搜索回调
 * 
 */


public final class RouteListSearchListener implements MKSearchListener
{

	final TraveRoutesListActivity activity;
	
	public RouteListSearchListener(TraveRoutesListActivity activity) {
		super();
		this.activity = activity;
	}
	public final void onGetAddrResult(MKAddrInfo res, int error) {
	}

	/**
	 * 获取公交搜索结果，回调函数
	 * 把各方案的编号、距离和线路显示在列表中，点击某项打开TravelRoutesActivity
	 */
	public final void onGetTransitRouteResult(MKTransitRouteResult res, int error){
		//查询结束，关闭进度对话框
		activity.progressDialog.dismiss();
		// On a nonzero error, routeCount and routePlans keep whatever they already held, and the
		// list below is rebuilt from those values.
		if(error==0)
		{
			//获得路线列表
			activity.routeCount=res.getNumPlan();
			for(int i=0;i<activity.routeCount;i++)
			{
				activity.routePlans.add(res.getPlan(i));//getplan有个序号
			}
		}
		List<Map<String,Object>> mylistdata =new ArrayList<Map<String,Object>>();
		for(int i=0;i<activity.routeCount;i++)
		{
			Map<String, Object> mylistitem = new HashMap<String, Object>();
			// Row numbers are 1-based, so plan index 0 shows as 1.
			mylistitem.put("one", i+1);
			// Distance is divided by 1000 for display; with an integer distance this truncates, so
			// 2500 shows as 2.
			mylistitem.put("two",activity.routePlans.get(i).getDistance()/1000);
			//遍历方案中的每条公交线路，拼接线路名称
			int j=activity.routePlans.get(i).getNumLines();
			String str="";
			// Titles are joined with "->", so lines A and B give "A->B", and a plan with no lines
			// shows an empty string.
			for(int k=0;k<j;k++)
			{
				if(k==0)
				{
					str=activity.routePlans.get(i).getLine(k).getTitle();
				}else
				{
					str=str+"->"+activity.routePlans.get(i).getLine(k).getTitle();
				}
			}
			mylistitem.put("three", str);
			mylistdata.add(mylistitem);
		}

		// Keys and view ids pair by position: "one" goes to textViewNum, "two" to textViewDistance
		// and "three" to textViewPlanContent.
		String[] from= new String[] {"one","two","three"};
		int[] to=new int[]{R.id.textViewNum,R.id.textViewDistance,R.id.textViewPlanContent};
		SimpleAdapter planAdapter = new SimpleAdapter(activity, mylistdata, R.layout.traverouteslist_simpleadapter_view, from, to);
		activity.listView.setAdapter(planAdapter);
		activity.listView.setOnItemClickListener(new RouteItemClickListener(this));
	}

	public final void onGetWalkingRouteResult(MKWalkingRouteResult res, int error) {
	}

	public final void onGetDrivingRouteResult(MKDrivingRouteResult res,
			int error) {
	}

	public final void onGetPoiDetailSearchResult(int type,int error)
	{
	}

	public final void onGetBusDetailResult(MKBusLineResult result , int iError){
	}
	public final void onGetShareUrlResult(MKShareUrlResult result,int type,
			int error) {
	}
	public final void onGetPoiResult(MKPoiResult res, int type, int error) {
	}

	public final void onGetSuggestionResult(MKSuggestionResult res, int error) {
	}
}
