/*
 * A second entry point to the doctor introduction. On click it sends docDetal as the "item" extra
 * to DoctorjieshaoActivity with request code 20, the same way DocIntroClickListener does.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class DocIntroLinkClickListener implements View.OnClickListener {

    final DocDetalActivity activity;

    DocIntroLinkClickListener(final DocDetalActivity activity) {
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
