/*
 * Drives the cart, ordering, payment and phone recharge screens under Robolectric against
 * TestServer, whose in-memory tables ("cart", "orders", "addresses", "accounts") the tests change
 * directly to set up a case and read back to check it. Most tests log in, start a screen, click
 * through it, let queued work settle, and then assert on both the views and the server rows. The
 * helper cartRow puts a cart row on screen before it is touched. payPage and unpaidOrder work
 * together so that each payment test runs on a fresh unpaid copy of a seeded order, leaving the
 * seeded row as it was.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.controller.BalancePayActivity;
import com.e3s3.smarttourismjt.android.controller.JsMainActivity;
import com.e3s3.smarttourismjt.android.controller.JsPubActivity;
import com.e3s3.smarttourismjt.android.controller.ModeOfPaymentActivity;
import com.e3s3.smarttourismjt.android.controller.OrderInfoActivity;
import com.e3s3.smarttourismjt.android.controller.OrderManagementDetailActivity;
import com.e3s3.smarttourismjt.android.controller.PayActivity;
import com.e3s3.smarttourismjt.android.controller.PayUrlActivity;
import com.e3s3.smarttourismjt.android.controller.SellerListActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.android.controller.TelephoneRechargingActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.JsApi;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.Map;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BuyingTest extends AppTest {

	/**
	 * Scans the table in order and returns the first row whose key column equals value when both
	 * are turned into strings, so the number 1 matches "1". It returns null when no row matches,
	 * which the tests use to show that a row was removed.
	 */
	private static Map<String, Object> find(String table, String key, Object value) {
		for (Map<String, Object> row : TestServer.rows(table)) {
			if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
				return row;
			}
		}
		return null;
	}

	/** The cart's row at the position, among the list's rows. */
	private static View cartRow(Activity cart, int position) {
		ListView rows = ((PullToRefreshListView) cart.findViewById(R.id.prlv_cart_list)).getRefreshableView();
		// Selecting the row scrolls it into view so that it has a laid-out child; the header count
		// turns the cart position into a list position.
		rows.setSelection(rows.getHeaderViewsCount() + position);
		settle();
		// Child indexes count from the first visible row. For example, with one header and
		// position 1 the list position is 2, and if the first visible position is 1 this returns
		// child 1.
		return rows.getChildAt(rows.getHeaderViewsCount() + position - rows.getFirstVisiblePosition());
	}

	@Test
	public void starSellersOpenTheSellersPage() {
		Activity sellers = start(SellerListActivity.class, null);
		ListView rows = ((PullToRefreshListView) sellers.findViewById(R.id.pullListView_seller_list)).getRefreshableView();
		assertEquals(3, rows(rows));
		// Clicks the first row after any headers; the seeded first seller must open the JS page
		// with page parameter "s1".
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		Intent page = shadowOf(sellers).getNextStartedActivity();
		assertEquals(JsMainActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("s1", ((JsApi) page.getSerializableExtra(PubConfig.JS_API)).getPageParam());
	}

	@Test
	public void cartCountsChangeWithinTheirBoundsAndRowsAreDeleted() throws Exception {
		login();
		Activity cart = start(ShoppingCartActivity.class, null);
		assertEquals(2, rows(((PullToRefreshListView) cart.findViewById(R.id.prlv_cart_list)).getRefreshableView()));

		cartRow(cart, 0).findViewById(R.id.item_shopping_cart_list_tv_count).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		View subtract = pop.getContentView().findViewById(R.id.pop_change_count_btn_subtract);
		// Two taps on subtract followed by OK must leave the server's NUM at 1, because the count
		// cannot go below 1.
		subtract.performClick();
		subtract.performClick();
		pop.getContentView().findViewById(R.id.pop_change_count_btn_ok).performClick();
		settle();
		assertEquals("a count stays at 1 at least", 1, find("cart", "CARTID", "c1").get("NUM"));

		cartRow(cart, 1).findViewById(R.id.item_shopping_cart_list_tv_del).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
		assertNull(find("cart", "CARTID", "c2"));
		assertEquals(1, rows(((PullToRefreshListView) cart.findViewById(R.id.prlv_cart_list)).getRefreshableView()));
	}

	@Test
	public void anOrderIsMadeFromTheSellersCartRows() throws Exception {
		login();
		Activity cart = start(ShoppingCartActivity.class, null);
		cartRow(cart, 0).findViewById(R.id.item_shopping_cart_list_bom_btn_buy).performClick();
		Activity info = next(cart);
		assertTrue(info instanceof OrderInfoActivity);
		String screen = screen(info);
		// The order screen must show the seeded goods, carrier and address for this seller's rows.
		assertTrue(screen, screen.contains("永和鱼丸") && screen.contains("顺丰速运") && screen.contains("东街100号"));

		// The title bar's right button submits the order.
		titleBar(info).getRightButton().performClick();
		settle();
		assertNull("the ordered rows leave the cart", find("cart", "CARTID", "c1"));
		// Reads the first order row; STATUS 1 is the unpaid state that the detail screen shows as
		// "待付款", and the amount must be 128.
		Map<String, Object> order = TestServer.rows("orders").get(0);
		assertEquals(1, order.get("STATUS"));
		assertEquals(128.0, ((Number) order.get("AMOUNT")).doubleValue(), 0.001);
		Activity detail = next(info);
		assertTrue(detail instanceof OrderManagementDetailActivity);
		assertTrue(screen(detail), screen(detail).contains("待付款"));
	}

	@Test
	public void anOrderNeedsAnAddress() throws Exception {
		login();
		// With no address left the order cannot go through. The order count is taken after the
		// screen opens, so an unchanged count afterwards proves nothing was created.
		TestServer.rows("addresses").clear();
		Activity cart = start(ShoppingCartActivity.class, null);
		cartRow(cart, 0).findViewById(R.id.item_shopping_cart_list_bom_btn_buy).performClick();
		Activity info = next(cart);
		int orders = TestServer.rows("orders").size();
		titleBar(info).getRightButton().performClick();
		settle();
		assertEquals("请选择收货地址", ShadowToast.getTextOfLatestToast());
		assertEquals(orders, TestServer.rows("orders").size());
	}

	/**
	 * Opens the pay screen for the order at 128.0, submits it, chooses the yzfpay entry on the
	 * payment-mode screen, and returns the web pay page that this choice opens. The settle step
	 * lets the payment request answer before the next activity is read.
	 */
	private static Activity payPage(String orderNo) {
		Activity pay = start(PayActivity.class, new Intent().putExtra(PubConfig.ORDER_NO, orderNo).putExtra(PubConfig.MONEY, 128.0)
				.setClassName("com.e3s3.smarttourismjt", PayActivity.class.getName()));
		pay.findViewById(R.id.activity_order_info_btn_submit_order).performClick();
		Activity mode = next(pay);
		assertTrue(mode instanceof ModeOfPaymentActivity);
		mode.findViewById(R.id.activity_mode_of_ll_yzfpay).performClick();
		settle();
		Activity page = next(mode);
		assertTrue(page instanceof PayUrlActivity);
		return page;
	}

	private static String unpaidOrder() {
		// Copies the seeded order so that the seeded row keeps its own number and status, while
		// the copy gets number D2 and STATUS 1.
		Map<String, Object> order = new java.util.HashMap<String, Object>(find("orders", "ORDERNO", "D20241201001"));
		order.put("ORDERNO", "D2");
		order.put("STATUS", 1);
		TestServer.rows("orders").add(order);
		return "D2";
	}

	@Test
	public void thePayPageAnswersUnpaid() throws Exception {
		login();
		Activity page = payPage(unpaidOrder());
		// Without setPaid the server reports D2 as unpaid, so the page shows the failure toast,
		// leaves STATUS at 1 and finishes.
		browse(page, R.id.wb_food);
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertEquals(1, find("orders", "ORDERNO", "D2").get("STATUS"));
		assertTrue(page.isFinishing());
	}

	@Test
	public void aPaidOrderIsPaidOnTheServer() throws Exception {
		login();
		// setPaid makes the server answer paid, so loading the page moves D2 to STATUS 3 and
		// returns is_success true to the caller.
		TestServer.setPaid();
		Activity page = payPage(unpaidOrder());
		browse(page, R.id.wb_food);
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertEquals(3, find("orders", "ORDERNO", "D2").get("STATUS"));
		assertTrue(shadowOf(page).getResultIntent().getBooleanExtra("is_success", false));
	}

	@Test
	public void payScreenShowsTheBalanceAndTopsUpTheDifference() throws Exception {
		login();
		TestServer.setPaid();
		Activity covered = start(PayActivity.class, new Intent().putExtra(PubConfig.ORDER_NO, "D20241201001").putExtra(PubConfig.MONEY, 128.0)
				.setClassName("com.e3s3.smarttourismjt", PayActivity.class.getName()));
		// The shown balance of 500.00 covers 128.0, so the recharge link starts nothing.
		covered.findViewById(R.id.activity_pay_tv_to_recharge).performClick();
		assertNull("the balance covers the order", shadowOf(covered).getNextStartedActivity());
		Activity pay = start(PayActivity.class, new Intent().putExtra(PubConfig.ORDER_NO, "D20241201001").putExtra(PubConfig.MONEY, 620.3)
				.setClassName("com.e3s3.smarttourismjt", PayActivity.class.getName()));
		// At 620.3 the balance falls short: 620.3 − 500.00 = 120.30, which the balance screen must
		// offer to top up.
		assertTrue(screen(pay), screen(pay).contains("500.00"));

		pay.findViewById(R.id.activity_pay_tv_to_recharge).performClick();
		Activity balance = next(pay);
		assertTrue(balance instanceof BalancePayActivity);
		assertTrue(screen(balance), screen(balance).contains("120.30元"));
		balance.findViewById(R.id.activity_balance_pay_ll_yzfpay).performClick();
		settle();
		Activity page = next(balance);
		browse(page, R.id.wb_food);
		assertEquals("充值成功", ShadowToast.getTextOfLatestToast());
		// After the top-up the account holds 500 + 120.3 = 620.3.
		assertEquals(620.3, ((Number) find("accounts", "PersonalID", "u1").get("MONEY")).doubleValue(), 0.001);
	}

	@Test
	public void phoneRechargeOpensTheOperatorsPage() {
		Activity recharging = start(TelephoneRechargingActivity.class, null);
		// Taps the yd operator entry, which must open a JsPubActivity whose title bar shows the
		// title passed in its intent.
		recharging.findViewById(R.id.activity_telephone_recharging_ll_yd).performClick();
		Activity web = next(recharging);
		assertTrue(web instanceof JsPubActivity);
		assertEquals(web.getIntent().getStringExtra(PubConfig.TITLE), titleBar(web).getTitle().getText().toString());
		String loaded = shadowOf((android.webkit.WebView) web.findViewById(R.id.wb_food)).getLastLoadedUrl();
		// The loaded URL must start with the server address set in the app.server system property.
		assertTrue(loaded, loaded.startsWith(System.getProperty("app.server")));
	}
}
