package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class DocSchTimeClickListener implements AdapterView.OnItemClickListener {

    final DocDetalActivity activity;

    DocSchTimeClickListener(final DocDetalActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.widget.AdapterView.OnItemClickListener#onItemClick(android.widget.AdapterView, android.view.View, int, long)
     */
    @Override
    public final void onItemClick(final AdapterView<?> parent, final View view, final int position, final long id) {
        // position indexes schList directly, so this list must have no header row. Only state "1"
        // opens booking, and any other value shows a toast.
        if ("1".equals(activity.schList.get(position).getY_state())) {
            Intent intent = new Intent(activity.activity, SchDetlActivity.class);
            intent.putExtra("unit_id", activity.unitId);
            intent.putExtra("sch_id", activity.schList.get(position).getSch());
            intent.putExtra("doctor_name", activity.schList.get(position).getDate());
            activity.startActivity(intent);
        }
        else {
            Toast.makeText(activity.activity, "该时段没有号源,请选择其他时段~!", Toast.LENGTH_LONG).show();
        }
    }
}
