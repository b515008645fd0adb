package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jalrenix.woaijiankang.data.DoctorItem;
import cn.jalrenix.woaijiankang.until.CommonUtils;

final class DoctorListItemClickListener implements AdapterView.OnItemClickListener {

    final DoctorListActivity activity;

    DoctorListItemClickListener(final DoctorListActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemClick(final AdapterView<?> arg0, final View arg1, final int arg2, final long arg3) {
        // Position 0 is the header, so data rows are offset by one. For example, tapping position
        // 3 opens doctorList.get(2).
        if (arg2 != 0) {// 排除header
            DoctorItem dt = activity.doctorList.get(arg2 - 1);
            Intent intent = new Intent(activity.activity, DocDetalActivity.class);
            // In the illness form unitId holds the ill_id, so each doctor's own unit_id is passed on.
            intent.putExtra("unit_id", activity.getIntent().hasExtra("unit_id") ? activity.unitId : dt.getUnit_id());
            // With no department id, as in an illness search, each doctor's own dep_id is passed
            // on instead.
            if (CommonUtils.isEmpty(activity.depId)) {
                intent.putExtra("dep_id", dt.getDep_id());
            }
            else {
                intent.putExtra("dep_id", activity.depId);
            }
            intent.putExtra("doc_id", dt.getDoctor_id());
            intent.putExtra("doc_name", dt.getDoctor_name());
            activity.startActivity(intent);
        }
    }
}
