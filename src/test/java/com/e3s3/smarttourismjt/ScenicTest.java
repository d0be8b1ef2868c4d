/*
 * Tests the scenic area list, the detail and its sub-screens against TestServer's scenic table and
 * the local database behind ScenicAreaBiz. Extra rows are copies of area 1 or spot 13 with new
 * ids, so they keep every column the screens read. Paging is checked by counting rows after each
 * pull up. Likes and reviews are checked on the server row as well as on the screen.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.controller.CommentActivity;
import com.e3s3.smarttourismjt.android.controller.CommentsActivity;
import com.e3s3.smarttourismjt.android.controller.ScenicAreaDetailActivity;
import com.e3s3.smarttourismjt.android.controller.ScenicAreasListActivity;
import com.e3s3.smarttourismjt.android.controller.ScenicSpotsListActivity;
import com.e3s3.smarttourismjt.android.model.biz.ScenicAreaBiz;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.android.service.MediaService;
import com.e3s3.smarttourismjt.common.upgrade.DownloadDialog;
import com.e3s3.smarttourismjt.common.widget.PicSetRatingBar;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ScenicTest extends AppTest {

	/**
	 * The ID column must hold a String to match, since id.equals is used without conversion;
	 * returns null when no row matches.
	 */
	private static Map<String, Object> scenic(String id) {
		for (Map<String, Object> row : TestServer.rows("scenic")) {
			if (id.equals(row.get("ID"))) {
				return row;
			}
		}
		return null;
	}

	private static ScenicAreaDetailActivity detail(String id) {
		return start(ScenicAreaDetailActivity.class,
				new Intent().putExtra(PubConfig.ScenicId, id).setClassName("com.e3s3.smarttourismjt", ScenicAreaDetailActivity.class.getName()));
	}

	@Test
	public void listLoadsPagesUntilTheTotalAndOpensADetail() {
		// Twenty copies with IDs 100 to 119 are added. The first page shows 16 rows, one pull up
		// reaches 25, and a second pull adds none and ends the refresh.
		for (int i = 100; i < 120; i++) {
			Map<String, Object> area = new HashMap<String, Object>(scenic("1"));
			area.put("ID", String.valueOf(i));
			area.put("NAME", "景区" + i);
			TestServer.rows("scenic").add(area);
		}
		Activity list = start(ScenicAreasListActivity.class, null);
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.pullListView_scenic_new_list);
		ListView rows = pull.getRefreshableView();
		assertEquals(screen(list), 16, rows(rows));

		pullUp(pull);
		assertEquals(25, rows(rows));
		pullUp(pull);
		assertEquals(25, rows(rows));
		assertTrue(!pull.isRefreshing());

		// The first data row opens the detail with ScenicId 1.
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		Intent intent = shadowOf(list).getNextStartedActivity();
		assertEquals("1", intent.getStringExtra(PubConfig.ScenicId));
	}

	@Test
	public void aListPageThatFailedIsAskedForAgain() throws Exception {
		for (int i = 100; i < 120; i++) {
			Map<String, Object> area = new HashMap<String, Object>(scenic("1"));
			area.put("ID", String.valueOf(i));
			TestServer.rows("scenic").add(area);
		}
		Activity list = start(ScenicAreasListActivity.class, null);
		// The same twenty copies are added as in the paging test, and 25 is the row count that
		// test reaches.
		failedPageIsRetried(list, (PullToRefreshListView) list.findViewById(R.id.pullListView_scenic_new_list), 25);
	}

	@Test
	public void emptyListShowsTheTip() {
		// With the table cleared, the middle tip view is shown with its refresh text.
		TestServer.rows("scenic").clear();
		Activity list = start(ScenicAreasListActivity.class, null);
		TextView tip = (TextView) list.findViewById(R.id.base_main_view_middle_tip_view);
		assertEquals(View.VISIBLE, tip.getVisibility());
		assertEquals("暂无数据，点击刷新", tip.getText().toString());
	}

	@Test
	public void detailShowsTheAreaAndPagesItsSpotsFromTheSyncedDatabase() {
		ScenicAreaBiz biz = new ScenicAreaBiz();
		biz.initScenicData(RuntimeEnvironment.getApplication());
		List<ScenicAreaBean> spots = new ArrayList<ScenicAreaBean>();
		// Fifteen copies of spot 13 get ids 140 to 154 and names 景点0 to 景点14, so the spots list
		// needs a second page.
		for (int i = 0; i < 15; i++) {
			ScenicAreaBean spot = biz.getScenicById("13");
			spot.setScenicId(String.valueOf(140 + i));
			spot.setName("景点" + i);
			spots.add(spot);
		}
		biz.insertOrUpdate(spots);
		ScenicAreaDetailActivity detail = detail("1");
		String screen = screen(detail);
		assertEquals("三坊七巷", titleBar(detail).getTitle().getText().toString());
		assertTrue(screen, screen.contains("地址：鼓楼区南后街"));
		assertTrue(screen, screen.contains("电话：0591-87675345"));

		ViewGroup tags = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.detail_header_view_scroll_tag_widget)).getChildAt(0);
		// getGlobalVisibleRect returns false for a view that is not visible, so the tag strip must
		// really be laid out on screen.
		assertTrue("the tags are on the screen", tags.getGlobalVisibleRect(new Rect()));
		assertTrue(screen, texts(tags).contains("景点"));
		// Android binds the narration service when the spots screen starts.
		MediaService media = Robolectric.buildService(MediaService.class).create().get();
		// MediaService's own binder is registered for its component, so the spots screen's bind
		// receives a real binder.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName(RuntimeEnvironment.getApplication(), MediaService.class), media.onBind(new Intent()));
		tags.getChildAt(0).performClick();
		Activity list = next(detail);
		assertTrue(list instanceof ScenicSpotsListActivity);
		screen = screen(list);
		assertTrue(screen, screen.contains("林觉民故居") && screen.contains("水榕庄"));
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.scenic_spots_list_pull_list_view);
		// The spots list shows 16 rows, then 18 after a pull; position 18 holds 景点14, the last
		// copy. A second pull adds none.
		assertEquals(16, rows(pull.getRefreshableView()));
		pullUp(pull);
		assertEquals(18, rows(pull.getRefreshableView()));
		assertEquals("景点14", ((ScenicAreaBean) pull.getRefreshableView().getItemAtPosition(18)).getName());
		pullUp(pull);
		assertEquals(18, rows(pull.getRefreshableView()));
	}

	@Test
	public void aMissingAreaShowsTheServersError() {
		ScenicAreaDetailActivity detail = detail("999");
		TextView tip = (TextView) detail.findViewById(R.id.scenic_area_detail_tip_view);
		// Area 999 gives the server's error code in the detail's tip text.
		assertEquals("出错了（0005），点击重试", tip.getText().toString());
	}

	@Test
	public void aLikeReachesTheServerOnce() {
		ScenicAreaDetailActivity detail = detail("1");
		View likes = detail.findViewById(R.id.detail_header_view_tv_likes);
		// The first tap raises LIKES from 120 to 121 on the server and on screen. The second shows
		// the already-liked toast and leaves LIKES at 121.
		likes.performClick();
		settle();
		assertEquals(121, ((Number) scenic("1").get("LIKES")).intValue());
		assertEquals("121", ((TextView) likes).getText().toString());

		likes.performClick();
		settle();
		assertEquals("已添加过点赞", ShadowToast.getTextOfLatestToast());
		assertEquals(121, ((Number) scenic("1").get("LIKES")).intValue());
	}

	@Test
	public void theMissing3DTourAppOffersItsDownload() {
		ScenicAreaDetailActivity detail = detail("1");
		TextView install = (TextView) detail.findViewById(R.id.btn_insOrView3D);
		// The button offers the install because the 3D tour app is not present; tapping it must
		// show a DownloadDialog.
		assertEquals("安装3D导览", install.getText().toString());
		install.performClick();
		settle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof DownloadDialog);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
	}

	@Test
	public void aReviewOfAnAreaWithoutARatingChangesTheAverageShownOnTheDetail() throws Exception {
		login();
		// HITSTAR is set to 0 before the detail opens, so the area starts unrated.
		scenic("1").put("HITSTAR", 0);
		ScenicAreaDetailActivity detail = detail("1");
		assertTrue(detail.findViewById(R.id.detail_header_view_tv_likes).isShown());
		assertTrue(detail.findViewById(R.id.detail_header_view_rlyt_rating).isShown());
		detail.findViewById(R.id.detail_header_view_rlyt_rating).performClick();
		Activity comments = next(detail);
		assertTrue(comments instanceof CommentsActivity);
		// The comments screen shows 4.5 at first. A 1-star review moves it to 3.3, which fits two
		// earlier reviews: (4.5 × 2 + 1) / 3 ≈ 3.33. The detail's bar must show 3.3 as well
		// without being reopened.
		assertTrue(screen(comments), screen(comments).contains("4.5"));

		titleBar(comments).getRightButton().performClick();
		Activity comment = next(comments);
		assertTrue(comment instanceof CommentActivity);
		((PicSetRatingBar) comment.findViewById(R.id.picRB_comment)).setRating(1);
		((TextView) comment.findViewById(R.id.et_content)).setText("排队太久了");
		comment.findViewById(R.id.btn_botRight2).performClick();
		settle();

		assertTrue(screen(comments), screen(comments).contains("3.3"));
		assertTrue(screen(comments), screen(comments).contains("排队太久了"));
		assertEquals(3.3f, ((PicSetRatingBar) detail.findViewById(R.id.detail_header_view_rating_bar)).getRating(), 0.01f);
	}

	@Test
	public void albumCountsItsImages() {
		ScenicAreaDetailActivity detail = detail("1");
		detail.findViewById(R.id.detail_header_view_btn_album).performClick();
		Activity albums = next(detail);
		TextView index = (TextView) albums.findViewById(R.id.tv_albums_index);
		// The index is one-based over three images: 1/3 at first, and 2/3 after the pager moves to
		// item 1.
		assertEquals("1/3", index.getText().toString());

		((ViewPager) albums.findViewById(R.id.hvp_img)).setCurrentItem(1);
		settle();
		assertEquals("2/3", index.getText().toString());
	}
}
