package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalrenix.woaijiankang.data.HospitalItem;

final class SearchItemClickListener implements android.widget.AdapterView.OnItemClickListener{
final SearchActivity activity;
	
	SearchItemClickListener(SearchActivity searchactivity)
	{
		activity = searchactivity;
	}

	@Override
	public void onItemClick(AdapterView<?> adapterview, View view, int index, long id) {
		HospitalItem huatiItem;
        Intent intent;
        if (activity.currentTab == 1)
        {
            intent = new Intent(activity.activity, DocDetalActivity.class);
            intent.putExtra("unit_id", activity.doctors.get(index).getUnit_id());
            intent.putExtra("dep_id", activity.doctors.get(index).getDep_id());
            intent.putExtra("doc_id", activity.doctors.get(index).getDoctor_id());
            intent.putExtra("doc_name", activity.doctors.get(index).getDoctor_name());
            activity.startActivity(intent);
        } else
        if (activity.currentTab == 2)
        {
            intent = new Intent(activity.activity, JibingdetailActivity.class);
            intent.putExtra("item", activity.diseases.get(index));
            activity.startActivity(intent);
        } else
        if (activity.currentTab == 0)
        {
            intent = new Intent(activity.activity, FenYuanActivity.class);
            huatiItem = activity.hospitals.get(index);
            intent.putExtra("unit_id", huatiItem.getUnit_id());
            intent.putExtra("unit_name", huatiItem.getUnit_name());
            activity.startActivity(intent);
        }
	}

}
