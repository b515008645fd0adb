/*
 * Handles the two replies of the booking confirmation screen on the main thread. Code 1 carries
 * the booking preview: it fills the activity's confirmData, member list and member name array,
 * writes the doctor, fee, hospital, department, time and title fields, and shows or hides the
 * clinic card section. An empty preview reply opens a retry-or-exit dialog. Code 2 carries the
 * order submission reply, and a non-empty parsed order result opens the success screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ConfirmApi;
import cn.jalrenix.woaijiankang.api.OrderApi;
import cn.jalrenix.woaijiankang.until.CommonUtils;

final class DoConfirmMessageHandler extends Handler {

    final DoConfirmActivity activity;

    DoConfirmMessageHandler(DoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 刷新数据
            case 1: {
                String response = (String) msg.obj;

                if (!CommonUtils.isEmpty(response)) {
                    activity.confirmData = ConfirmApi.parseConfirm(response);
                    activity.memberList = ConfirmApi.parseMemberList(response);

                    // The array is sized to memberList and filled index by index, so a preview
                    // with no members yields an empty array.
                    activity.memberNames = new String[activity.memberList
                            .size()];

                    for (int i = 0; i < activity.memberList.size(); ++i) {
                        activity.memberNames[i] = activity.memberList.get(i)
                                .getTruename();
                    }

                    // selectedIndex survives reloads, so the list must hold at least selectedIndex
                    // + 1 members for this lookup to succeed.
                    activity.userView.setText(activity.memberList.get(
                            activity.selectedIndex).getTruename());
                    activity.doctorView.setText(activity.confirmData
                            .getDoctor_name());
                    // The yuan unit is appended, so an amount of 25 shows as 25元.
                    activity.feeView.setText(activity.confirmData
                            .getGuahao_amt() + "元");
                    activity.hospitalView.setText(activity.confirmData
                            .getUnit_name());
                    activity.keshiView.setText(activity.confirmData
                            .getDep_name());
                    activity.timeView.setText(activity.confirmData.getTo_date());
                    activity.zcView.setText(activity.confirmData
                            .getLevel_name());

                    // When need_clinc_no is "0", the card row and its divider are hidden and the
                    // pay block gets the bottom background; any other value fills and shows them
                    // with the full background.
                    if (activity.confirmData.getNeed_clinc_no().equals("0")) {
                        activity.zhenliaokaLayout.setVisibility(View.GONE);
                        activity.viewLayout.setVisibility(View.GONE);
                        activity.payLayout
                                .setBackgroundResource(R.drawable.bg_bottom);
                    } else {
                        activity.zlkView.setText(activity.confirmData
                                .getClinic_no_name());
                        // The card field is prefilled from the selected member; the picker dialog
                        // rewrites it on a new choice, and the submit listener sends whatever the
                        // field then holds.
                        activity.zhenliaoCardEdit
                                .setText(activity.memberList.get(
                                        activity.selectedIndex)
                                        .getHealth_card());

                        activity.zhenliaokaLayout.setVisibility(View.VISIBLE);
                        activity.viewLayout.setVisibility(View.VISIBLE);
                        activity.payLayout
                                .setBackgroundResource(R.drawable.bg_all);
                    }
                } else {
                    // The retry action asks for the booking preview again, and the cancel action
                    // finishes the activity.
                    CommonUtils.showConfirmDialog(activity.activity,
                            "获取医院信息失败，是否重新获取", "提示", "确定", "取消",
                            new DoConfirmRetryCallback(this),
                            new DoConfirmExitCallback(this));
                }
            }
                break;

            // 提交订单
            case 2: {
                String response = (String) msg.obj;

                // An empty submission reply is ignored without a dialog, unlike code 1, which
                // offers a retry.
                if (!CommonUtils.isEmpty(response)) {
                    String orderInfo = OrderApi.parseOrderResult(
                            activity.activity, response);

                    // An empty result opens nothing; otherwise the string must have at least three
                    // comma-separated parts, e.g. "N1,P1,T1" gives order_no "N1", phone "P1" and
                    // str "T1".
                    if (!orderInfo.equals("")) {
                        String[] info = orderInfo.split(",");

                        Intent intent = new Intent(activity.activity,
                                SuccessActivity.class);
                        intent.putExtra("order_no", info[0]);
                        intent.putExtra("phone", info[1]);
                        intent.putExtra("str", info[2]);
                        activity.startActivity(intent);
                    }
                }
            }
                break;
        }
    }
}
