/*
 * Back button listener of the news screen; a click only finishes the activity.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

final class ZixunBackClickListener implements View.OnClickListener {

    final ZixunActivity activity;
    
    ZixunBackClickListener(ZixunActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(View v) {
        activity.finish();        
    }

}
