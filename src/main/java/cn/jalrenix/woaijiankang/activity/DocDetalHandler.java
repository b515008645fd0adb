/*
 * Applies the doctor-detail reply on the UI thread for message code 1, where msg.obj is the raw
 * response string. A non-empty reply is parsed twice. One parse fills the doctor details shown in
 * the header views, and the other fills the schedule list that DocSchTimeAdapter renders. The
 * reminder row appears only when the details carry a next time. An empty reply opens a confirm
 * dialog instead, and its two callbacks either send the request again or close the screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.DocApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.ImageLoader;

final class DocDetalHandler extends Handler {

    final DocDetalActivity activity;

    DocDetalHandler(final DocDetalActivity activity) {
        this.activity = activity;
    }

    /*
     * (non-Javadoc)
     * 
     * @see android.os.Handler#handleMessage(android.os.Message)
     */
    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
            case 1:
                // Any other what code falls through the switch and nothing happens.
                if (!CommonUtils.isEmpty((String) msg.obj)) {
                    // DoctorInfo
                    activity.docDetal = DocApi.parseDocDetail((String) msg.obj);
                    activity.appointmentView.setText(activity.docDetal.getYuyue_num());

                    activity.doctorView.setText(activity.docDetal.getDoctor_name());
                    // The amount is shown with the yuan sign appended, so "50" displays as "50元".
                    activity.feeView.setText(activity.docDetal.getAmt() + "元");
                    activity.gxxView.setText(activity.docDetal.getThks_num());
                    activity.jyjyView.setText(activity.docDetal.getExper_num());
                    activity.collectView.setText(activity.docDetal.getExpert());
                    activity.zcView.setText(CommonUtils.getTitleName(activity.docDetal.getZcid()));
                    ImageLoader.display(activity.activity, activity.docDetal.getImage(), activity.imageView);

                    // CountSch
                    activity.schList = DocApi.parseSchedule((String) msg.obj);
                    // schList is replaced rather than appended to. notifyDataSetChanged makes the
                    // adapter read the new list for both its size and its rows.
                    activity.adapter.notifyDataSetChanged();

                    // The reminder layout and the separate view with id view are always shown or
                    // hidden together.
                    if (!CommonUtils.isEmpty(activity.docDetal.getNext_time())) {
                        activity.tixingLayout.setVisibility(View.VISIBLE);// 显示推荐
                        activity.findViewById(R.id.view).setVisibility(View.VISIBLE);
                        activity.tixingView.setText(activity.docDetal.getNext_time());
                    }
                    else {
                        activity.tixingLayout.setVisibility(View.GONE);// 不显示推荐
                        activity.findViewById(R.id.view).setVisibility(View.GONE);
                    }
                }
                else {
                    // Both callbacks receive this handler so they can reach the activity. The
                    // retry sends the request again with the activity's handler as the target, so
                    // its reply comes back through this method.
                    CommonUtils.showConfirmDialog(activity.activity, "获取医生信息失败，是否重新获取", "提示", "确定", "取消", new DocDetalRetryCallback(this),
                            new DocDetalCancelCallback(this));
                }

                break;
        }
    }
}
