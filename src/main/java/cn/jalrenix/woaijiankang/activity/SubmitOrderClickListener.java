/*
 * Submits the booking: it reads the selected member's id and the card number typed in the field,
 * takes city_id and f_id from stored preferences and the unit, schedule and department ids from
 * the activity, and sends a doSubmit order request. Its reply arrives at the activity handler with
 * code 2.
 */
package cn.jalrenix.woaijiankang.activity;

import android.view.View;

import cn.jalrenix.woaijiankang.api.OrderApi;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

final class SubmitOrderClickListener implements View.OnClickListener {
    
    final DoConfirmActivity activity;
    
    SubmitOrderClickListener(DoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) 
    {
        String memberId = activity.memberList.get(activity.selectedIndex).getMember_id();
        String healthCard = activity.zhenliaoCardEdit.getText().toString();

        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("cid", "1"));
        params.add(new BasicNameValuePair("token", "YOUR_API_TOKEN"));
        PreferenceStore store = new PreferenceStore(activity.activity);
        params.add(new BasicNameValuePair("city_id", store.getString("city_id")));
        // f_id falls back to an empty string when it is not stored, while city_id is read without
        // a default.
        params.add(new BasicNameValuePair("f_id", store.getStringOrDefault("f_id", "")));
        params.add(new BasicNameValuePair("unit_id", activity.unitId));
        params.add(new BasicNameValuePair("sch_id", activity.schId));
        params.add(new BasicNameValuePair("detl_id", activity.depId));
        params.add(new BasicNameValuePair("member_id", memberId));
        // The card text is sent as typed, so an empty field sends an empty health_card.
        params.add(new BasicNameValuePair("health_card", healthCard));
        OrderApi.request(activity.activity, "order", "doSubmit", 2, params, true, "doSubmit", false, activity.handler);
      
    }

}
