/*
 * Lists the child rows of one body region, read from a bundled SQLite database, and opens the next
 * level when a row is tapped. onCreate reads type, name and id from the intent and opens
 * illposition.db through DatabaseOpener from a raw resource. It fills diseases with the rows whose
 * parentid equals that id and refreshes the adapter; onDestroy closes the database. A tap forwards
 * the type, a combined "parent - child" title and the row's id to JibinglistnextActivity, so the
 * title grows by one name at each level.
 */
package cn.jalrenix.woaijiankang.activity;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.DiseaseItem;
import cn.jalrenix.woaijiankang.until.DatabaseOpener;

import java.util.ArrayList;
import java.util.List;

public class JibinglistActivity extends BaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	//单个疾病列表页面
	
	TextView titleView;
	JibinglistActivity activity;
	TextView backButton;
	JibinglistAdapter adapter;
	ListView listView;
	String type = "0";
	String pageName = "";
	SQLiteDatabase database;

	/**
	 * Filled only by loadDiseases and read by position in onItemClick, so its order must match the
	 * adapter's rows. Calling loadDiseases a second time would append duplicates.
	 */
	List<DiseaseItem> diseases = new ArrayList<DiseaseItem>();
	String parentId = "";
	Handler handler = new JibinglistHandler(this);

	/**
	 * Reads every ill_position row with the given parentid, copying column "id" into ill_id and
	 * "name" into ill_name, and appends each one. It returns the total size of the list, not the
	 * number of rows added.
	 */
	private int loadDiseases() {
		String sql = "SELECT * from ill_position where  parentid=?";
		Cursor cursor = database.rawQuery(sql, new String[] { String.valueOf(parentId) });
		// moveToFirst returns false on an empty result, so the do-while is skipped and the list is
		// left unchanged.
		if (cursor != null && cursor.moveToFirst()) {
			do {
				DiseaseItem item = new DiseaseItem();
				item.setIll_id(cursor.getString(cursor.getColumnIndex("id")));
				item.setIll_name(cursor.getString(cursor
						.getColumnIndex("name")));
				diseases.add(item);
			} while (cursor.moveToNext());
			
		}
		// The cursor is closed whether or not any rows were read.
		if (cursor != null) {
			cursor.close();
		}
		return diseases.size();
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.btn_top_back:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_city);
		Intent intent = this.getIntent();
		// name and id are read only when "type" is present. Without it, parentId stays "" and the
		// query matches only rows whose parentid is "".
		if (intent.hasExtra("type")) {
			type = intent.getStringExtra("type");
			pageName = intent.getStringExtra("name");
			parentId = intent.getStringExtra("id");
		}
		activity = this;

		titleView = (TextView) this.findViewById(R.id.tv_top_title);
		titleView.setText(pageName);
		backButton = (TextView) this.findViewById(R.id.btn_top_back);
		backButton.setOnClickListener(this);
		listView = (ListView) this.findViewById(R.id.list);
		adapter = new JibinglistAdapter(this, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		TextView empty = (TextView) this.findViewById(R.id.empty);
		empty.setText("暂无疾病信息~！");

		// With no rows, the list shows this empty-message view.
		listView.setEmptyView(empty);
		// The database must be open before loadDiseases runs on the next line.
		database = new DatabaseOpener(this).openDatabase(DatabaseOpener.DATA_DIR+"/illposition.db", R.raw.illposition);
		loadDiseases();
		adapter.notifyDataSetChanged();
	}

	@Override
	protected void onDestroy() {
		// Closes the handle opened in onCreate before the superclass tears the activity down.
		database.close();
		super.onDestroy();
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		DiseaseItem d = diseases.get(position);
		Intent intent = new Intent(this,JibinglistnextActivity.class);
		intent.putExtra("type", type);
		// For example, page name X and row name Y give the title "X - Y".
		intent.putExtra("name", pageName + " - " + d.getIll_name());
		intent.putExtra("id", d.getIll_id());
		startActivity(intent);
	}

}
