/*
 * Click listener for a close button on AboutActivity. It keeps the activity it is given at
 * construction and calls finish on it for any click, which closes that screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

// 点击关闭按钮
final class AboutCloseListener implements View.OnClickListener {

    final AboutActivity activity;

    AboutCloseListener(final AboutActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.view.View.OnClickListener#onClick(android.view.View)
     */
    @Override
    public final void onClick(final View v) {
        activity.finish();
    }
}
