/*
 * Runs a local search each time the search text changes. It empties the three result lists, and
 * for a non-empty keyword asks SearchActivity to fill them. It then selects the first tab with
 * results, in the order hospitals, doctors, diseases, highlights it, puts counts in the tab labels
 * and refreshes the result adapter. An empty keyword restores the plain labels and swaps the
 * result list for the keyword view.
 */
package cn.jalrenix.woaijiankang.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.jalrenix.woaijiankang.R;

final class SearchTextWatcher implements TextWatcher{
final SearchActivity activity;
	
	SearchTextWatcher(SearchActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void afterTextChanged(Editable s) {
		 // Cleared before querying so results from the previous keyword never mix with new ones;
		 // this also happens when the text becomes empty.
		 activity.hospitals.clear();
	        activity.doctors.clear();
	        activity.diseases.clear();
	        String keyword = activity.searchInput.getText().toString();
	        if(keyword.length() > 0)
	        {
	            activity.resultList.setVisibility(View.VISIBLE);
	            activity.keywordsView.setVisibility(View.GONE);
	            // The returned counts only decide which tab is selected; the labels below read the
	            // list sizes.
	            int doctorCount = activity.queryDoctors(keyword);
	            int hospitalCount = activity.queryHospitals(keyword);
	            int diseaseCount = activity.queryDiseases(keyword);
	            // Hospitals take priority; e.g. 0 hospitals, 3 doctors and 5 diseases select tab
	            // 1. If nothing matches, currentTab and the tab colours keep their previous
	            // values.
	            if(hospitalCount > 0)
	            {
	                activity.currentTab = 0;
	                activity.hospitalTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_main_selected));
	                activity.doctorTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	                activity.diseaseTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	            } else
	            if(doctorCount > 0)
	            {
	                activity.currentTab = 1;
	                activity.doctorTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_main_selected));
	                activity.hospitalTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	                activity.diseaseTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	            } else
	            if(diseaseCount > 0)
	            {
	                activity.currentTab = 2;
	                activity.doctorTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	                activity.hospitalTab.setBackgroundColor(activity.getResources().getColor(R.color.search_tab_color));
	                activity.diseaseTab.setBackgroundColor(activity.getResources().getColor(R.color.tab_main_selected));
	            }
	            // Two spaces separate the label and the count, e.g. "医生  3".
	            activity.doctorTab.setText("医生  " + activity.doctors.size());
	            activity.hospitalTab.setText("医院  " + activity.hospitals.size());
	            activity.diseaseTab.setText("疾病  " + activity.diseases.size());
	            activity.resultAdapter.notifyDataSetChanged();
	        } else
	        {
	            // Plain labels without counts, since no search is active.
	            activity.doctorTab.setText("医生");
	            activity.hospitalTab.setText("医院");
	            activity.diseaseTab.setText("疾病");
	            activity.keywordsView.setVisibility(View.VISIBLE);
	            activity.resultList.setVisibility(View.GONE);
	        }
	}

	/**
	 * Only the text after a change matters, so this callback and onTextChanged do nothing.
	 */
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

}
