/*
 * Dialog button handler that LoginVerifyTask attaches when the reply is null: it finishes the
 * task's activity, then dismisses the dialog.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class LoginFailConfirmListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which) {
		task.activity.finish();
		dialog.dismiss();
	}

	final LoginVerifyTask task;

	LoginFailConfirmListener(LoginVerifyTask task) {
		this.task = task;
	}
}
