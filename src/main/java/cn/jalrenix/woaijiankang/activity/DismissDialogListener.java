/*
 * Negative button of the family member dialog; it only closes the dialog and leaves the current
 * member selection unchanged.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener {
    
    final FamilyMemberPickerListener parent;

    DismissDialogListener(FamilyMemberPickerListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
