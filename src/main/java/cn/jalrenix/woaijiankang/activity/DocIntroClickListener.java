/*
 * Opens the doctor introduction screen. It passes the loaded doctor details under the "item" extra
 * and starts DoctorjieshaoActivity with request code 20, so it relies on DocDetalHandler having
 * filled docDetal first.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class DocIntroClickListener implements View.OnClickListener {

    final DocDetalActivity activity;

    DocIntroClickListener(final DocDetalActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(activity.activity, DoctorjieshaoActivity.class);
        intent.putExtra("item", activity.docDetal);
        activity.startActivityForResult(intent, 20);
    }
}
