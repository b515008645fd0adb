/*
 * Click handler for one banner page; the position is fixed when the listener is created, so
 * bannerItems must still hold an entry at that index when the page is tapped.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.view.View;

final class ImagePagerClickListener implements View.OnClickListener {
    
    final ZixunActivity.ImagePagerAdapter pagerAdapter;
    
    private final int position;

    ImagePagerClickListener(ZixunActivity.ImagePagerAdapter pagerAdapter, int position) {
        this.pagerAdapter = pagerAdapter;
        this.position = position;
    }
    
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(pagerAdapter.activity.activity, WebzixunActivity.class);
        // Opens the news item the clicked banner shows.
        intent.putExtra("item", pagerAdapter.activity.bannerItems.get(position));
        pagerAdapter.activity.startActivity(intent);
    }

}
