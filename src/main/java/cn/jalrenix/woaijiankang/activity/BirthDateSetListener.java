/*
 * Receives a date picked in a date dialog and stores it on RegistFinishActivity as a
 * year-month-day string, which is also shown in the birthday view.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener{
	final RegistFinishActivity activity;
	
	BirthDateSetListener(RegistFinishActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onDateSet(DatePicker view, int year, int month, int day) {
		// DatePicker months are zero-based, hence month+1, and month and day are zero-padded; e.g.
		// 1990, 0, 5 gives "1990-01-05".
		activity.birth = year + "-" + String.format("%02d", month+1) + "-" + String.format("%02d", day);
		activity.birthdayView.setText(activity.birth);
	}

}
