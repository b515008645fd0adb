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

	 public final void onClick(DialogInterface dialoginterface, int i)
	 {
		  QDApplicationContext qdapplicationcontext = (QDApplicationContext)activity.getApplication();
		  if(qdapplicationcontext.manager != null)
		  {
		      qdapplicationcontext.manager.destroy();
		      qdapplicationcontext.manager = null;
		  }
		  activity.exitApp();
		  System.exit(0);
	    }
}
