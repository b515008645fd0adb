/*
 * Date picker callback that writes the picked date to MemAddActivity's birthday as yyyy-MM-dd and
 * shows it.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class MemAddDateSetListener implements DatePickerDialog.OnDateSetListener
{

	public final void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		// The picker's month is zero-based, so year 1990, month 2, day 5 becomes "1990-03-05".
		activity.birthday = String.valueOf(year) + "-" + String.format("%02d", monthOfYear+1) + "-" + String.format("%02d", dayOfMonth);
		activity.tvBirthday.setText(activity.birthday);
	}

	final MemAddActivity activity;

	MemAddDateSetListener(MemAddActivity activity)
	{
		this.activity = activity;
	}
}
