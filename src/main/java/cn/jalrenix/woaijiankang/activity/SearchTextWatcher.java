package cn.jalrenix.woaijiankang.activity;

import android.text.Editable;
import android.text.TextWatcher;

import cn.jalrenix.woaijiankang.R;

final class SearchTextWatcher implements TextWatcher{
final SearchActivity activity;
	
	SearchTextWatcher(SearchActivity searchactivity)
	{
		activity = searchactivity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		 activity.hospitals.clear();
	        activity.doctors.clear();
	        activity.diseases.clear();
	        String keyword = activity.searchInput.getText().toString();
	        if(keyword.length() > 0)
	        {
	            activity.resultList.setVisibility(0);
	            activity.keywordsView.setVisibility(8);
	            int docsize = activity.queryDoctors(keyword);
	            int unitsize = activity.queryHospitals(keyword);
	            int fillsize = activity.queryDiseases(keyword);
	            if(unitsize > 0)
	            {
	                activity.currentTab = 0;
	                activity.hospitalTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_main_selected));
	                activity.doctorTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	                activity.diseaseTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	            } else
	            if(docsize > 0)
	            {
	                activity.currentTab = 1;
	                activity.doctorTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_main_selected));
	                activity.hospitalTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	                activity.diseaseTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	            } else
	            if(fillsize > 0)
	            {
	                activity.currentTab = 2;
	                activity.doctorTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	                activity.hospitalTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	                activity.diseaseTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_main_selected));
	            }
	            activity.doctorTab.setText((new StringBuilder("医生  ")).append(activity.doctors.size()).toString());
	            activity.hospitalTab.setText((new StringBuilder("医院  ")).append(activity.hospitals.size()).toString());
	            activity.diseaseTab.setText((new StringBuilder("疾病  ")).append(activity.diseases.size()).toString());
	            activity.resultAdapter.notifyDataSetChanged();
	        } else
	        {
	            activity.doctorTab.setText("医生");
	            activity.hospitalTab.setText("医院");
	            activity.diseaseTab.setText("疾病");
	            activity.keywordsView.setVisibility(0);
	            activity.resultList.setVisibility(8);
	        }
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
