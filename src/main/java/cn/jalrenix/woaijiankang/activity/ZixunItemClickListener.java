/*
 * Opens a tapped news item in the web screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

final class ZixunItemClickListener implements AdapterView.OnItemClickListener {
    
    final ZixunActivity activity;
    
    ZixunItemClickListener(ZixunActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Position 0 has no matching news item, so taps on it are ignored; other positions shift
        // down by one, e.g. row 3 opens newsItems.get(2).
        if (position == 0) {
            return;
        }

        Intent intent = new Intent(activity.activity, WebzixunActivity.class);
        intent.putExtra("item", activity.newsItems.get(position - 1));
        activity.startActivity(intent);
    }
}
