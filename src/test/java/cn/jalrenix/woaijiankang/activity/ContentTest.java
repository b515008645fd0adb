/*
 * Walks the content screens under Robolectric: the department finder from the home grid down to a
 * doctor list, the body-part encyclopedia into disease sections, and the search screen's hot words
 * and per-category hit counts. Each step clicks a view or row, consumes the started intent with
 * `open` and builds the next activity from it, waiting wherever a screen fills from the server.
 * @Before stores city 1 and points DatabaseOpener.DATA_DIR at the app's files directory. The
 * encyclopedia test clears DATA_DIR so that app start sets it.
 */
package cn.jalrenix.woaijiankang.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.until.DatabaseOpener;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Find a department, the disease encyclopedia and the local search. */
public class ContentTest extends AppTestBase {

	/** The screen the activity started last, built from its intent. */
	static <T extends Activity> T open(Activity from, Class<T> type) {
		// getNextStartedActivity removes the intent it returns, so each click can be opened only
		// once.
		Intent next = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), next.getComponent().getClassName());
		return Robolectric.buildActivity(type, next).setup().get();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static void clickRow(AdapterView<?> list, int position) {
		// The shadow fires the adapter view's item click listener for that position, as a tap on
		// the row would.
		shadowOf(list).performItemClick(position);
	}

	@Before
	public void chooseCity() {
		// Stored before any screen is built, so every screen in these tests starts with city 1
		// selected.
		new PreferenceStore(RuntimeEnvironment.getApplication()).putString("city_id", "1");
		// DATA_DIR is static and shared between tests, so it is set again before each one.
		DatabaseOpener.DATA_DIR = RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
	}

	@Test
	public void findADepartmentDownToItsDoctors() {
		MainActivity home = StartTest.startApp(null);
		clickRow(home.gridView, 1);
		FindkeshiActivity grid = open(home, FindkeshiActivity.class);
		// The department grid is checked without waiting; it already holds 20 cells after setup.
		assertEquals(20, grid.gridView.getAdapter().getCount());
		grid.findViewById(R.id.btn_top_right).performClick();
		// The top-right button passes cat_no "O" to the screen it starts; only the extra is
		// checked.
		assertEquals("O", shadowOf(grid).getNextStartedActivity().getStringExtra("cat_no"));

		clickRow(grid.gridView, 0);
		KeshifenleiActivity kinds = open(grid, KeshifenleiActivity.class);
		waitFor(() -> kinds.depItems.size() == 2);
		assertEquals("内科", text(kinds, R.id.tv_top_title));
		assertEquals("心血管内科", kinds.depItems.get(0).getDep_name());

		clickRow(kinds.listView, 0);
		KeshilistActivity units = open(kinds, KeshilistActivity.class);
		waitFor(() -> units.hospitalItems.size() == 2);
		// The title joins the category and the department with a hyphen.
		assertEquals("内科-心血管内科", text(units, R.id.tv_top_title));
		assertEquals("越秀区人民医院", units.hospitalItems.get(0).getUnit_name());

		clickRow(units.listView, 0);
		DoctorListActivity doctors = open(units, DoctorListActivity.class);
		waitFor(() -> doctors.doctorList.size() == 2);
		assertEquals("张建国", doctors.doctorList.get(0).getDoctor_name());
	}

	@Test
	public void encyclopediaFromBodyPartToDiseaseSections() {
		DatabaseOpener.DATA_DIR = null; // the splash sets it
		MainActivity home = StartTest.startApp(null);
		clickRow(home.gridView, 2);
		JibingActivity body = open(home, JibingActivity.class);
		// The head button opens the part list, titled by that body part.
		body.findViewById(R.id.btn_tou).performClick();
		JibinglistActivity parts = open(body, JibinglistActivity.class);
		assertEquals("头", text(parts, R.id.tv_top_title));
		assertEquals("头部", parts.diseases.get(0).getIll_name());

		clickRow(parts.listView, 0);
		JibinglistnextActivity ills = open(parts, JibinglistnextActivity.class);
		// The disease list under a part is read right away, with no wait.
		assertEquals(2, ills.listView.getAdapter().getCount());
		clickRow(ills.listView, 0);
		JibingdetailActivity detail = open(ills, JibingdetailActivity.class);
		assertEquals("高血压", text(detail, R.id.tv_name));
		assertEquals("内科", text(detail, R.id.tv_keshi));

		detail.findViewById(R.id.ll_jibinggaishu).performClick();
		JibingdetailnextActivity section = open(detail, JibingdetailnextActivity.class);
		// The sections fill after a reply; waiting on the second one, then reading the first and
		// third, relies on all three being set together.
		waitFor(() -> section.content2View.getText().length() > 0);
		assertTrue(section.content1View.getText().toString().startsWith("高血压是"));
		assertTrue(section.content3View.getText().toString().startsWith("头晕"));

		// The same department and doctor screens used by the finder open from a disease, with
		// their own title and results.
		detail.findViewById(R.id.ll_shanchangkeshi).performClick();
		KeshilistActivity deps = open(detail, KeshilistActivity.class);
		waitFor(() -> deps.hospitalItems.size() == 2);
		assertEquals("擅长科室", text(deps, R.id.tv_top_title));

		detail.findViewById(R.id.ll_shanchangyisheng).performClick();
		DoctorListActivity doctors = open(detail, DoctorListActivity.class);
		waitFor(() -> doctors.doctorList.size() == 3);

		detail.findViewById(R.id.btn_top_right).performClick();
		PingLunListActivity comments = open(detail, PingLunListActivity.class);
		waitFor(() -> comments.items.size() == 2);
		assertEquals("阿芳", comments.items.get(0).getUser_name());
	}

	@Test
	public void searchHotWordsAndLocalHits() {
		MainActivity home = StartTest.startApp(null);
		// The hot words live in a static that fills after the app starts; the search screen builds
		// its four keyword views from it.
		waitFor(() -> cn.jalrenix.woaijiankang.until.AppConfig.hotList != null);
		home.findViewById(R.id.btn_search).performClick();
		SearchActivity search = open(home, SearchActivity.class);
		assertEquals(4, search.keywordsView.getChildCount());
		// Each keyword view is tagged with its own text, so findViewWithTag finds the word to
		// click.
		View word = search.keywordsView.findViewWithTag("高血压");
		word.performClick();
		assertEquals("高血压", search.searchInput.getText().toString());
		// A tab label is the category and its hit count, separated by two spaces.
		assertEquals(View.VISIBLE, search.resultList.getVisibility());
		assertEquals("疾病  1", search.diseaseTab.getText().toString());
		clickRow(search.resultList, 0);
		JibingdetailActivity ill = open(search, JibingdetailActivity.class);
		assertEquals("内科", text(ill, R.id.tv_keshi));

		// setText alone runs the search; results follow typing, with no button press.
		search.searchInput.setText("医院");
		assertEquals("医院  2", search.hospitalTab.getText().toString());
		clickRow(search.resultList, 1);
		// Row 1 of the hospital hits is unit 102; only the extra is checked, not the screen it
		// opens.
		assertEquals("102", shadowOf(search).getNextStartedActivity().getStringExtra("unit_id"));

		search.searchInput.setText("张");
		assertEquals("医生  1", search.doctorTab.getText().toString());
		clickRow(search.resultList, 0);
		DocDetalActivity doctor = open(search, DocDetalActivity.class);
		waitFor(() -> doctor.docDetal != null);
		assertEquals("张建国", doctor.docDetal.getDoctor_name());
	}

	@Test
	public void searchWithoutHitShowsZeroCounts() {
		// Built on its own, without the app start, so no hot words are loaded.
		SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
		search.searchInput.setText("无此名称");
		assertEquals("医院  0", search.hospitalTab.getText().toString());
		assertEquals("疾病  0", search.diseaseTab.getText().toString());
		assertEquals(0, search.resultList.getAdapter().getCount());
		// Clearing the input shows the keyword view again.
		search.searchInput.setText("");
		assertEquals(View.VISIBLE, search.keywordsView.getVisibility());
	}

	@Test
	public void femaleGenitalPartOpensItsEmptyList() {
		JibingActivity body = Robolectric.buildActivity(JibingActivity.class).setup().get();
		// The female figure has to be selected first; its genital button then sends part id "8".
		body.womanView.performClick();
		body.findViewById(R.id.btn_shengzhi).performClick();
		// peek leaves the intent queued so that `open` can still consume it.
		Intent next = shadowOf(body).peekNextStartedActivity();
		assertEquals("8", next.getStringExtra("id"));
		JibinglistActivity parts = open(body, JibinglistActivity.class);
		View empty = parts.findViewById(R.id.empty);
		assertEquals(View.VISIBLE, empty.getVisibility());
		assertEquals("暂无疾病信息~！", ((TextView) empty).getText().toString());
	}
}
