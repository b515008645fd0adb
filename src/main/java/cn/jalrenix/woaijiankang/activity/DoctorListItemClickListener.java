/*
 * Opens the detail screen for a tapped doctor. Row 0 is the list header, so row n maps to
 * doctorList index n - 1, and tapping the header does nothing. The unit and department ids passed
 * on come from the activity when it has them and from the doctor item otherwise.
 */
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
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        if (position != 0) {// 排除header
            // For example, tapping row 3 opens the doctor at doctorList.get(2).
            DoctorItem doctor = activity.doctorList.get(position - 1);
            Intent intent = new Intent(activity.activity, DocDetalActivity.class);
            // In the illness form unitId holds the ill_id, so each doctor's own unit_id is passed on.
            intent.putExtra("unit_id", activity.getIntent().hasExtra("unit_id") ? activity.unitId : doctor.getUnit_id());
            // When the activity has no department id, the doctor's own dep_id is sent instead.
            if (CommonUtils.isEmpty(activity.depId)) {
                intent.putExtra("dep_id", doctor.getDep_id());
            }
            else {
                intent.putExtra("dep_id", activity.depId);
            }
            intent.putExtra("doc_id", doctor.getDoctor_id());
            intent.putExtra("doc_name", doctor.getDoctor_name());
            activity.startActivity(intent);
        }
    }
}
