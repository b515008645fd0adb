/*
 * Shows the signed-in user's profile and lets it be edited, then sends the changes back. onCreate
 * loads the option arrays, makes this activity the click listener for the editable rows and asks
 * UserApi for the current profile, with the reply going to the shared handler. onClick opens
 * either a choice dialog (each listener gets this activity) or a child screen started for a
 * result. onActivityResult writes the choice into the string fields and views. saveUserInfo reads
 * those same fields to build the profile request, and it starts an avatar upload when a new image
 * has been picked.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.api.UserApi;
import cn.jalrenix.woaijiankang.data.User;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Profile edit screen: fills the form from UserApi.requestUserInfo, lets each row be changed through
 * dialogs or child screens, and sends the result on save.
 */
public class MyEditActivity extends BaseActivity implements OnClickListener{

	/**
	 * Self reference set in onCreate and used as the Context for dialogs, intents, toasts and
	 * requests.
	 */
	MyEditActivity activity;
	
	//标题栏
	TextView title;
	TextView btnReturn;
	TextView btnSave;
	/**
	 * llName and llZjhm are looked up but get no click listener, so the name and card-number rows
	 * cannot be tapped to edit.
	 */
	RelativeLayout llUser,llName,llSex,llZjlx,llZjhm,llPhone,llXuexing,llHunyin,llBirthday,llZhiye,llShebaoka,
			llJuzhudi,llAdress;
	// 字典表
	String[] cardTypeNames;
	/**
	 * Loaded in onCreate from R.array.card_id next to the names from R.array.card; the card-type
	 * dialog lists only the names.
	 */
	String[] cardTypeIds;
	String[] jobNames;
	/**
	 * Loaded from R.array.zhiye_value next to jobNames from R.array.zhiye; the job dialog lists
	 * only jobNames.
	 */
	String[] jobValues;
	//缓存
	PreferenceStore userPrefs;
	//拍照文件
	File fileCapture;
	//用户数据
	User currentUser;
	// 头像
	ImageView avatarView;
	
	/**
	 * addressView and socialCardView are read directly by saveUserInfo, so the text shown there is
	 * what gets sent.
	 */
	TextView nameView,sexView,cardTypeView,cardNumberView,phoneView,bloodTypeView,marriageView,
		birthdayView,jobView,socialCardView,residenceView,addressView;
	/**
	 * Form state read by saveUserInfo. birthday starts as "0", which is not empty, so the "choose
	 * a birthday" toast appears only if birthday is later set to "".
	 */
	String name="";
	String sex="男";
	String cardType="";
	String certno="";
	String tel="";
	String bloodType="";
	String marry="";
	String birthday="0";
	String job="";
	String areaId="";
	String iconPath="";
	/**
	 * Item lists for the blood-type and marriage dialogs.
	 */
	String[] bloodTypes={"A","B","AB","O"};
	String[] marryOptions={"未婚","已婚"};
	
	/**
	 * Both the profile fetch in onCreate and the save request in saveUserInfo post their replies
	 * to this handler.
	 */
	Handler handler=new MyEditHandler(this);
	
	public final void saveUserInfo(){
		// When birthday is empty the method only shows a toast and sends nothing.
		if(birthday.equals("")){
			Toast.makeText(activity, "请选择生日", Toast.LENGTH_LONG).show();
		}else{
			// A local store that shadows the userPrefs field; f_id and city_id are read from it.
			PreferenceStore userPrefs = new PreferenceStore(activity);
			
			Map<String, String> params=new HashMap<String, String>();
			params.put("f_id", userPrefs.getString("f_id"));
			params.put("city_id",userPrefs.getString("city_id"));
			params.put("birthday", birthday);
			params.put("sex", sex);
			// card_type, bloodtype, job and marry are sent only when non-empty, and job and marry
			// get a trailing space. area_id, addr and social_card are always sent, even when
			// empty.
			if(!CommonUtils.isEmpty(cardType))
				params.put("card_type", cardType);
			if(!CommonUtils.isEmpty(bloodType))
				params.put("bloodtype", bloodType);
			if(!CommonUtils.isEmpty(job))
				params.put("job", job+" ");
			if(!CommonUtils.isEmpty(marry))
				params.put("marry", marry+" ");
			params.put("area_id", areaId);
			params.put("addr", addressView.getText().toString());
			params.put("social_card", socialCardView.getText().toString());
			// The upload thread starts right after this call and does not wait for its reply.
			ApiBase.requestWithParams(activity, params, "doFamily","user",0, handler);
			if(!CommonUtils.isEmpty(iconPath)){
				String[] keys=new String[]{"city_id","f_id","file"};
				// Values pair with keys by index: city_id (or "" if absent), f_id, and "icon" for
				// file.
				String[] values = new String[] {
						userPrefs.getStringOrDefault("city_id", ""),userPrefs.getString("f_id"),"icon"};
				new MyEditUploadThread(activity, keys, values).start();
			}
		}
	}

	/**
	 * The camera writes to a fixed a.jpg in the app cache path under request code 2. fileCapture
	 * is kept in onSaveInstanceState so that case 2 can still find the file if the activity is
	 * recreated.
	 */
	public final void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

		fileCapture = new File(AppConfig.getCachePath(activity), "a.jpg");
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(fileCapture));

		startActivityForResult(intent, 2);

	}

	public final void pickImageFromGallery() {
		// Opens the system picker for any image type under request code 1.
		Intent intent = new Intent();
		/* 开启Pictures画面Type设定为image */
		intent.setType("image/*");
		/* 使用Intent.ACTION_GET_CONTENT这个Action */
		intent.setAction(Intent.ACTION_GET_CONTENT);
		/* 取得相片后返回本画面 */
		startActivityForResult(intent, 1);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not OK are ignored, so every field keeps its old value.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			//选择照片
			case 1:
				// Turns the returned content Uri into a file path by reading the MediaStore DATA
				// column of the first row.
				Uri uri = data.getData();
				String[] projection = new String[] { MediaStore.Images.Media.DATA };
				Cursor cursor = managedQuery(uri, projection, null, null, null);
				int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
				cursor.moveToFirst();
				String path = cursor.getString(columnIndex);
				Bitmap bmp = CommonUtils.loadBitmap(activity,path);
				avatarView.setImageBitmap(bmp);
				
				// A non-empty iconPath is what makes saveUserInfo start the avatar upload.
				iconPath = CommonUtils.saveBitmap(activity,bmp,"usermodify");
				break;
				//拍照
			case 2:
				Bitmap photo = CommonUtils.loadBitmap(activity,fileCapture.getAbsolutePath());
				avatarView.setImageBitmap(photo);
				iconPath = CommonUtils.saveBitmap(activity,photo,"usermodify");
				break;
			// Request code 3 is shared by three child screens, and the "type" extra tells them
			// apart. For social card and address, "value" is the text to show. For residence,
			// "name" is shown and "value" becomes areaId, which is sent as area_id.
			case 3:
				if(data.getStringExtra("type").equals("shebaoka")){
				    socialCardView.setText(data.getStringExtra("value"));
				}else if(data.getStringExtra("type").equals("juzhudi")){
					residenceView.setText(data.getStringExtra("name"));
					areaId = data.getStringExtra("value");
				}else if(data.getStringExtra("type").equals("address")){
					addressView.setText(data.getStringExtra("value"));
				}

			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.ll_user:
			new AlertDialog.Builder(this)
					.setTitle("选择图片来源")
					.setItems(
							new CharSequence[]{"拍照上传", "从相册选择"},
							new MyEditPhotoChoiceListener(this)).create().show();
			break;
			//修改手机号
		case R.id.ll_phone:
			// Started without a result, so the new number is shown later by onResume from
			// AppConfig.phone.
			Intent phoneIntent=new Intent(activity,RegistOneActivity.class);
			phoneIntent.putExtra("type","2");
			startActivity(phoneIntent);
			break;
		case R.id.ll_sex://性别
			new AlertDialog.Builder(this)
			.setTitle("选择性别")
			.setItems(
					new String[] { "男", "女" },
					new MyEditSexListener(this)).show();
			break;
			//证件类型
		case R.id.ll_zjlx :
			new AlertDialog.Builder(this)
					.setTitle("选择证件类型").setItems(cardTypeNames, new MyEditCardTypeListener(this)).show();
			break;
			//血型
		case R.id.ll_xuexing:
			new AlertDialog.Builder(activity).setTitle("选择血型")
			.setItems(bloodTypes, new MyEditBloodTypeListener(this)).show();
			break;
			//婚姻
		case R.id.ll_hunyin:
			new AlertDialog.Builder(activity).setTitle("选择婚姻")
			.setItems(marryOptions, new MyEditMarryDialogListener(this)).show();
			break;
			//职业
		case R.id.ll_zhiye:
			new AlertDialog.Builder(activity).setTitle("选择职业")
			.setItems(jobNames, new MyEditJobListener(this)).show();
			
			break;
			//生日
		case R.id.ll_birthday:
			// The picker opens at 1990-01-01 unless birthday has dashes. For example, "1985-07-20"
			// gives year 1985, month 6 (zero-based, as DatePickerDialog expects) and day 20.
			int year=1990;
			int month=0;
			int day=1;
			
			if(birthday.contains("-")){
				year=Integer.valueOf(birthday.split("-")[0]);
				month=Integer.valueOf(birthday.split("-")[1])-1;
				day=Integer.valueOf(birthday.split("-")[2]);
			}
			new DatePickerDialog(activity, new MyEditBirthDateListener(this), year,month, day).show();
			break;
			//社保卡
		case R.id.ll_shebaoka :
			// The social-card and address rows both reuse UserEditSomeActivity; "type" and "name"
			// select which value it edits.
			Intent socialCardIntent=new Intent(activity,UserEditSomeActivity.class);
			socialCardIntent.putExtra("type", "shebaoka");
			socialCardIntent.putExtra("name", "社保卡");
			startActivityForResult(socialCardIntent,3);
			break;
			
			//居住地
		case R.id.ll_juzhudi :
			// AreaActivity returns the chosen area under request code 3 with type "juzhudi".
			Intent residenceIntent = new Intent(activity,AreaActivity.class);
			residenceIntent.putExtra("type", "juzhudi");
			startActivityForResult(residenceIntent, 3);
			break;
			//住址
		case R.id.ll_address :
			Intent addressIntent  = new Intent(activity,UserEditSomeActivity.class);
			addressIntent.putExtra("type", "address");
			addressIntent.putExtra("name", "住址");
			startActivityForResult(addressIntent,3);
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myedit);
		activity=this;
		// Brings back the camera target file so that case 2 in onActivityResult can load it after
		// recreation.
		if(savedInstanceState!=null)
			fileCapture=(File)savedInstanceState.getSerializable("fileCapture");
		//标题
		title = (TextView) findViewById(R.id.tv_top_title);
		title.setText("修改资料");
		btnReturn = (TextView) findViewById(R.id.btn_top_back);
		btnReturn.setOnClickListener(new MyEditBackClickListener(this));
		//保存按钮
		btnSave=(TextView)findViewById(R.id.btn_top_right);
		btnSave.setVisibility(View.VISIBLE);
		btnSave.setText("保存");
		btnSave.setOnClickListener(new MyEditSaveClickListener(this));
		//缓存
		cardTypeNames=this.getResources().getStringArray(R.array.card);
		cardTypeIds =this.getResources().getStringArray(R.array.card_id);
		jobValues=getResources().getStringArray(R.array.zhiye_value);
		jobNames=getResources().getStringArray(R.array.zhiye);
		userPrefs=new PreferenceStore(this);
		//资料
		llUser=(RelativeLayout)findViewById(R.id.ll_user);
		llName=(RelativeLayout)findViewById(R.id.ll_name);
		llSex=(RelativeLayout)findViewById(R.id.ll_sex);
		llZjlx=(RelativeLayout)findViewById(R.id.ll_zjlx);
		llZjhm=(RelativeLayout)findViewById(R.id.ll_zjhm);
		llPhone=(RelativeLayout)findViewById(R.id.ll_phone);
		llXuexing=(RelativeLayout)findViewById(R.id.ll_xuexing);
		llHunyin=(RelativeLayout)findViewById(R.id.ll_hunyin);
		llZhiye=(RelativeLayout)findViewById(R.id.ll_zhiye);
		llBirthday=(RelativeLayout)findViewById(R.id.ll_birthday);
		llShebaoka=(RelativeLayout)findViewById(R.id.ll_shebaoka);
		llJuzhudi=(RelativeLayout)findViewById(R.id.ll_juzhudi);
		llAdress=(RelativeLayout)findViewById(R.id.ll_address);
		// Only these rows are clickable; llName and llZjhm are left without listeners.
		llUser.setOnClickListener(activity);
		
		llPhone.setOnClickListener(activity);
		llSex.setOnClickListener(this);
		llZjlx.setOnClickListener(this);
		llXuexing.setOnClickListener(this);
		llHunyin.setOnClickListener(this);
		llZhiye.setOnClickListener(this);
		llBirthday.setOnClickListener(this);
		llShebaoka.setOnClickListener(this);
		llJuzhudi.setOnClickListener(this);
		llAdress.setOnClickListener(this);
		
		nameView=(TextView)findViewById(R.id.tv_name);
		addressView = (TextView)findViewById(R.id.tv_address);
		birthdayView=(TextView)findViewById(R.id.tv_birthday);
		marriageView=(TextView)findViewById(R.id.tv_hunyin);
		residenceView=(TextView)findViewById(R.id.tv_juzhudi);
		phoneView=(TextView)findViewById(R.id.tv_phone);
		sexView=(TextView)findViewById(R.id.tv_sex);
		socialCardView=(TextView)findViewById(R.id.tv_shebaoka);
		bloodTypeView=(TextView)findViewById(R.id.tv_xuexing);
		jobView=(TextView)findViewById(R.id.tv_zhiye);
		cardNumberView=(TextView)findViewById(R.id.tv_zjhm);
		cardTypeView=(TextView)findViewById(R.id.tv_zjlx);
		avatarView=(ImageView)findViewById(R.id.img);
		// The profile fetch is sent only once, here; its reply goes to handler.
		UserApi.requestUserInfo(activity, handler);
		
		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Shows the phone number kept in AppConfig, for example after returning from the
		// phone-change screen.
		if(AppConfig.phone!=""){
			phoneView.setText(AppConfig.phone);
		}
	}

	/**
	 * Keeps the photo file across a recreation while the camera is in front.
	 */
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("fileCapture", fileCapture);
	}
}
