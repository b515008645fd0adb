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
 * Edits an existing member passed in as the "item" extra. Text fields come back through
 * onActivityResult; choice dialogs set both the shown label and the backing field that save()
 * sends.
 */
public class MemEditActivity extends BaseActivity implements View.OnClickListener{
	RelativeLayout nameLayout,sexLayout,cardTypeLayout,cardLayout,phoneLayout,
	bloodTypeLayout,marryLayout,jobLayout,birthdayLayout,socialCardLayout,residenceLayout,
	addressLayout;
	TextView nameView,sexView,cardTypeView,cardView,phoneView,bloodTypeView,marryView,jobView,
	birthdayView,socialCardView,residenceView,addressView;
	MemEditActivity context;
	TextView titleView,backButton,saveButton;
	String[] cardNames,cardIds,jobNames,jobValues;
	PreferenceStore prefs;
	String sex = "0",birthday = "0",placeholderA = "",placeholderB = "",
			placeholderC = "";
	User user;
	/**
	 * These hold the codes sent to the server, not the labels shown. Empty means nothing chosen,
	 * and save() then leaves bloodtype, job and marry out.
	 */
	String cardType = "",job = "",marry = "",bloodType = "",areaId = "";
	String[] bloodTypes = {"A","B","AB","O"};
	/**
	 * Order matters: choiceListener maps index 0 to "2" and index 1 to "1".
	 */
	String[] marryOptions = {"未婚","已婚"};
	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		case R.id.ll_name:
			Intent intent22 = new Intent(context, UserEditSomeActivity.class);
			intent22.putExtra("type", "name");
			intent22.putExtra("name", "名字");
			// Every text edit uses request code 3. onActivityResult tells them apart by the "type"
			// extra echoed back, so each type here needs a matching branch there.
			startActivityForResult(intent22, 3);
			break;
		case R.id.ll_sex:
			new AlertDialog.Builder(this).setTitle("选择性别")
			.setItems(new String[]{"男", "女"},
					new sexListener()).show();
			break;
		case R.id.ll_zjlx:
			new AlertDialog.Builder(this).setTitle("选择证件类型")
			.setItems(cardNames,
					new relaListener()).show();
			break;
		case R.id.ll_zjhm:
			Intent intent4 = new Intent(context, UserEditSomeActivity.class);
			intent4.putExtra("type", "zjhm");
			intent4.putExtra("name", "证件号码");
			startActivityForResult(intent4, 3);
			break;
		case R.id.ll_phone:
			Intent intent3 = new Intent(context, UserEditSomeActivity.class);
			intent3.putExtra("type", "phone");
			intent3.putExtra("name", "手机号码");
			startActivityForResult(intent3, 3);
			break;
		case R.id.ll_xuexing:
			AlertDialog dialog1 = new AlertDialog.Builder(context)
					.setTitle("选择血型").setItems(bloodTypes,
							new firstChoiceListener()).show();
			break;
		case R.id.ll_hunyin:
			AlertDialog dialog2 = new AlertDialog.Builder(context)
					.setTitle("选择婚姻").setItems(marryOptions,
							new choiceListener()).show();
			break;
		case R.id.ll_zhiye:
			AlertDialog dialog = new AlertDialog.Builder(context)
					.setTitle("选择职业").setItems(jobNames,
							new choiceListener2()).show();
			break;
		case R.id.ll_birthday:
			// The dialog takes a zero-based month, while birthday stores it one-based. For
			// example, "1985-7-3" opens at y=1985, x=6, z=3. Without a "-" the picker starts at
			// 1990, first month, day 1. A value with "-" must have three integer parts, or
			// valueOf/split indexing throws.
			int y = 1990,x = 0,z = 1;
			if(birthday.contains("-")){
				y = Integer.valueOf(birthday.split("-")[0]);
				x = Integer.valueOf(birthday.split("-")[1])-1;
				z = Integer.valueOf(birthday.split("-")[2]);
			}
			DatePickerDialog dateDialog = new DatePickerDialog(context,
					new DateListener(), y, x, z);
			dateDialog.show();
			break;
		case R.id.ll_shebaoka:
			Intent intent = new Intent(context, UserEditSomeActivity.class);
			intent.putExtra("type", "shebaoka");
			intent.putExtra("name", "社保卡");
			startActivityForResult(intent, 3);
			break;
		case R.id.ll_juzhudi:
			Intent intent2 = new Intent(context, AreaActivity.class);
			intent2.putExtra("type", "juzhudi");
			// AreaActivity answers with the same request code and type "juzhudi". Its "name" is
			// shown and its "value" becomes areaId.
			startActivityForResult(intent2, 3);
			break;
		case R.id.ll_address:
			Intent intent5 = new Intent(context, UserEditSomeActivity.class);
			intent5.putExtra("type", "address");
			intent5.putExtra("name", "住址");
			startActivityForResult(intent5, 3);
			break;
		default:
			break;
		}
	}
	/**
	 * Requires a name and a non-empty birthday. card_type, card, phone, area_id, addr and
	 * social_card are always sent, even when empty. The reply goes to handler.
	 */
	public final void save() {
		String realname = nameView.getText().toString();
		if(CommonUtils.isEmpty(realname)){
			Toast.makeText(context, "请输入姓名", Toast.LENGTH_LONG).show();
			return;
		}
		String idCard= cardView.getText().toString();
		String phone = phoneView.getText().toString();
		// birthday was already replaced by user.getBirth() in onCreate, so only an empty stored
		// date stops the save here.
		if(birthday.equals("")){
			Toast.makeText(context, "请选择生日", Toast.LENGTH_LONG).show();
			return;
		}
		PreferenceStore prefs = new PreferenceStore(context);
		Map<String, String> params = new HashMap<String, String>();
		params.put("f_id", prefs.getString("f_id"));
		params.put("city_id", prefs.getString("city_id"));
		params.put("member_id", user.getMember_id());
		params.put("truename", realname);
		params.put("sex", sex+" ");
		params.put("card_type", cardType);
		params.put("card", idCard);
		params.put("phone", phone);
		params.put("birthday", birthday);
		if(CommonUtils.isEmpty(bloodType)){
		}else{
			params.put("bloodtype", bloodType);
		}
		if(CommonUtils.isEmpty(job)){
		}else{
			params.put("job", job+" ");
		}
		if(CommonUtils.isEmpty(marry)){
		}else{
			params.put("marry", marry+" ");
		}
		params.put("area_id", areaId);
		params.put("addr", addressView.getText().toString());
		params.put("social_card", socialCardView.getText().toString());
		ApiBase.requestWithParams(context, params, "doMember", "user",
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
		// The "item" extra must be present; every field filled below reads from it.
		user = (User)getIntent().getSerializableExtra("item");
		context = this;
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
		cardNames = context.getResources().getStringArray(R.array.card);
		cardIds = context.getResources().getStringArray(R.array.card_id);
		jobValues = context.getResources().getStringArray(R.array.zhiye_value);
		jobNames = context.getResources().getStringArray(R.array.zhiye);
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
		nameLayout.setOnClickListener(context);
		sexLayout.setOnClickListener(context);
		cardTypeLayout.setOnClickListener(context);
		cardLayout.setOnClickListener(context);
		phoneLayout.setOnClickListener(context);
		bloodTypeLayout.setOnClickListener(context);
		marryLayout.setOnClickListener(context);
		jobLayout.setOnClickListener(context);
		birthdayLayout.setOnClickListener(context);
		socialCardLayout.setOnClickListener(context);
		residenceLayout.setOnClickListener(context);
		addressLayout.setOnClickListener(context);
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
		// Seeds birthday so save() resends the existing date unless a new one is picked.
		birthday = user.getBirth();
		addressView.setText(user.getAddr());
		// Only the label is filled. The marry field stays "" and is not sent unless chosen again;
		// bloodType is likewise not seeded from user.
		if(user.getMarry()!=null){
			marryView.setText(CommonUtils.getMarryName(user.getMarry()));
		}
		residenceView.setText(user.getArea_name());
		areaId = user.getArea_id();
		phoneView.setText(user.getPhone());
		sexView.setText(CommonUtils.getSexName(user.getSex()));
		sex = user.getSex();
		socialCardView.setText(user.getHealth_card());
		bloodTypeView.setText(user.getBloodtype());
		jobView.setText(user.getJob());
		cardView.setText(user.getCard());
		// If the stored type matches no entry in cardIds, cardType stays "" and the label keeps
		// its layout default.
		for(int i=0;i<cardIds.length;i++){
			if(cardIds[i].equals(user.getCard_type())){
				cardType = user.getCard_type();
				cardTypeView.setText(cardNames[i]);
			}
		}
		// jobView already shows the raw stored job. It is swapped for the label only on a match;
		// otherwise job stays "" and is left out of the request.
		for(int i=0;i<jobValues.length;i++){
			if(user.getJob().equals(jobValues[i])){
				job = jobValues[i];
				jobView.setText(jobNames[i]);
			}
		}
	}

	private class firstChoiceListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			bloodType = bloodTypes[which];
			bloodTypeView.setText(bloodTypes[which]);
		}
	}
	private class choiceListener implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			marry = which ==0?"2":"1";
			marryView.setText(marryOptions[which]);
		}
	}
	private class choiceListener2 implements DialogInterface.OnClickListener {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			job = jobValues[which];
			jobView.setText(jobNames[which]);
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){     
        case RESULT_OK:        
            switch (requestCode) {
            case 3:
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
	private class sexListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// The sex code is the dialog index: "0" for the first option, "1" for the second.
			sex = which+"";
			sexView.setText(which ==0?"男":"女");
		}
	}

	private class relaListener implements DialogInterface.OnClickListener {
		@Override
		public void onClick(DialogInterface dialog, int which) {
			cardTypeView.setText(cardNames[which]);
			cardType = cardIds[which];
		}
	}
	private class DateListener implements DatePickerDialog.OnDateSetListener {

		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear,
				int dayOfMonth) {
			// Month is converted back to one-based and not zero-padded; 1985, 6, 3 gives
			// "1985-7-3". onClick parses this same form.
			birthdayView.setText(year+"-"+(monthOfYear+1)+"-"+dayOfMonth );
			birthday = year+"-"+(monthOfYear+1)+"-"+dayOfMonth;
		}
	}
}
