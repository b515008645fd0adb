package cn.jalrenix.woaijiankang.activity;

import android.app.AlertDialog;
import android.view.View;

final class FamilyMemberPickerListener implements View.OnClickListener {
    
    final DoConfirmActivity activity;

    FamilyMemberPickerListener(DoConfirmActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The choices come from memberNames, whose order matches memberList, so the tapped index
        // selects the member directly.
        new AlertDialog.Builder(activity.activity).setTitle("选择家庭成员")
                .setItems(activity.memberNames, new FamilyMemberSelectListener(this))
                .setNegativeButton("取消", new DismissDialogListener(this)).show();
    }

}
