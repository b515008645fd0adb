/*
 * Edits one member's profile, received as a serialized User in the "item" extra, and sends the
 * changes to the server. onCreate fills each row's view and the matching code fields (sex,
 * birthday, cardType, job, areaId) from that User. Tapping a row either opens a choice dialog,
 * whose listener updates both the label and its code field, or starts an editor screen with
 * request code 3, whose reply onActivityResult routes by its "type" extra. save then builds the
 * "doMember" request from the name, card, phone, address and social-card views, plus the code
 * fields for everything else. A label and its code field must change together, because save sends
 * the field and not the label.
 */
package cn.jalrenix.woaijiankang.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.api.ApiBase;
import cn.jalrenix.woaijiankang.data.User;
import cn.jalrenix.woaijiankang.until.CommonUtils;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.HashMap;
import java.util.Map;

/**
 * Also the click listener for every editable row; onCreate registers this instance on all twelve
 * row layouts.
 */
public class MemEditActivity extends BaseActivity implements View.OnClickListener{
	RelativeLayout nameLayout,sexLayout,cardTypeLayout,cardLayout,phoneLayout,
	bloodTypeLayout,marryLayout,jobLayout,birthdayLayout,socialCardLayout,residenceLayout,
	addressLayout;
	TextView nameView,sexView,cardTypeView,cardView,phoneView,bloodTypeView,marryView,jobView,
	birthdayView,socialCardView,residenceView,addressView;
	MemEditActivity activity;
	TextView titleView,backButton,saveButton;
	/**
	 * Two pairs of parallel resource arrays: each dialog shows a names array, and its listener
	 * reads the same index from the ids or values array. Each pair must match in length and order.
	 */
	String[] cardNames,cardIds,jobNames,jobValues;
	PreferenceStore prefs;
	/**
	 * birthday holds year-month-day with a one-based month, as DateListener writes it; onCreate
	 * replaces the "0" default with the User's stored value.
	 */
	String sex = "0",birthday = "0",placeholderA = "",placeholderB = "",
			placeholderC = "";
	User user;
	/**
	 * Server codes sent by save, where empty means not chosen. bloodType and marry are set only by
	 * their dialogs, so save omits them unless they are picked on this screen; job is also filled
	 * in onCreate when the User's job matches a known value.
	 */
	String cardType = "",job = "",marry = "",bloodType = "",areaId = "";
	/**
	 * The shown label doubles as the value sent, so BloodTypeListener writes the same string to
	 * the view and to bloodType.
	 */
	String[] bloodTypes = {"A","B","AB","O"};
	/**
	 * Order matters: MarryListener maps index 0 to "2" and index 1 to "1".
	 */
	String[] marryOptions = {"未婚","已婚"};
	/**
	 * Every editor screen is started with request code 3, and its "type" extra tells
	 * onActivityResult which view to fill; a new row needs a matching branch there.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_name:
			Intent nameIntent = new Intent(activity, UserEditSomeActivity.class);
			nameIntent.putExtra("type", "name");
			nameIntent.putExtra("name", "名字");
			startActivityForResult(nameIntent, 3);
			break;
		case R.id.ll_sex:
			new AlertDialog.Builder(this).setTitle("选择性别")
			.setItems(new String[]{"男", "女"},
					new SexListener()).show();
			break;
		case R.id.ll_zjlx:
			new AlertDialog.Builder(this).setTitle("选择证件类型")
			.setItems(cardNames,
					new CardTypeListener()).show();
			break;
		case R.id.ll_zjhm:
			Intent cardIntent = new Intent(activity, UserEditSomeActivity.class);
			cardIntent.putExtra("type", "zjhm");
			cardIntent.putExtra("name", "证件号码");
			startActivityForResult(cardIntent, 3);
			break;
		case R.id.ll_phone:
			Intent phoneIntent = new Intent(activity, UserEditSomeActivity.class);
			phoneIntent.putExtra("type", "phone");
			phoneIntent.putExtra("name", "手机号码");
			startActivityForResult(phoneIntent, 3);
			break;
		case R.id.ll_xuexing:
			new AlertDialog.Builder(activity)
					.setTitle("选择血型").setItems(bloodTypes,
							new BloodTypeListener()).show();
			break;
		case R.id.ll_hunyin:
			new AlertDialog.Builder(activity)
					.setTitle("选择婚姻").setItems(marryOptions,
							new MarryListener()).show();
			break;
		case R.id.ll_zhiye:
			new AlertDialog.Builder(activity)
					.setTitle("选择职业").setItems(jobNames,
							new JobListener()).show();
			break;
		case R.id.ll_birthday:
			// The dialog takes a zero-based month, while birthday stores it one-based. For
			// example, "1985-7-3" opens at year=1985, month=6, day=3. Without a "-" the picker starts at
			// 1990, first month, day 1. A value with "-" must have three integer parts, or
			// valueOf/split indexing throws.
			int year = 1990,month = 0,day = 1;
			if(birthday.contains("-")){
				year = Integer.valueOf(birthday.split("-")[0]);
				month = Integer.valueOf(birthday.split("-")[1])-1;
				day = Integer.valueOf(birthday.split("-")[2]);
			}
			// DateListener writes the chosen date back in the same dash-separated, unpadded form
			// that the parsing above reads.
			new DatePickerDialog(activity,
					new DateListener(), year, month, day).show();
			break;
		case R.id.ll_shebaoka:
			Intent socialCardIntent = new Intent(activity, UserEditSomeActivity.class);
			socialCardIntent.putExtra("type", "shebaoka");
			socialCardIntent.putExtra("name", "社保卡");
			startActivityForResult(socialCardIntent, 3);
			break;
		case R.id.ll_juzhudi:
			// AreaActivity answers with the area's display text in "name" and its id in "value";
			// both are kept.
			Intent residenceIntent = new Intent(activity, AreaActivity.class);
			residenceIntent.putExtra("type", "juzhudi");
			startActivityForResult(residenceIntent, 3);
			break;
		case R.id.ll_address:
			Intent addressIntent = new Intent(activity, UserEditSomeActivity.class);
			addressIntent.putExtra("type", "address");
			addressIntent.putExtra("name", "住址");
			startActivityForResult(addressIntent, 3);
			break;
		default:
			break;
		}
	}
	/**
	 * Stops with a toast and sends nothing if the name view is empty or birthday is the empty
	 * string; no other field is checked.
	 */
	public final void save() {
		String realname = nameView.getText().toString();
		if(CommonUtils.isEmpty(realname)){
			Toast.makeText(activity, "请输入姓名", Toast.LENGTH_LONG).show();
			return;
		}
		String idCard= cardView.getText().toString();
		String phone = phoneView.getText().toString();
		if(birthday.equals("")){
			Toast.makeText(activity, "请选择生日", Toast.LENGTH_LONG).show();
			return;
		}
		// f_id and city_id are read from stored preferences at save time, not from the User being
		// edited.
		PreferenceStore prefs = new PreferenceStore(activity);
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", prefs.getString("f_id"));
		params.put("city_id", prefs.getString("city_id"));
		params.put("member_id", user.getMember_id());
		params.put("truename", realname);
		// sex, job and marry are sent with a trailing space appended; for example, sex "1" goes
		// out as "1 ".
		params.put("sex", sex+" ");
		params.put("card_type", cardType);
		params.put("card", idCard);
		params.put("phone", phone);
		params.put("birthday", birthday);
		// bloodtype, job and marry are left out of the map entirely when not set, while the other
		// keys are always sent, even when empty.
		if(!CommonUtils.isEmpty(bloodType)){
			params.put("bloodtype", bloodType);
		}
		if(!CommonUtils.isEmpty(job)){
			params.put("job", job+" ");
		}
		if(!CommonUtils.isEmpty(marry)){
			params.put("marry", marry+" ");
		}
		params.put("area_id", areaId);
		params.put("addr", addressView.getText().toString());
		params.put("social_card", socialCardView.getText().toString());
		ApiBase.requestWithParams(activity, params, "doMember", "user",
				0, handler);
	}

	/**
	 * MemEditHandler reads the doMember reply (what 0).
	 */
	Handler handler = new MemEditHandler(this);
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_memadd);
		// Every later line dereferences user, so this screen must be started with a User in
		// "item".
		user = (User)getIntent().getSerializableExtra("item");
		// Must be set before the Intents, dialogs and row listeners below use it.
		activity = this;
		titleView = (TextView)findViewById(R.id.tv_top_title);
		titleView.setText("修改资料");
		backButton = (TextView)findViewById(R.id.btn_top_back);
		backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		saveButton = (TextView)findViewById(R.id.btn_top_right);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setText("保存");
		saveButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
		// Loaded before the loops at the end of onCreate, which match the User's codes against
		// them.
		cardNames = activity.getResources().getStringArray(R.array.card);
		cardIds = activity.getResources().getStringArray(R.array.card_id);
		jobValues = activity.getResources().getStringArray(R.array.zhiye_value);
		jobNames = activity.getResources().getStringArray(R.array.zhiye);
		prefs = new PreferenceStore(this);
		nameLayout = (RelativeLayout)findViewById(R.id.ll_name);
		sexLayout = (RelativeLayout)findViewById(R.id.ll_sex);
		cardTypeLayout = (RelativeLayout)findViewById(R.id.ll_zjlx);
		cardLayout = (RelativeLayout)findViewById(R.id.ll_zjhm);
		phoneLayout = (RelativeLayout)findViewById(R.id.ll_phone);
		bloodTypeLayout = (RelativeLayout)findViewById(R.id.ll_xuexing);
		marryLayout = (RelativeLayout)findViewById(R.id.ll_hunyin);
		jobLayout = (RelativeLayout)findViewById(R.id.ll_zhiye);
		birthdayLayout = (RelativeLayout)findViewById(R.id.ll_birthday);
		socialCardLayout = (RelativeLayout)findViewById(R.id.ll_shebaoka);
		residenceLayout = (RelativeLayout)findViewById(R.id.ll_juzhudi);
		addressLayout = (RelativeLayout)findViewById(R.id.ll_address);
		nameLayout.setOnClickListener(activity);
		sexLayout.setOnClickListener(activity);
		cardTypeLayout.setOnClickListener(activity);
		cardLayout.setOnClickListener(activity);
		phoneLayout.setOnClickListener(activity);
		bloodTypeLayout.setOnClickListener(activity);
		marryLayout.setOnClickListener(activity);
		jobLayout.setOnClickListener(activity);
		birthdayLayout.setOnClickListener(activity);
		socialCardLayout.setOnClickListener(activity);
		residenceLayout.setOnClickListener(activity);
		addressLayout.setOnClickListener(activity);
		nameView = (TextView)findViewById(R.id.tv_name);
		addressView = (TextView)findViewById(R.id.tv_address);
		birthdayView = (TextView)findViewById(R.id.tv_birthday);
		marryView = (TextView)findViewById(R.id.tv_hunyin);
		residenceView = (TextView)findViewById(R.id.tv_juzhudi);
		phoneView = (TextView)findViewById(R.id.tv_phone);
		sexView = (TextView)findViewById(R.id.tv_sex);
		socialCardView = (TextView)findViewById(R.id.tv_shebaoka);
		bloodTypeView = (TextView)findViewById(R.id.tv_xuexing);
		jobView = (TextView)findViewById(R.id.tv_zhiye);
		cardView = (TextView)findViewById(R.id.tv_zjhm);
		cardTypeView = (TextView)findViewById(R.id.tv_zjlx);
		
		nameView.setText(user.getTruename());
		birthdayView.setText(user.getBirth());
		// Copied into the field so the date picker opens at the stored date and save sends it
		// unchanged if it is not edited.
		birthday = user.getBirth();
		addressView.setText(user.getAddr());
		if(user.getMarry()!=null){
			marryView.setText(CommonUtils.getMarryName(user.getMarry()));
		}
		residenceView.setText(user.getArea_name());
		areaId = user.getArea_id();
		phoneView.setText(user.getPhone());
		sexView.setText(CommonUtils.getSexName(user.getSex()));
		// Keeps the code alongside its label so an untouched sex row is still sent correctly.
		sex = user.getSex();
		socialCardView.setText(user.getHealth_card());
		bloodTypeView.setText(user.getBloodtype());
		jobView.setText(user.getJob());
		cardView.setText(user.getCard());
		// If the User's card type equals one of the ids, cardType and its label are set; otherwise
		// cardType stays "" and the label stays blank. If an id appears twice, the last match
		// wins.
		for(int i=0;i<cardIds.length;i++){
			if(cardIds[i].equals(user.getCard_type())){
				cardType = user.getCard_type();
				cardTypeView.setText(cardNames[i]);
			}
		}
		// jobView first shows the raw job from the User. If it equals jobValues[i], job becomes
		// that value and the view shows jobNames[i]. With no match, the raw text stays on screen
		// but job stays "", so save omits it.
		for(int i=0;i<jobValues.length;i++){
			if(user.getJob().equals(jobValues[i])){
				job = jobValues[i];
				jobView.setText(jobNames[i]);
			}
		}
	}

	private class BloodTypeListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			bloodType = bloodTypes[which];
			bloodTypeView.setText(bloodTypes[which]);
		}
	}
	private class MarryListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			marry = which ==0?"2":"1";
			marryView.setText(marryOptions[which]);
		}
	}
	private class JobListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// which is the position in jobNames, which is also the position of its code in
			// jobValues.
			job = jobValues[which];
			jobView.setText(jobNames[which]);
		}
	}
	
	/**
	 * Only RESULT_OK with request code 3 is handled; a cancelled editor leaves every field as it
	 * was.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){     
        case RESULT_OK:        
            switch (requestCode) {
            case 3:
            	// On RESULT_OK the reply must carry a "type" extra. Only the juzhudi branch also
            	// updates a code field (areaId); the others set views that save reads directly.
            	if(data.getStringExtra("type").equals("shebaoka")){
            		socialCardView.setText(data.getStringExtra("value"));
            	}else if(data.getStringExtra("type").equals("juzhudi")){
            		residenceView.setText(data.getStringExtra("name"));
            		areaId = data.getStringExtra("value");
            	}else if(data.getStringExtra("type").equals("address")){
            		addressView.setText(data.getStringExtra("value"));
            	}else if(data.getStringExtra("type").equals("name")){
            		nameView.setText(data.getStringExtra("value"));
            	}else if(data.getStringExtra("type").equals("zjhm")){
            		cardView.setText(data.getStringExtra("value"));
            	}else if(data.getStringExtra("type").equals("phone")){
            		phoneView.setText(data.getStringExtra("value"));
            	}
            	break;
            default:
                break;
            }
            break;        
        default:                            
            break; 
        } 
	}
	private class SexListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The sex code is the dialog position: "0" for the first item, "1" for the second.
			sex = which+"";
			sexView.setText(which ==0?"男":"女");
		}
	}

	private class CardTypeListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			cardTypeView.setText(cardNames[which]);
			// Taken from the same index in the parallel cardIds array.
			cardType = cardIds[which];
		}
	}
	private class DateListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// The month is turned back to one-based: picking 3 July 1985 gives monthOfYear 6 and
			// stores "1985-7-3", which the birthday row later parses back to month 6.
			birthdayView.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth );
			birthday = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
		}
	}
}
