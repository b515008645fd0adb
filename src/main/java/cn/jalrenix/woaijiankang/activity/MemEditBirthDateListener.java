package cn.jalrenix.woaijiankang.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

final class MemEditBirthDateListener implements DatePickerDialog.OnDateSetListener
{
	MemEditBirthDateListener(MemEditActivity activity)
	{
		this.activity = activity;
	}

	
    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth)
    {
        activity.birthday = new StringBuilder().append(year).append("-").append(String.format("%02d", monthOfYear + 1)).append("-").append(String.format("%02d", dayOfMonth)).toString();
        activity.birthdayView.setText(activity.birthday);
    }
    
  	private final MemEditActivity activity;
}
