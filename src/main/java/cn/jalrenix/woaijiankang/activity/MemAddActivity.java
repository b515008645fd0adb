/*
 * Collects a new member's details on a form of tappable rows and sends them to the server. Each
 * row opens a choice dialog, a date picker or a sub-activity started with request code 3 and a
 * "type" extra. onActivityResult reads the returned "type" to decide which row's text to fill.
 * Dialog and date choices go to listener objects built with this activity. submit checks name and
 * birthday, builds a parameter map from the row texts and selection fields, and hands it to
 * ApiBase together with handler.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * 添加成员activity
 */
public class MemAddActivity extends BaseActivity implements View.OnClickListener{
	
	/**
	 * Created in onCreate; submit builds its own store instead of reading this one.
	 */
	PreferenceStore prefs;
	/**
	 * Self reference handed to listeners and used as the Context for intents and dialogs.
	 */
	MemAddActivity activity;
	/**
	 * 顶部标题布局
	 */
	TextView tvTitle;
	/**
	 * 返回
	 */
	TextView btnBack;
	/**
	 * 保存
	 */
	TextView btnSave;
	/**********************************个人信息*************************************/
	/**
	 * 姓名layout
	 */
	RelativeLayout llName;
	/**
	 * 性别layout
	 */
	RelativeLayout llSex;
	/**
	 * 证件类型layout
	 */
	RelativeLayout llCardType;
	/**
	 * 证件号码layout
	 */
	RelativeLayout llCardId;
	/**
	 * 手机号码layout
	 */
	RelativeLayout llPhone;
	/**
	 * 血型layout
	 */
	RelativeLayout llBloodType;
	/**
	 * 婚姻layout
	 */
	RelativeLayout llMarriage;
	/**
	 * 职业layout
	 */
	RelativeLayout llJob;
	/**
	 * 出生日期layout
	 */
	RelativeLayout llBirthday;
	/**
	 * 社保卡layout
	 */
	RelativeLayout llSocialCard;
	/**
	 * 居住地layout
	 */
	RelativeLayout llResidence;
	/**
	 * 地址layout
	 */
	RelativeLayout llAddress;
	
	/**
	 * 姓名text
	 */
	TextView tvName;
	/**
	 * 性别text
	 */
	TextView tvSex;
	/**
	 * 证件类型text
	 */
	TextView tvCardType;
	/**
	 * 证件号码text
	 */
	TextView tvCardId;
	/**
	 * 手机号码text
	 */
	TextView tvPhone;
	/**
	 * 血型text
	 */
	TextView tvBloodType;
	/**
	 * 婚姻text
	 */
	TextView tvMarriage;
	/**
	 * 职业text
	 */
	TextView tvJob;
	/**
	 * 出生日期text
	 */
	TextView tvBirthday;		
	/**
	 * 社保卡text
	 */
	TextView tvSocialCard;
	/**
	 * 居住地text
	 */
	TextView tvResidence;
	/**
	 * 地址text
	 */
	TextView tvAddress;
	/**
	 * 性别
	 */
	String sex = "男";
	/**
	 * 出生日期
	 */
	String birthday = "";
	/**
	 * 保留字A
	 */
	String reservedTextA = "";
	/**
	 * 保留字B
	 */
	String reservedTextB = "";
	/**
	 * 保留字C
	 */
	String reservedTextC = "";
	/**
	 * 标记是否点击过证件类型，没有点击过的话就是空
	 */
	String cardType = "";
	/**
	 * 标记是否点击过职业，没有点击过的话就是空
	 */
	String job = "";
	/**
	 * 保留字D
	 */
	String reservedTextD = "";
	
	/**
	 * Loaded from resources in onCreate and shown as the card-type dialog's items; null until
	 * onCreate runs.
	 */
	String[] cardTypeNames;
	String[] cardTypeIds;
	
	/**
	 * Fixed item lists for the blood-type and marriage dialogs.
	 */
	String[] bloodTypeNames = {"A", "B", "AB", "O"};
	String[] marriageStatuses = {"未婚", "已婚"};
	/**
	 * jobNames are the job dialog's items; jobValues is loaded from resources alongside it in
	 * onCreate.
	 */
	String[] jobNames;
	String[] jobValues;
	
	/**
	 * 血型
	 */
	String bloodType = "";
	/**
	 * 婚姻
	 */
	String marriage = "";
	/**
	 * Region id returned by AreaActivity in its "value" extra; sent as area_id even while still
	 * empty.
	 */
	String areaId = "";	
	
	/**
	 * Sets up the top bar and loads the choice arrays, then binds each row and its text view; the
	 * views are looked up once here and reused by onActivityResult and submit.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memadd);
		activity = this;
		tvTitle = (TextView) findViewById(R.id.tv_top_title);
		tvTitle.setText("添加成员");
		btnBack = (TextView) findViewById(R.id.btn_top_back);
		btnBack.setOnClickListener(new MemAddBackListener(activity));
		btnSave = (TextView) findViewById(R.id.btn_top_right);
		btnSave.setVisibility(View.VISIBLE);
		btnSave.setText("保存");
		btnSave.setOnClickListener(new MemAddSubmitListener(activity));
		
		// The arrays are read before the row listeners are attached below, so no dialog can open
		// before its items exist.
		cardTypeNames = getResources().getStringArray(R.array.card);
		cardTypeIds = getResources().getStringArray(R.array.card_id);
		jobValues = getResources().getStringArray(R.array.zhiye_value);
		jobNames = getResources().getStringArray(R.array.zhiye);
		prefs = new PreferenceStore(this);
		
		llName = (RelativeLayout) findViewById(R.id.ll_name);
		llSex = (RelativeLayout) findViewById(R.id.ll_sex);
		llCardType = (RelativeLayout) findViewById(R.id.ll_zjlx);
		llCardId = (RelativeLayout) findViewById(R.id.ll_zjhm);
		llPhone = (RelativeLayout) findViewById(R.id.ll_phone);
		llBloodType = (RelativeLayout) findViewById(R.id.ll_xuexing);
		llMarriage = (RelativeLayout) findViewById(R.id.ll_hunyin);
		llJob = (RelativeLayout) findViewById(R.id.ll_zhiye);
		llBirthday = (RelativeLayout) findViewById(R.id.ll_birthday);
		llSocialCard = (RelativeLayout) findViewById(R.id.ll_shebaoka);
		llResidence = (RelativeLayout) findViewById(R.id.ll_juzhudi);
		llAddress = (RelativeLayout) findViewById(R.id.ll_address);
		// The activity itself handles every row's click, and onClick dispatches on the view id.
		llName.setOnClickListener(activity);
		llSex.setOnClickListener(activity);
		llCardType.setOnClickListener(activity);
		llCardId.setOnClickListener(activity);
		llPhone.setOnClickListener(activity);
		llBloodType.setOnClickListener(activity);
		llMarriage.setOnClickListener(activity);
		llJob.setOnClickListener(activity);
		llBirthday.setOnClickListener(activity);
		llSocialCard.setOnClickListener(activity);
		llResidence.setOnClickListener(activity);
		llAddress.setOnClickListener(activity);
		
		tvName = (TextView) findViewById(R.id.tv_name);
		tvAddress = (TextView) findViewById(R.id.tv_address);
		tvBirthday = (TextView) findViewById(R.id.tv_birthday);
		tvMarriage = (TextView) findViewById(R.id.tv_hunyin);
		tvResidence = (TextView) findViewById(R.id.tv_juzhudi);
		tvPhone = (TextView) findViewById(R.id.tv_phone);
		tvSex = (TextView) findViewById(R.id.tv_sex);
		tvSocialCard = (TextView) findViewById(R.id.tv_shebaoka);
		tvBloodType = (TextView) findViewById(R.id.tv_xuexing);
		tvJob = (TextView) findViewById(R.id.tv_zhiye);
		tvCardId = (TextView) findViewById(R.id.tv_zjhm);
		tvCardType = (TextView) findViewById(R.id.tv_zjlx);
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		case R.id.ll_name://点击输入姓名
			// Text rows share UserEditSomeActivity: "type" names the field and must come back in
			// the result for onActivityResult to route it, while "name" is the label passed to the
			// editor.
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "name");
			intent.putExtra("name", "名字");
			// All sub-activities use request code 3, so the returned "type", not the code, tells
			// the results apart.
			startActivityForResult(intent, 3);
			break;
			
		case R.id.ll_sex://点击选择性别
			new AlertDialog.Builder(activity)
			.setTitle("选择性别").setItems(
					new String[]{"男", "女"},
					new MemAddSexListener(activity)).show();
			break;
			
		case R.id.ll_zjlx://点击选择证件类型
			new AlertDialog.Builder(activity).setTitle("选择证件类型")
			.setItems(cardTypeNames,
					new MemAddCardTypeListener(activity)).show();
			break;
			
		case R.id.ll_zjhm://点击输入证件号码
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "zjhm");
			intent.putExtra("name", "证件号码");
			startActivityForResult(intent, 3);
			break;
			
		case R.id.ll_phone://点击输入手机号码
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "phone");
			intent.putExtra("name", "手机号码");
			startActivityForResult(intent, 3);
			break;
			
		case R.id.ll_xuexing://点击选择血型
			new AlertDialog.Builder(activity)
			.setTitle("选择血型")
			.setItems(bloodTypeNames,
					new MemAddBloodTypeListener(activity))
					.show();
			break;
			
		case R.id.ll_hunyin://点击选择婚姻
			new AlertDialog.Builder(activity)
			.setTitle("选择婚姻")
			.setItems(marriageStatuses,
					new MemAddMarryListener(activity))
					.show();
			break;
			
		case R.id.ll_zhiye://点击选择职业
			new AlertDialog.Builder(activity)
			.setTitle("选择职业")
			.setItems(jobNames,
					new MemAddJobListener(activity))
					.show();
			break;
			
		case R.id.ll_birthday://点击选择出生日期，默认1990年1月1日
			// DatePickerDialog months are zero-based, so month 0 with day 1 opens the picker at 1
			// January 1990.
			new DatePickerDialog(activity,
					new MemAddDateSetListener(activity),
					1990,
					0,
					1).show();
			break;
			
		case R.id.ll_shebaoka://点击输入社保卡
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "shebaoka");
			intent.putExtra("name", "社保卡");
			startActivityForResult(intent, 3);
			break;
			
		case R.id.ll_juzhudi://点击选择居住地
			// AreaActivity is expected to return a display "name" and an id "value" under the same
			// "type".
			intent = new Intent(activity, AreaActivity.class);
			intent.putExtra("type", "juzhudi");
			startActivityForResult(intent, 3);
			break;
			
		case R.id.ll_address://点击输入地址
			intent = new Intent(activity, UserEditSomeActivity.class);
			intent.putExtra("type", "address");
			intent.putExtra("name", "住址");
			startActivityForResult(intent, 3);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returns that are not RESULT_OK leave every row unchanged.
		if(resultCode == RESULT_OK){
			switch (requestCode) {
			case 3:
				// The result must carry a "type" extra, since equals is called on it; an
				// unrecognised type falls through with no change.
				if (data.getStringExtra("type").equals("shebaoka")) {
					tvSocialCard.setText(data.getStringExtra("value"));
				} else if (data.getStringExtra("type").equals("juzhudi")) {
					// For residence the shown text and the stored areaId come from different
					// extras.
					tvResidence.setText(data.getStringExtra("name"));
					areaId = data.getStringExtra("value");
				} else if (data.getStringExtra("type").equals("address")) {
					tvAddress.setText(data.getStringExtra("value"));
				} else if (data.getStringExtra("type").equals("name")) {
					tvName.setText(data.getStringExtra("value"));
				} else if (data.getStringExtra("type").equals("zjhm")) {
					tvCardId.setText(data.getStringExtra("value"));
				} else if (data.getStringExtra("type").equals("phone")) {
					tvPhone.setText(data.getStringExtra("value"));
				}
				break;

			default:
				break;
			}
		}
	}
	
	
	/**
	 * 提交添加成员信息
	 */
	public void submit() {
		// Name is checked first, then birthday, so one tap shows at most one toast and nothing is
		// sent until both pass.
		String name = tvName.getText().toString();
		if (CommonUtils.isEmpty(name)) {
			Toast.makeText(activity, "请输入姓名", Toast.LENGTH_LONG).show();
		} else {
			String cardId = tvCardId.getText().toString();
			String phone = tvPhone.getText().toString();
			// This checks the birthday field rather than a row's text, so only a chosen date
			// satisfies it.
			if (birthday.equals("")) {
				Toast.makeText(activity, "请选择生日", Toast.LENGTH_LONG).show();
			} else {
				// This local store shadows the prefs field; f_id and city_id come from saved
				// preferences.
				PreferenceStore prefs = new PreferenceStore(activity);
				Map<String, String> map = new HashMap<String, String>();
				map.put("f_id", prefs.getString("f_id"));
				map.put("city_id", prefs.getString("city_id"));
				map.put("truename", name);
				// sex starts as 男, so it is sent even if never picked; sex, job and marriage each
				// go out with one trailing space appended.
				map.put("sex", sex + " ");
				map.put("card_type", cardType);
				map.put("card", cardId);
				map.put("phone", phone);
				map.put("birthday", birthday);
				// Blood type, job and marriage are left out of the map when unselected, while
				// card_type, area_id, addr and social_card are always sent, empty or not.
				if (!CommonUtils.isEmpty(bloodType)) {
					map.put("bloodtype", bloodType);
				}
				if (!CommonUtils.isEmpty(job)) {
					map.put("job", job + " ");
				}
				if (!CommonUtils.isEmpty(marriage)) {
					map.put("marry", marriage + " ");
				}
				map.put("area_id", areaId);
				map.put("addr", tvAddress.getText().toString());
				map.put("social_card", tvSocialCard.getText().toString());
				// handler is passed as the last argument, alongside the parameter map and this
				// activity.
				ApiBase.requestWithParams(activity, map, "doMember", "user", 0, handler);
			}
		}
	}
	
	/**
	 * Built with the instance, before onCreate runs, so it already exists whenever submit is
	 * called.
	 */
	Handler handler = new MemAddHandler(this); //下达提交命令后的提示
}
