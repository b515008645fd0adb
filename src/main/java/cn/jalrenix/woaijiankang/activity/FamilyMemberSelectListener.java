/*
 * Applies the member picked in the dialog: it stores the index as selectedIndex, which the submit
 * listener later uses for member_id, and shows that member's name and health card.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class FamilyMemberSelectListener implements DialogInterface.OnClickListener {
    
    final FamilyMemberPickerListener parent;

    FamilyMemberSelectListener(FamilyMemberPickerListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        parent.activity.selectedIndex = which;
        parent.activity.userView.setText(parent.activity.memberList.get(which).getTruename());
        parent.activity.zhenliaoCardEdit.setText(parent.activity.memberList.get(which).getHealth_card());
    }

}
