/*
 * Searches three bundled SQLite databases by keyword for hospitals, doctors and diseases, and
 * shows hot keywords as tappable tags. onCreate wires the views, opens the three databases and
 * registers a text watcher on the search box. The query methods append matching rows to three
 * lists held by the activity and return the list sizes. The tab buttons record the current list in
 * currentTab and make the result list rebind. A tap on a tagged keyword view copies its text into
 * the search box, and onDestroy closes the databases opened in onCreate.
 */
package cn.jalrenix.woaijiankang.activity;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.DiseaseItem;
import cn.jalrenix.woaijiankang.data.DoctorItem;
import cn.jalrenix.woaijiankang.data.HospitalItem;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.DatabaseOpener;
import cn.jalrenix.woaijiankang.until.KeywordsFlow;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements View.OnClickListener {
	SearchActivity activity;
	EditText searchInput;

	Button cancelButton;

	Button hospitalTab;
	Button doctorTab;
	Button diseaseTab;

	TextView backText;

	ListView resultList;
	SearchResultAdapter resultAdapter;

	/**
	 * Selected tab: 0 hospitals, 1 doctors, 2 diseases, as set by onClick; starts on hospitals.
	 */
	int currentTab = 0;

	List<HospitalItem> hospitals = new ArrayList<>();
	List<DoctorItem> doctors = new ArrayList<>();
	List<DiseaseItem> diseases = new ArrayList<>();
	PreferenceStore prefs;

	KeywordsFlow keywordsView;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
		activity = this;

		prefs = new PreferenceStore(activity);
		// Replaces the field's default, so queryDoctors and queryHospitals filter by the stored
		// city.
		cityId = prefs.getString("city_id");
		// 初始化控件
		keywordsView = (KeywordsFlow) findViewById(R.id.frameLayout1);
		// Old keywords are cleared, the hot list is added, and only then are the tags shown, so
		// they follow the current AppConfig.hotList; a null hot list leaves the view empty.
		keywordsView.resetKeywords();

		// The activity itself is handed over as the listener, so clicks that KeywordsFlow reports
		// arrive in onClick.
		keywordsView.setOnItemClickListener(this);

		// 加载数据
		if (AppConfig.hotList != null) {
			for (int i = 0; i < AppConfig.hotList.size(); i++) {
				keywordsView.addKeyword(AppConfig.hotList.get(i).getText().trim());// 添加View
			}
		}
		// 显示
		keywordsView.showKeywords();

		searchInput = (EditText) findViewById(R.id.et_search);

		cancelButton = (Button) findViewById(R.id.btn_search_cancl);
		cancelButton.setOnClickListener(this);

		doctorTab = (Button) findViewById(R.id.btn_doctor);
		doctorTab.setOnClickListener(this);

		diseaseTab = (Button) findViewById(R.id.btn_jibing);
		diseaseTab.setOnClickListener(this);
		hospitalTab = (Button) findViewById(R.id.btn_hospital);
		hospitalTab.setOnClickListener(this);
		backText = (TextView) findViewById(R.id.tv_back);
		backText.setOnClickListener(new SearchBackClickListener(this));
		resultList = (ListView) findViewById(R.id.list);
		resultAdapter = new SearchResultAdapter(this, activity);
		resultList.setAdapter(resultAdapter);
		resultList.setOnItemClickListener(new SearchItemClickListener(this));

		// Each database is opened from a path under DatabaseOpener.DATA_DIR together with a raw
		// resource, and all three stay open until onDestroy.
		DatabaseOpener opener = new DatabaseOpener(this);
		doctorDb = opener.openDatabase(DatabaseOpener.DATA_DIR + "/doctors.db",
				R.raw.doctors);
		hospitalDb = opener.openDatabase(DatabaseOpener.DATA_DIR
				+ "/hospital.db", R.raw.hospital);
		illDb = opener.openDatabase(DatabaseOpener.DATA_DIR + "/ill.db",
				R.raw.ill);

		searchInput.addTextChangedListener(new SearchTextWatcher(this));

	}

	SQLiteDatabase doctorDb;
	SQLiteDatabase hospitalDb;
	SQLiteDatabase illDb;

	String cityId = "5";

	/**
	 * Finds doctors in the current city whose name contains the keyword: keyword "李" becomes the
	 * pattern "%李%". Rows are appended to doctors and the list is not cleared here, so the
	 * returned count is the list's total size, not only this call's matches. UNIT_NAME goes into
	 * the expert field and ZCNAME into zcid.
	 */
	public final int queryDoctors(String keyword) {
		String sql = "SELECT * from dep_doc_link where CITY_ID=? and  DOCTOR_NAME like ? ";
		Cursor c = doctorDb.rawQuery(sql, new String[] {
				String.valueOf(cityId), "%" + keyword + "%" });
		// moveToFirst is false for an empty result, so nothing is added, and the cursor is still
		// closed below.
		if (c != null && c.moveToFirst()) {
			do {
				DoctorItem item = new DoctorItem();
				item.setDoctor_id(c.getString(c.getColumnIndex("DOCTOR_ID")));
				item.setDoctor_name(c.getString(c.getColumnIndex("DOCTOR_NAME")));
				item.setZcid(c.getString(c.getColumnIndex("ZCNAME")));
				item.setDep_id(c.getString(c.getColumnIndex("DEP_ID")));
				item.setUnit_id(c.getString(c.getColumnIndex("UNIT_ID")));
				item.setExpert(c.getString(c.getColumnIndex("UNIT_NAME")));
				doctors.add(item);
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}

		return doctors.size();
	}

	/**
	 * Same pattern as queryDoctors, run against the unit table and matched on UNIT_NAME. CFG_VALUE
	 * becomes the unit level, and the returned count is the size of the whole hospitals list.
	 */
	public final int queryHospitals(String keyword) {
		String sql = "SELECT * from unit where CITY_ID=? and  UNIT_NAME like ? ";
		Cursor c = hospitalDb.rawQuery(sql, new String[] {
				String.valueOf(cityId), "%" + keyword + "%" });
		if (c != null && c.moveToFirst()) {
			do {
				HospitalItem item = new HospitalItem();
				item.setAddress(c.getString(c.getColumnIndex("ADDRESS")));
				item.setUnit_id(c.getString(c.getColumnIndex("UNIT_ID")));
				item.setUnit_name(c.getString(c.getColumnIndex("UNIT_NAME")));
				item.setUnit_level(c.getString(c.getColumnIndex("CFG_VALUE")));
				hospitals.add(item);
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}

		return hospitals.size();
	}

	/**
	 * Matches ill_name only and, unlike the other two queries, takes no city, so the results are
	 * the same for every city. Rows are appended to diseases and the list's full size is returned.
	 */
	public final int queryDiseases(String keyword) {
		String sql = "SELECT * from ill where  ill_name like ? ";
		Cursor c = illDb.rawQuery(sql, new String[] { "%" + keyword + "%" });
		if (c != null && c.moveToFirst()) {
			do {
				DiseaseItem item = new DiseaseItem();
				item.setIll_id(c.getString(c.getColumnIndex("ill_id")));
				item.setIll_name(c.getString(c.getColumnIndex("ill_name")));
				item.setSex(c.getString(c.getColumnIndex("sex")));
				item.setAges(c.getString(c.getColumnIndex("ages")));
				item.setPosition(c.getString(c.getColumnIndex("position")));
				item.setIdx_position(c.getString(c
						.getColumnIndex("idx_position")));
				item.setCat_no_list(c.getString(c.getColumnIndex("cat_no_list")));
				item.setCrowd(c.getString(c.getColumnIndex("crowd")));
				item.setIll_intro(c.getString(c.getColumnIndex("ill_intro")));
				item.setSeason(c.getString(c.getColumnIndex("season")));
				item.setCat_name(c.getString(c.getColumnIndex("cat_name")));
				item.setPosition_name(c.getString(c
						.getColumnIndex("position_name")));
				diseases.add(item);
			} while (c.moveToNext());
		}
		if (c != null) {
			c.close();
		}

		return diseases.size();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		hospitalDb.close();
		doctorDb.close();
		illDb.close();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Clearing the text goes through the text watcher like any other edit.
		case R.id.btn_search_cancl:
			searchInput.setText("");
			break;
		case R.id.btn_hospital:
			currentTab = 0;
			hospitalTab.setBackgroundColor(getResources().getColor(
					R.color.tab_main_selected));
			doctorTab.setBackgroundColor(getResources().getColor(
					R.color.search_tab_color));
			diseaseTab.setBackgroundColor(getResources().getColor(
					R.color.search_tab_color));
			// Only the selection changes; the three lists are untouched, and the list rebinds its
			// rows from the adapter.
			resultAdapter.notifyDataSetChanged();
			break;
		case R.id.btn_doctor:
			currentTab = 1;
			doctorTab.setBackgroundColor(getResources().getColor(
					R.color.tab_main_selected));
			hospitalTab.setBackgroundColor(getResources().getColor(
					R.color.search_tab_color));
			diseaseTab.setBackgroundColor(getResources().getColor(
					R.color.search_tab_color));
			resultAdapter.notifyDataSetChanged();
			break;
		case R.id.btn_jibing:
			currentTab = 2;
			doctorTab.setBackgroundColor(getResources().getColor(
					R.color.search_tab_color));
			hospitalTab.setBackgroundColor(getResources().getColor(
					R.color.search_tab_color));
			diseaseTab.setBackgroundColor(getResources().getColor(
					R.color.tab_main_selected));
			resultAdapter.notifyDataSetChanged();
			break;
		default:
			break;
		}
		// Any clicked view that carries a tag is treated as a keyword TextView. Its text is copied
		// into the search box, and that fires the text watcher registered in onCreate.
		if (v.getTag() != null) {
			TextView tView = (TextView) v;
			searchInput.setText(tView.getText().toString());
		}
	}
}
