/*
 * Exercises the health-news flow under Robolectric: the news list with its rotating banner, an
 * article in a web view, its comment list, and the comment, copy and share popups. openNews,
 * openArticle and openComments build on one another so each test starts from the screen it needs,
 * and comment drives the reply popup and returns whichever toast it produced. Being logged in is
 * just the f_id preference, set before the action that needs it; without it a comment attempt
 * starts LoginActivity instead. The paging test changes the global AppConfig.pageSize and restores
 * it in a finally block so other tests keep the default.
 */
package cn.jalrenix.woaijiankang.activity;

import static cn.jalrenix.woaijiankang.activity.ContentTest.clickRow;
import static cn.jalrenix.woaijiankang.activity.ContentTest.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jalrenix.woaijiankang.AppTestBase;
import cn.jalrenix.woaijiankang.R;
import cn.jalrenix.woaijiankang.data.NewItem;
import cn.jalrenix.woaijiankang.listview.NyListView;
import cn.jalrenix.woaijiankang.until.AppConfig;
import cn.jalrenix.woaijiankang.until.PreferenceStore;

import java.net.URL;
import java.util.Scanner;
import java.util.stream.Collectors;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/**
 * Health news, comments, and sharing to WeChat and Weibo.
 */
public class NewsTest extends AppTestBase {

	static ZixunActivity openNews() {
		ZixunActivity news = Robolectric.buildActivity(ZixunActivity.class).setup().get();
		// Returns as soon as at least one news item has loaded.
		waitFor(() -> news.newsItems.size() > 0);
		return news;
	}

	/** The first article (601), opened from the news list. */
	static WebzixunActivity openArticle() {
		ZixunActivity news = openNews();
		// List row 1 is item 0, because the list has two rows besides its items, as the 5 + 2
		// count in newsListAndBannerOpenTheArticle shows.
		clickRow(news.newsListView, 1);
		return open(news, WebzixunActivity.class);
	}

	/** The first article's comments, opened from its 看评论 >. */
	static PingLunListActivity openComments(WebzixunActivity article, int count) {
		// The top-right button opens the comment list; the wait ends only when exactly count
		// comments have loaded.
		article.findViewById(R.id.btn_top_right).performClick();
		PingLunListActivity list = open(article, PingLunListActivity.class);
		waitFor(() -> list.items.size() == count);
		return list;
	}

	static String comment(WebzixunActivity article, String text) {
		// Opens the reply popup, types the text and confirms, then returns the latest toast text
		// whether it reports success or refusal.
		article.replyButton.performClick();
		assertTrue(article.commentPopup.isShowing());
		article.commentInput.setText(text);
		article.confirmButton.performClick();
		waitFor(() -> ShadowToast.getLatestToast() != null);
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void newsListAndBannerOpenTheArticle() throws Exception {
		MainActivity home = StartTest.startApp(null);
		// Grid item 3 of the home screen opens the news list.
		clickRow(home.gridView, 3);
		ZixunActivity news = open(home, ZixunActivity.class);
		waitFor(() -> news.newsItems.size() == 5);
		// Three banners, each with a page in the indicator.
		assertEquals(3, news.bannerAdapter.getCount());
		assertEquals(3, news.pageIndicator.getPageCount());
		// Five news rows plus two extra rows, which is why list rows are one ahead of item
		// indexes.
		assertEquals(5 + 2, news.newsListView.getCount());
		// Row images are tagged with their item index, so tag 0 finds the first item's picture,
		// and the title beside it must be that item's.
		ImageView image = (ImageView) news.newsListView.findViewWithTag(0);
		assertEquals(news.newsItems.get(0).getTitle(), ((TextView) ((View) image.getParent()).findViewById(R.id.tv_title)).getText().toString());
		waitFor(() -> ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 32); // the server's picture

		// Row 2 is the second news item, index 1.
		clickRow(news.newsListView, 2);
		WebzixunActivity article = open(news, WebzixunActivity.class);
		String url = shadowOf(article.webView).getLastLoadedUrl();
		assertEquals(news.newsItems.get(1).getUrl(), url);
		// Fetches the loaded page directly; the \A delimiter makes next() return the whole stream,
		// which must contain the item's title.
		try (Scanner page = new Scanner(new URL(url).openStream(), "UTF-8")) {
			assertTrue(page.useDelimiter("\\A").next().contains(news.newsItems.get(1).getTitle()));
		}

		// Banner pages are tagged vp followed by their index; clicking the first opens its article
		// URL.
		news.bannerPager.findViewWithTag("vp0").performClick();
		WebzixunActivity banner = open(news, WebzixunActivity.class);
		assertEquals(news.bannerItems.get(0).getUrl(), shadowOf(banner.webView).getLastLoadedUrl());
	}

	@Test
	public void bannerStopsTurningWhenTheNewsScreenCloses() {
		// Keeping the controller lets the test drive the activity through pause, stop and destroy
		// after the back click.
		ActivityController<ZixunActivity> screen = Robolectric.buildActivity(ZixunActivity.class).setup();
		ZixunActivity news = screen.get();
		waitFor(() -> news.newsItems.size() > 0);
		news.findViewById(R.id.btn_top_back).performClick();
		screen.pause().stop().destroy();
		// After destroy the banner runnable must no longer be queued on the handler, or it would
		// keep turning pages.
		assertFalse(news.handler.hasCallbacks(news.bannerRunnable));
	}

	@Test
	public void commentThenSeeItInTheList() {
		// Logs in as user 1001 before the article opens.
		new PreferenceStore(RuntimeEnvironment.getApplication()).putString("f_id", "1001");
		WebzixunActivity article = openArticle();
		// The comment is accepted pending review, and the popup closes.
		assertEquals("评论成功，等待审核", comment(article, "写得很好"));
		assertFalse(article.commentPopup.isShowing());

		// The article had three comments; the new one makes four and is listed first.
		PingLunListActivity list = openComments(article, 4);
		assertEquals("写得很好", list.items.get(0).getContent());
		// Adapter position 1 shows item 0, and a new comment carries the 未审核 label.
		View row = list.listView.getAdapter().getView(1, null, list.listView);
		assertEquals("(未审核)", ((TextView) row.findViewById(R.id.tv_huifu)).getText().toString());
		// Passing the previous row as the recycled view checks that a reviewed comment clears the
		// label left by reuse.
		row = list.listView.getAdapter().getView(2, row, list.listView); // recycled for a reviewed comment
		assertEquals("", ((TextView) row.findViewById(R.id.tv_huifu)).getText().toString());
	}

	@Test
	public void emptyOrLoggedOutCommentIsNotSent() {
		WebzixunActivity article = openArticle();
		article.replyButton.performClick();
		// With no f_id the confirm button starts LoginActivity instead of posting.
		article.confirmButton.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(article).getNextStartedActivity().getComponent().getClassName());

		new PreferenceStore(article).putString("f_id", "1001");
		// Once logged in, an empty text is refused with a prompt and the popup stays open.
		assertEquals("请输入回复内容", comment(article, ""));
		assertTrue(article.commentPopup.isShowing());
		// Still three comments, so neither attempt reached the server.
		openComments(article, 3);
	}

	/** Taps the list's "加载更多" footer. */
	static void loadMore(NyListView list) {
		// The footer is the list's last position; its view is taken from the adapter and clicked.
		list.getAdapter().getView(list.getCount() - 1, null, list).performClick();
	}

	@Test
	public void newsAndCommentsPageOnLoadMore() {
		// The page size is global state, so it is saved here and restored in finally.
		String size = AppConfig.pageSize;
		AppConfig.pageSize = "2";
		try {
			ZixunActivity news = openNews();
			// With two per page, the five items load as 2, then 4, then 5, and the fifth has id
			// 606.
			assertEquals(2, news.newsItems.size());
			loadMore(news.newsListView);
			waitFor(() -> news.newsItems.size() == 4);
			loadMore(news.newsListView);
			waitFor(() -> news.newsItems.size() == 5);
			assertEquals("606", news.newsItems.get(4).getNew_id());
			// A refresh drops the loaded pages and reloads only the first page of two.
			news.newsListView.startRefresh();
			waitFor(() -> news.newsItems.size() == 2);
			assertEquals("601", news.newsItems.get(0).getNew_id());

			clickRow(news.newsListView, 1);
			// The first article's three comments arrive as 2 and then 3 with two per page.
			PingLunListActivity comments = openComments(open(news, WebzixunActivity.class), 2);
			loadMore(comments.listView);
			waitFor(() -> comments.items.size() == 3);
			loadMore(comments.listView);
			assertEquals(2, comments.page); // all 3 shown: the footer no longer loads
		} finally {
			AppConfig.pageSize = size;
		}
	}

	@Test
	public void articleIsSharedAsText() {
		WebzixunActivity article = openArticle();
		// The share button shows a popup whose buttons each start a share activity.
		article.shareButton.performClick();
		assertTrue(article.sharePopup.isShowing());
		article.sharePopup.getContentView().findViewById(R.id.btn_weixin).performClick();
		ShareWXActivity wx = open(article, ShareWXActivity.class);
		// The WeChat share activity finishes right after sending.
		assertTrue(wx.isFinishing());
		article.sharePopup.getContentView().findViewById(R.id.btn_pyq).performClick();
		open(article, ShareWXActivity.class);
		// The log messages of both sends are joined so one regex checks that a text went to the
		// session first and then to the timeline.
		String sent = ShadowLog.getLogsForTag("WXApiStandIn").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
		assertTrue(sent, sent.matches("(?s)sent text\\d+ to session: text.*\nsent text\\d+ to timeline: text.*"));

		article.sharePopup.getContentView().findViewById(R.id.btn_sina).performClick();
		ShareSinaActivity sina = open(article, ShareSinaActivity.class);
		waitFor(() -> ShadowToast.getLatestToast() != null);
		// The Weibo share reports success with the SDK's own success string.
		assertEquals(sina.getString(R.string.weibosdk_demo_toast_share_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void commentIsCopiedOrSharedAsPicture() {
		PingLunListActivity list = openComments(openArticle(), 3);
		View row = list.listView.getAdapter().getView(1, null, list.listView);
		// Tapping a comment's content opens a popup with copy and share buttons.
		row.findViewById(R.id.ll_content).performClick();
		assertTrue(list.commentPopup.isShowing());
		list.copyButton.performClick();
		ClipboardManager clip = (ClipboardManager) list.getSystemService(Context.CLIPBOARD_SERVICE);
		// The clipboard holds the content of item 0, the comment shown at adapter position 1.
		assertEquals(list.items.get(0).getContent(), clip.getPrimaryClip().getItemAt(0).getText().toString());
		assertEquals("内容已复制", ShadowToast.getTextOfLatestToast());

		list.shareButton.performClick();
		assertTrue(list.sharePopup.isShowing());
		list.sharePopup.getContentView().findViewById(R.id.btn_weixin).performClick();
		open(list, ShareWXActivity.class);
		// The first logged send must be an image sent to the session, since a comment is shared as
		// a picture.
		String wx = ShadowLog.getLogsForTag("WXApiStandIn").get(0).msg;
		assertTrue(wx, wx.matches("sent img\\d+ to session: image.*"));

		list.sharePopup.getContentView().findViewById(R.id.btn_sina).performClick();
		ShareSinaActivity sina = open(list, ShareSinaActivity.class);
		// The comment picture exists as a file at imagePath before the share is sent.
		assertTrue(new java.io.File(sina.imagePath).isFile());
		sina.rightButton.performClick();
		String sent = sina.getString(R.string.weibosdk_demo_toast_share_success);
		waitFor(() -> sent.equals(ShadowToast.getTextOfLatestToast()));
	}
}
