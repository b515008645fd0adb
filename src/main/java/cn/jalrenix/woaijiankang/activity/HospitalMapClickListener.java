package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

/**
 * 医院地图点击监听器
 */
final class HospitalMapClickListener implements View.OnClickListener {
    final HospitaljieshaoActivity activity;

    HospitalMapClickListener(
            HospitaljieshaoActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens MapActivity for the hospital held by the activity, passing its map under "map" and its
     * unit name under "name". Until the detail reply has set the hospital, a tap does nothing.
     */
    @Override
    public void onClick(View v) {
        if (activity.hospital == null) {
            return;
        }
        Intent intent = new Intent(activity.activity, MapActivity.class);
        intent.putExtra("map", activity.hospital.getMap());
        intent.putExtra("name", activity.hospital.getUnit_name());
        activity.startActivity(intent);
    }

}
