/*
 * Dialog button handler that LoginVerifyTask attaches when the server returns a failure reply: it
 * finishes the task's activity, then dismisses the dialog.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class LoginFailCloseListener implements DialogInterface.OnClickListener
{

	public final void onClick(DialogInterface dialog, int which) {
		task.activity.finish();
		dialog.dismiss();
	}

	final LoginVerifyTask task;

	LoginFailCloseListener(LoginVerifyTask task) {
		this.task = task;
	}
}
