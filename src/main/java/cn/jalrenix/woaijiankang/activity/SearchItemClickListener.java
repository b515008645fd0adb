/*
 * Opens the detail screen for a tapped search result. SearchActivity's currentTab picks the
 * target: 0 opens hospitals, 1 doctors and 2 diseases.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalrenix.woaijiankang.data.HospitalItem;

final class SearchItemClickListener implements AdapterView.OnItemClickListener{
final SearchActivity activity;
	
	SearchItemClickListener(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		HospitalItem hospital;
        Intent intent;
        // The position indexes the current tab's list, the same list SearchResultAdapter draws
        // rows from. Any other tab value opens nothing.
        if (activity.currentTab == 1)
        {
            intent = new Intent(activity.activity, DocDetalActivity.class);
            intent.putExtra("unit_id", activity.doctors.get(position).getUnit_id());
            intent.putExtra("dep_id", activity.doctors.get(position).getDep_id());
            // A doctor result passes unit, department, doctor id and name as separate extras for
            // DocDetalActivity.
            intent.putExtra("doc_id", activity.doctors.get(position).getDoctor_id());
            intent.putExtra("doc_name", activity.doctors.get(position).getDoctor_name());
            activity.startActivity(intent);
        } else
        if (activity.currentTab == 2)
        {
            intent = new Intent(activity.activity, JibingdetailActivity.class);
            // The disease item itself goes in as an extra, so its type must be one an Intent can
            // carry.
            intent.putExtra("item", activity.diseases.get(position));
            activity.startActivity(intent);
        } else
        if (activity.currentTab == 0)
        {
            intent = new Intent(activity.activity, FenYuanActivity.class);
            // A hospital result passes only the unit id and name to FenYuanActivity.
            hospital = activity.hospitals.get(position);
            intent.putExtra("unit_id", hospital.getUnit_id());
            intent.putExtra("unit_name", hospital.getUnit_name());
            activity.startActivity(intent);
        }
	}

}
