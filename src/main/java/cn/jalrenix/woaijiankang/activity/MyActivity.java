/*
 * Shows the "my" tab: a header with name, member count and avatar, rows leading to profile
 * editing, members, appointments and collection, and a logout button. On resume, a logged-in user
 * with no User loaded yet gets a placeholder User and a UserApi.requestHome call, which the
 * handler answers. A logged-out user is sent to LoginActivity after a short delay. The avatar is
 * reloaded from AppConfig.avatarPath when that path differs from the one stored on the User.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.UserApi;
import cn.jalrenix.woaijiankang.data.User;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

public class MyActivity extends BaseActivity implements View.OnClickListener{
	MyActivity activity;
	TextView titleView, backButton,nameView,cyView;
	RelativeLayout userLayout,memLayout,waitConsultLayout,allAppointLayout,collectionLayout;
	ImageView avatarView;
	User user;
	Button logoutButton;
	PreferenceStore prefs;
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_user:
			startActivity(new Intent(activity, MyEditActivity.class));
			break;
		case R.id.ll_mem:
			startActivity(new Intent(activity, MemberListActivity.class));
			break;
		case R.id.ll_daijiuzhen:
			Intent waitingIntent = new Intent(activity, WaitDoListActivity.class);
			// Both appointment rows open WaitDoListActivity: the waiting row passes type "1" and
			// the all row passes "0".
			waitingIntent.putExtra("type","1");
			startActivity(waitingIntent);
			break;
		case R.id.ll_allyuyue:
			Intent allIntent = new Intent(activity, WaitDoListActivity.class);
			allIntent.putExtra("type","0");
			startActivity(allIntent);
			break;
		case R.id.ll_shoucang:
			startActivity(new Intent(activity, CollectionActivity.class));
			break;
		default:
			break;
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my);
		activity = this;
		titleView = (TextView) findViewById(R.id.tv_top_title);
		titleView.setText("我的");
		backButton = (TextView) findViewById(R.id.btn_top_back);
		backButton.setVisibility(View.GONE);
		prefs = new PreferenceStore(this);
		userLayout = (RelativeLayout) findViewById(R.id.ll_user);
		memLayout = (RelativeLayout) findViewById(R.id.ll_mem);
		waitConsultLayout = (RelativeLayout) findViewById(R.id.ll_daijiuzhen);
		allAppointLayout = (RelativeLayout) findViewById(R.id.ll_allyuyue);
		collectionLayout = (RelativeLayout) findViewById(R.id.ll_shoucang);
		memLayout.setOnClickListener(activity);
		userLayout.setOnClickListener(activity);
		waitConsultLayout.setOnClickListener(activity);
		allAppointLayout.setOnClickListener(activity);
		collectionLayout.setOnClickListener(activity);
		nameView = (TextView)findViewById(R.id.tv_name);
		cyView = (TextView)findViewById(R.id.tv_cy);
		avatarView = (ImageView)findViewById(R.id.img);
		logoutButton = (Button)findViewById(R.id.btn_loginout);
		// Logout is handled by MyLogoutClickListener, which receives this activity.
		logoutButton.setOnClickListener(new MyLogoutClickListener(this));
	}
	@Override
	protected void onResume() {
		super.onResume();
		if (CommonUtils.isLoggedIn(activity)) {
			// The blank User is created before the request, so resumes that happen while the reply
			// is pending do not send it again. The home data is therefore fetched at most once per
			// activity instance.
			if (user == null) {
				user = new User();
				UserApi.requestHome(activity, handler);
			}
		} else {
			// Runs 100 ms later, and on every resume while logged out, so each return to this tab
			// without logging in opens LoginActivity again.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					startActivity(new Intent(activity, LoginActivity.class));
				}
			}, 100);
		}
		// Only when user exists and its avatar differs from AppConfig.avatarPath is the picture
		// reloaded from that file.
		if (!CommonUtils.isEmpty(AppConfig.avatarPath)) {
			if(user!=null){
				if (!AppConfig.avatarPath.equals(user.getAvatar())) {
					// Storing the path on the User makes later resumes skip the decode until
					// AppConfig.avatarPath changes again.
					user.setAvatar(AppConfig.avatarPath);
					avatarView.setImageBitmap(BitmapFactory.decodeFile(AppConfig.avatarPath));
				}
			}
		}
	}
	/**
	 * 1 replaces the blank placeholder and shows the name, member count and avatar.
	 */
	Handler handler = new MyActivityHandler(this);

}
