package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.controller.CouponDetailActivity;
import com.e3s3.smarttourismjt.android.controller.CouponListActivity;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.android.controller.MyCouponDetailActivity;
import com.e3s3.smarttourismjt.android.controller.MyCouponListActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class CouponTest extends AppTest {

	private static Activity detail(String couponId) {
		return start(CouponDetailActivity.class, new Intent().putExtra("couponId", couponId)
				.setClassName("com.e3s3.smarttourismjt", CouponDetailActivity.class.getName()));
	}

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
		assertEquals(2, rows(rows));
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		assertEquals("cp1", shadowOf(list).getNextStartedActivity().getStringExtra("couponId"));
	}

	@Test
	public void aCouponIsClaimedOnceAfterALogin() throws Exception {
		Activity detail = detail("cp1");
		String screen = screen(detail);
		assertTrue(screen, screen.contains("聚春园满200减30") && screen.contains("2030年12月31日"));
		Button claim = titleBar(detail).getRightButton();
		claim.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

		login();
		shadowOf(detail).callOnActivityResult(1113, Activity.RESULT_OK, null);
		settle();
		assertEquals(1, owned("cp1"));
		assertEquals("已领取券", claim.getText().toString());
		assertFalse(claim.isEnabled());

		Activity again = detail("cp1");
		assertEquals("已领取券", titleBar(again).getRightButton().getText().toString());
	}

	@Test
	public void aCouponRunOutCantBeClaimed() throws Exception {
		login();
		Activity detail = detail("cp2");
		titleBar(detail).getRightButton().performClick();
		settle();
		assertEquals("领取优惠券失败:优惠券已领完", ShadowToast.getTextOfLatestToast());
		assertEquals(View.GONE, titleBar(detail).getRightButton().getVisibility());
		assertEquals(0, owned("cp2"));
	}

	@Test
	public void myCouponsAreSplitByStateAndOneIsGivenUp() throws Exception {
		login();
		Activity detail = detail("cp1");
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
		titleBar(myCoupon).getRightButton().performClick();
		settle();
		assertEquals(0, owned("cp1"));
		assertEquals(0, rows(couponList(mine, 0)));
	}

	private static ListView couponList(FragmentActivity activity, int tab) {
		Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vP_myTravelNote + ":" + tab);
		return ((PullToRefreshListView) fragment.getView().findViewById(R.id.prlv_my_coupon_list)).getRefreshableView();
	}
}
