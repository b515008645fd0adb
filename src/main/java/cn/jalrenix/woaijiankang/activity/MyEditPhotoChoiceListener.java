/*
 * Routes the photo-source dialog choice to MyEditActivity: item 1 opens the gallery picker, and
 * any other item takes a photo.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.DialogInterface;

final class MyEditPhotoChoiceListener implements DialogInterface.OnClickListener
{
	MyEditPhotoChoiceListener(MyEditActivity myEditActivity)
	{
		this.activity = myEditActivity;
	}

	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		// Only index 1 goes to the gallery; 0 and any other index fall through to the camera.
		if(which == 1)
        {
        	activity.pickImageFromGallery();
        }
        else
        {
        	activity.takePhoto();
        }
	}
	
	private final MyEditActivity activity;
}
