/*
 * Handles the confirm button of an exit dialog. It tears down the application's manager if one
 * exists, lets the activity run its exit routine, then ends the process.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

import cn.jalrenix.woaijiankang.until.QDApplicationContext;

final class ExitAppDialogListener implements DialogInterface.OnClickListener {
	final BaseActivity activity;
	
	 ExitAppDialogListener(BaseActivity activity)
	 {
	        super();
	        this.activity = activity;
	    }

	 public final void onClick(DialogInterface dialog, int which)
	 {
		  QDApplicationContext application = (QDApplicationContext)activity.getApplication();
		  if(application.manager != null)
		  {
		      application.manager.destroy();
		      // Cleared after destroy so the application object keeps no reference to a destroyed
		      // manager.
		      application.manager = null;
		  }
		  activity.exitApp();
		  System.exit(0);
	    }
}
