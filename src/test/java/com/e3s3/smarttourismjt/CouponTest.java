/*
 * Covers the coupon list, coupon detail and "my coupons" screens under Robolectric against
 * TestServer's "coupons" and "userCoupons" tables. detail opens a coupon by id, and owned counts
 * how many claimed rows exist for a coupon, so claims and give-ups are checked on the server as
 * well as on screen. The tests cover paging with a failed page, recycled rows, retrying after a
 * failed load, claiming before and after a login, a coupon that has run out, and giving up a
 * claimed coupon. couponList reaches the list inside one tab of the my-coupons pager.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.Button;
import android.widget.ListView;

import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.controller.CouponDetailActivity;
import com.e3s3.smarttourismjt.android.controller.CouponListActivity;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.android.controller.MyCouponDetailActivity;
import com.e3s3.smarttourismjt.android.controller.MyCouponListActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.CouponListBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CouponTest extends AppTest {

	private static Activity detail(String couponId) {
		return start(CouponDetailActivity.class, new Intent().putExtra(PubConfig.COUPON_ID, couponId)
				.setClassName("com.e3s3.smarttourismjt", CouponDetailActivity.class.getName()));
	}

	/**
	 * Counts the userCoupons rows for the coupon, so 0 means none is held and 1 means it was
	 * claimed once.
	 */
	private static int owned(String couponId) {
		int count = 0;
		for (Map<String, Object> row : TestServer.rows("userCoupons")) {
			count += couponId.equals(row.get("COUPONID")) ? 1 : 0;
		}
		return count;
	}

	@Test
	public void listShowsTheValidCouponsAndOpensOne() {
		Activity list = start(CouponListActivity.class, null);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullListView_coupon_list)).getRefreshableView();
		// Only the 2 valid seeded coupons are listed, and the first one opens with id cp1.
		assertEquals(2, rows(rows));
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		assertEquals("cp1", shadowOf(list).getNextStartedActivity().getStringExtra(PubConfig.COUPON_ID));
	}

	@Test
	public void aListPageThatFailedIsAskedForAgain() throws Exception {
		// Adds 16 copies of the first coupon to the 2 listed, so the inherited retry check expects
		// 18 rows in all.
		for (int i = 0; i < 16; i++) {
			Map<String, Object> coupon = new HashMap<String, Object>(TestServer.rows("coupons").get(0));
			coupon.put("COUPONID", "c" + i);
			TestServer.rows("coupons").add(coupon);
		}
		Activity list = start(CouponListActivity.class, null);
		failedPageIsRetried(list, (PullToRefreshListView) list.findViewById(R.id.pullListView_coupon_list), 18);
	}

	@Test
	public void aRowTakenAgainForACouponWithoutAPictureShowsNone() {
		// The new coupon has an empty IMG and sits third in the list, at first + 2, after the two
		// seeded rows.
		Map<String, Object> coupon = new HashMap<String, Object>(TestServer.rows("coupons").get(0));
		coupon.put("COUPONID", "c0");
		coupon.put("IMG", "");
		TestServer.rows("coupons").add(coupon);
		Activity list = start(CouponListActivity.class, null);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullListView_coupon_list)).getRefreshableView();
		int first = rows.getHeaderViewsCount();
		View row = rows.getAdapter().getView(first, null, rows);
		// Its picture loaded, the row scrolls away and is taken for the coupon without one.
		((ImageView) row.findViewById(R.id.item_coupon_img)).setImageDrawable(new ColorDrawable(Color.RED));
		// Binding the third row into the first row's view must clear the picture left over from
		// the first row.
		row = rows.getAdapter().getView(first + 2, row, rows);
		assertEquals("c0", ((CouponListBean) rows.getItemAtPosition(first + 2)).getCouponId());
		assertNull(((ImageView) row.findViewById(R.id.item_coupon_img)).getDrawable());
	}

	@Test
	public void myCouponThatFailedToLoadLoadsOnRetry() throws Exception {
		login();
		// The detail loads while the server is down, so it fails. Tapping the middle tip view
		// after the server is back must load the coupon.
		TestServer.down();
		Activity myCoupon = start(MyCouponDetailActivity.class, new Intent().putExtra(PubConfig.USER_COUPON_ID, "uc1")
				.setClassName("com.e3s3.smarttourismjt", MyCouponDetailActivity.class.getName()));
		TestServer.back();
		myCoupon.findViewById(R.id.base_main_view_middle_tip_view).performClick();
		settle();
		assertTrue(screen(myCoupon), screen(myCoupon).contains("茶庄品鉴券"));
	}

	@Test
	public void aCouponIsClaimedOnceAfterALogin() throws Exception {
		Activity detail = detail("cp1");
		String screen = screen(detail);
		assertTrue(screen, screen.contains("聚春园满200减30") && screen.contains("2030年12月31日"));
		Button claim = titleBar(detail).getRightButton();
		// Without a login, claiming opens the login screen and claims nothing.
		claim.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		login();
		// After logging in, the login result with this request code claims the coupon, so it is
		// held once and the button turns disabled.
		shadowOf(detail).callOnActivityResult(RequestcodeCofig.REQUESTCODE_HAVE_COUPON, Activity.RESULT_OK, null);
		settle();
		assertEquals(1, owned("cp1"));
		assertEquals("已领取券", claim.getText().toString());
		assertFalse(claim.isEnabled());

		Activity again = detail("cp1");
		// A freshly opened detail of a claimed coupon must show it as already claimed.
		assertEquals("已领取券", titleBar(again).getRightButton().getText().toString());
	}

	@Test
	public void aCouponRunOutCantBeClaimed() throws Exception {
		login();
		Activity detail = detail("cp2");
		titleBar(detail).getRightButton().performClick();
		settle();
		// cp2 has run out: the server's failure text is shown, the claim button is hidden and
		// nothing is held.
		assertEquals("领取优惠券失败:优惠券已领完", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, titleBar(detail).getRightButton().getVisibility());
		assertEquals(0, owned("cp2"));
	}

	@Test
	public void myCouponsAreSplitByStateAndOneIsGivenUp() throws Exception {
		login();
		Activity detail = detail("cp1");
		// Claims cp1 first, so the my-coupons tabs each hold one row.
		titleBar(detail).getRightButton().performClick();
		settle();

		FragmentActivity mine = start(MyCouponListActivity.class, null);
		assertEquals(2, ((ViewPager) mine.findViewById(R.id.vP_myTravelNote)).getAdapter().getCount());
		assertEquals(1, rows(couponList(mine, 0)));
		assertEquals(1, rows(couponList(mine, 1)));

		ListView usable = couponList(mine, 0);
		usable.performItemClick(null, usable.getHeaderViewsCount(), 0);
		Activity myCoupon = next(mine);
		assertTrue(myCoupon instanceof MyCouponDetailActivity);
		assertTrue(screen(myCoupon), screen(myCoupon).contains("聚春园满200减30"));
		// Giving up the coupon from its detail removes the user's row on the server and clears the
		// first tab's list.
		titleBar(myCoupon).getRightButton().performClick();
		settle();
		assertEquals(0, owned("cp1"));
		assertEquals(0, rows(couponList(mine, 0)));
	}

	private static ListView couponList(FragmentActivity activity, int tab) {
		// The fragment pager tags each page as "android:switcher:<pager id>:<position>", which
		// lets a tab's fragment be found by position.
		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vP_myTravelNote + ":" + tab);
		return ((PullToRefreshListView) fragment.getView().findViewById(R.id.prlv_my_coupon_list)).getRefreshableView();
	}
}
