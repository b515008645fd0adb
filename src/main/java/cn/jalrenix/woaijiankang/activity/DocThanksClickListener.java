/*
 * Opens ThkListActivity for the doctor in DocDetalActivity. docId and depId are read when the
 * click happens, not when the listener is built.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class DocThanksClickListener implements View.OnClickListener {

    final DocDetalActivity activity;

    DocThanksClickListener(final DocDetalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(activity.activity, ThkListActivity.class);
        intent.putExtra("doc_id", activity.docId);
        intent.putExtra("dep_id", activity.depId);
        // Type "0" selects this list. DocExperiencesClickListener opens the same ThkListActivity
        // with type "1".
        intent.putExtra("type", "0");
        activity.startActivity(intent);
    }
}
