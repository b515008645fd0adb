/*
 * Stores the date picked in the birthday dialog as zero-padded year-month-day text and shows it on
 * the profile edit screen.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class MyEditBirthDateListener implements DatePickerDialog.OnDateSetListener
{
	MyEditBirthDateListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}
	

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
	{
		// The picker's month is 0-based, so 11 becomes "12".
		activity.birthday = year + "-" + String.format("%02d", monthOfYear + 1) + "-" + String.format("%02d", dayOfMonth);
		activity.birthdayView.setText(activity.birthday);
	}
	
	private final MyEditActivity activity;
}
