/*
 * Lists diseases from the bundled `ill` SQLite table whose `position` column contains the id
 * passed in the launching intent, and opens a detail screen for a tapped row. onCreate reads the
 * intent extras, wires the title, back button and list, opens the database, then fills `items`
 * through loadDiseases before telling the adapter the data changed. The database handle opened in
 * onCreate stays open for the activity's life and is closed in onDestroy. onItemClick looks up the
 * `DiseaseItem` to send by the clicked position in `items`, so rows must be shown in that list's
 * order.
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

public class JibinglistnextActivity extends BaseActivity implements View.OnClickListener,
        AdapterView.OnItemClickListener {
    JibinglistnextActivity activity;
    TextView titleView;
    TextView backButton;
    ListView listView;
    JibinglistnextAdapter adapter;
    String type = "0";
    String name = "";
    List<DiseaseItem> items = new ArrayList<DiseaseItem>();
    /**
     * Matched as a substring of `position`; left as "" it makes the pattern "%%", which matches
     * every row with a non-null position.
     */
    String searchId = "";
    Handler handler = new JibinglistnextHandler(this);

    SQLiteDatabase database;

    /**
     * Maps each matching row into a DiseaseItem and appends it to `items` without clearing it
     * first, so a second call would add the same rows again; returns the total size of `items`,
     * not just the rows added by this call.
     */
    private int loadDiseases() {
        String query = "SELECT * from ill where position like ?";
        // The wildcards wrap the bound value, so searchId "12" matches positions such as "3,12,5"
        // but also "112"; the value is still bound as an argument, not spliced into the SQL.
        Cursor c = database.rawQuery(query, new String[]{"%" + searchId + "%"});
        // An empty result makes moveToFirst false, so nothing is added and the cursor is still
        // closed below.
        if (c != null && c.moveToFirst()) {
            do {
                DiseaseItem di = new DiseaseItem();
                // Each column name must exist in the `ill` table; getColumnIndex gives -1 for a
                // missing one.
                di.setIll_id(c.getString(c.getColumnIndex("ill_id")));
                di.setIll_name(c.getString(c.getColumnIndex("ill_name")));
                di.setSex(c.getString(c.getColumnIndex("sex")));
                di.setAges(c.getString(c.getColumnIndex("ages")));
                di.setPosition(c.getString(c.getColumnIndex("position")));
                di.setIdx_position(c.getString(c.getColumnIndex("idx_position")));
                di.setCat_no_list(c.getString(c.getColumnIndex("cat_no_list")));
                di.setCrowd(c.getString(c.getColumnIndex("crowd")));
                di.setIll_intro(c.getString(c.getColumnIndex("ill_intro")));
                di.setSeason(c.getString(c.getColumnIndex("season")));
                di.setCat_name(c.getString(c.getColumnIndex("cat_name")));
                di.setPosition_name(c.getString(c.getColumnIndex("position_name")));
                items.add(di);
            } while (c.moveToNext());
        }
        if (c != null) {
            c.close();
        }
        return items.size();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_top_back:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        // All three extras are read only when "type" is present; otherwise name and searchId stay
        // "", giving an empty title and a listing of every row.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getStringExtra("type");
            name = getIntent().getStringExtra("name");
            searchId = getIntent().getStringExtra("id");
        }
        activity = this;
        titleView = (TextView) findViewById(R.id.tv_top_title);
        titleView.setText(name);

        backButton = (TextView) findViewById(R.id.btn_top_back);
        backButton.setOnClickListener(this);

        listView = (ListView) findViewById(R.id.list);
        adapter = new JibinglistnextAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        final TextView empty = (TextView) findViewById(R.id.empty);
        empty.setText("暂无疾病信息~！");
        // The list shows this text in place of rows whenever the adapter reports zero items.
        listView.setEmptyView(empty);
        // process sql
        String db_name = DatabaseOpener.DATA_DIR + "/ill.db";
        // Opens the file under DatabaseOpener.DATA_DIR, passing R.raw.ill along with it; the
        // handle is kept in a field so onDestroy can close it.
        database = new DatabaseOpener(this).openDatabase(db_name, R.raw.ill);
        loadDiseases();

        // The adapter was attached before loading, so it must be told the list now has rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // Closes the handle from onCreate before the base teardown runs.
        database.close();
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        DiseaseItem item = items.get(position);
        Intent intent = new Intent(this, JibingdetailActivity.class);
        intent.putExtra("item", item);
        startActivity(intent);
    }

}
