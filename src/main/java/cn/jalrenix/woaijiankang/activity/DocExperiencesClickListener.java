/*
 * Opens ThkListActivity for the doctor in DocDetalActivity. docId and depId are read at click
 * time, so the list follows whichever doctor the screen holds at that moment.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class DocExperiencesClickListener implements View.OnClickListener {

    final DocDetalActivity activity;

    DocExperiencesClickListener(final DocDetalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        Intent intent = new Intent(activity.activity, ThkListActivity.class);
        intent.putExtra("doc_id", activity.docId);
        intent.putExtra("dep_id", activity.depId);
        // Type "1" selects this list. DocThanksClickListener opens the same ThkListActivity
        // with type "0".
        intent.putExtra("type", "1");
        activity.startActivity(intent);
    }
}
