/*
 * Checks orders, refunds, the account log and addresses against TestServer's in-memory tables.
 * Tests act on the screens and then read the server rows through find, so each change is verified
 * where it is stored. logIn runs login() before every test. New rows are copies of existing rows
 * put in a fresh HashMap with a changed key, so the source row is left as it was and the copy has
 * every column the screens read.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;

import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.controller.AddNewAddressActivity;
import com.e3s3.smarttourismjt.android.controller.AddressManagementActivity;
import com.e3s3.smarttourismjt.android.controller.BankLogListActivity;
import com.e3s3.smarttourismjt.android.controller.ChooseAddress123Activity;
import com.e3s3.smarttourismjt.android.controller.OrderManagementActivity;
import com.e3s3.smarttourismjt.android.controller.OrderManagementDetailActivity;
import com.e3s3.smarttourismjt.android.controller.RefundActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class OrdersAndAddressesTest extends AppTest {

	@Before
	public void logIn() throws Exception {
		login();
	}

	/**
	 * Linear scan that returns the first row whose column matches, or null. Both sides go through
	 * String.valueOf, so 350103 and "350103" match, and a missing column compares as "null". The
	 * map returned is the one rows() handed out; the address test reads it again after an edit and
	 * expects the new values.
	 */
	private static Map<String, Object> find(String table, String key, Object value) {
		for (Map<String, Object> row : TestServer.rows(table)) {
			if (String.valueOf(value).equals(String.valueOf(row.get(key)))) {
				return row;
			}
		}
		return null;
	}

	/**
	 * The order number travels under PubConfig.ORDER_NO in an explicit intent.
	 */
	private static Activity orderDetail(String orderNo) {
		return start(OrderManagementDetailActivity.class, new Intent().putExtra(PubConfig.ORDER_NO, orderNo)
				.setClassName("com.e3s3.smarttourismjt", OrderManagementDetailActivity.class.getName()));
	}

	/** Taps the button, then 确定 in the dialog it opens. */
	private static void confirmed(View button) {
		button.performClick();
		((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		settle();
	}

	private static int status(String orderNo) {
		// STATUS is read as a Number so int and long values both work; an unknown order number
		// throws.
		return ((Number) find("orders", "ORDERNO", orderNo).get("STATUS")).intValue();
	}

	/** Ten more orders, twelve in all. */
	private static void addOrders() {
		// Each copy of D20241115002 keeps its status and gets order number D0 to D9.
		for (int i = 0; i < 10; i++) {
			Map<String, Object> order = new HashMap<String, Object>(find("orders", "ORDERNO", "D20241115002"));
			order.put("ORDERNO", "D" + i);
			TestServer.rows("orders").add(order);
		}
	}

	@Test
	public void ordersShowTheCountsPageByTenAndOpenTheDetail() {
		addOrders();
		Activity orders = start(OrderManagementActivity.class, null);
		// The 11 completed orders are D20241115002 and its ten copies. D20241201001 is shipped, so
		// it is counted in neither 待发货 nor 已完成.
		assertTrue(screen(orders), screen(orders).contains("订单数(12)  待发货(0)  已完成(11)"));
		PullToRefreshListView pull = (PullToRefreshListView) orders.findViewById(R.id.prlv_order_list);
		ListView rows = pull.getRefreshableView();
		// The first load shows ten rows, and a pull up brings in the last two.
		assertEquals(10, rows(rows));
		pullUp(pull);
		assertEquals(12, rows(rows));

		// Position getHeaderViewsCount() is the first data row, here D20241201001.
		rows.performItemClick(null, rows.getHeaderViewsCount(), 0);
		assertEquals("D20241201001", shadowOf(orders).getNextStartedActivity().getStringExtra(PubConfig.ORDER_NO));
	}

	@Test
	public void anEmptyLaterPageOfOrdersEndsThePull() {
		addOrders();
		Activity orders = start(OrderManagementActivity.class, null);
		PullToRefreshListView pull = (PullToRefreshListView) orders.findViewById(R.id.prlv_order_list);
		// After the first page is shown, rows 2 to 11 are removed on the server, leaving two. The
		// next page then has nothing, so the list keeps its ten rows and the pull must stop
		// refreshing.
		TestServer.rows("orders").subList(2, 12).clear();
		pullUp(pull);
		assertEquals(10, rows(pull.getRefreshableView()));
		assertFalse(pull.isRefreshing());
	}

	@Test
	public void anOrderIsReceivedThenDeleted() {
		Activity detail = orderDetail("D20241201001");
		assertTrue(screen(detail), screen(detail).contains("已发货") && screen(detail).contains("SF1234567890"));
		// Confirming OK on the shipped order sets STATUS 5 and hides the button. A fresh detail
		// then shows it as completed, and confirming the title bar's right button sets STATUS -1
		// and finishes the screen.
		confirmed(detail.findViewById(R.id.activity_order_management_detail_btn_ok));
		assertEquals(5, status("D20241201001"));
		assertEquals(View.GONE, detail.findViewById(R.id.activity_order_management_detail_btn_ok).getVisibility());

		detail = orderDetail("D20241201001");
		assertTrue(screen(detail), screen(detail).contains("已完成"));
		confirmed(titleBar(detail).getRightButton());
		assertEquals(-1, status("D20241201001"));
		assertTrue(detail.isFinishing());
	}

	@Test
	public void anUnpaidOrderIsCancelled() {
		// The copy of D20241201001 gets STATUS 1, which makes the pay button visible. A confirmed
		// cancel sets STATUS 9 and hides pay.
		Map<String, Object> order = new HashMap<String, Object>(find("orders", "ORDERNO", "D20241201001"));
		order.put("ORDERNO", "D1");
		order.put("STATUS", 1);
		TestServer.rows("orders").add(order);
		Activity detail = orderDetail("D1");
		assertEquals(View.VISIBLE, detail.findViewById(R.id.activity_order_management_detail_btn_pay).getVisibility());
		confirmed(detail.findViewById(R.id.activity_order_management_detail_btn_cancel));
		assertEquals(9, status("D1"));
		assertEquals(View.GONE, detail.findViewById(R.id.activity_order_management_detail_btn_pay).getVisibility());
	}

	@Test
	public void aRefundNeedsADescriptionAndIsStoredOnTheServer() {
		Activity refund = start(RefundActivity.class, new Intent().putExtra(PubConfig.ORDER_NO, "D20241201001")
				.setClassName("com.e3s3.smarttourismjt", RefundActivity.class.getName()));
		// The reason starts at the first entry. The first commit has an account but no
		// explanation, and it stops at the toast asking for one.
		assertEquals("商品与描述不符", ((TextView) refund.findViewById(R.id.activity_refund_tv_reason)).getText().toString());
		((EditText) refund.findViewById(R.id.activity_refund_edt_account)).setText("6222 0000 1111");
		refund.findViewById(R.id.activity_refund_btn_commit).performClick();
		settle();
		assertEquals("请输入退款说明", ShadowToast.getTextOfLatestToast());
		((EditText) refund.findViewById(R.id.activity_refund_edt_content)).setText("尺码不合适 请退");

		refund.findViewById(R.id.activity_refund_tv_reason).performClick();
		PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		ListView reasons = (ListView) pop.getContentView().findViewById(R.id.pop_block_listview);
		// Position 2 of the popup list becomes the reason text.
		reasons.performItemClick(null, 2, 2);
		assertEquals("不想要了", ((TextView) refund.findViewById(R.id.activity_refund_tv_reason)).getText().toString());
		refund.findViewById(R.id.activity_refund_btn_commit).performClick();
		settle();

		Map<String, Object> order = find("orders", "ORDERNO", "D20241201001");
		// The picked reason is stored in REFUNDDESC and the typed explanation in REASONDESC, so
		// the two names cross. ISREFUND becomes 1 and the screen returns RESULT_OK.
		assertEquals(1, order.get("ISREFUND"));
		assertEquals("不想要了", order.get("REFUNDDESC"));
		assertEquals("尺码不合适 请退", order.get("REASONDESC"));
		assertEquals("6222 0000 1111", order.get("PAYACCOUNT"));
		assertEquals(Activity.RESULT_OK, shadowOf(refund).getResultCode());
	}

	@Test
	public void accountLogListsTheUsersLines() {
		Activity log = start(BankLogListActivity.class, null);
		assertTrue(screen(log), screen(log).contains("翼支付充值"));
	}

	@Test
	public void anAccountLogPageThatFailedIsAskedForAgain() throws Exception {
		// Seventeen copies of the first log row are added before the screen starts, and the helper
		// is given 18.
		for (int i = 0; i < 17; i++) {
			TestServer.rows("bankLogs").add(new HashMap<String, Object>(TestServer.rows("bankLogs").get(0)));
		}
		Activity log = start(BankLogListActivity.class, null);
		failedPageIsRetried(log, (PullToRefreshListView) log.findViewById(R.id.pullListView_bank_log_list), 18);
	}

	@Test
	public void addressesFollowTheServerOnAPull() throws Exception {
		Activity list = start(AddressManagementActivity.class, null);
		PullToRefreshListView pull = (PullToRefreshListView) list.findViewById(R.id.prlv_address_list);
		// The list follows the server: one address, then none after the table is cleared and a
		// pull down.
		assertEquals(1, rows(pull.getRefreshableView()));
		TestServer.rows("addresses").clear();
		pullDown(pull);
		assertEquals(0, rows(pull.getRefreshableView()));

		// With the server down, a pull down must still end the refresh.
		TestServer.down();
		pullDown(pull);
		assertFalse(pull.isRefreshing());
	}

	@Test
	public void regionPickerReturnsTheDistrictAndItsPath() {
		Activity picker = start(ChooseAddress123Activity.class, null);
		ListView list = (ListView) picker.findViewById(R.id.activity_choose_address_listview);
		for (String name : new String[] { "福建省", "福州市", "鼓楼区" }) {
			// The index is looked up afresh in each round, because the list is refilled after
			// every pick.
			int row = texts(list).indexOf(name);
			list.performItemClick(list.getChildAt(row), row, row);
			settle();
		}
		// The right title button returns autoId 350102 and a path that starts with the province
		// and ends with the district.
		titleBar(picker).getRightButton().performClick();
		Intent result = shadowOf(picker).getResultIntent();
		assertEquals(350102, result.getIntExtra("autoId", 0));
		assertTrue(result.getStringExtra("content"), result.getStringExtra("content").startsWith("福建省"));
		assertTrue(result.getStringExtra("content").endsWith("鼓楼区"));
	}

	@Test
	public void anAddressIsAddedEditedMadeDefaultAndDeleted() {
		Activity add = start(AddNewAddressActivity.class, null);
		((EditText) add.findViewById(R.id.activity_add_new_address_edt_name)).setText("王 五");
		((EditText) add.findViewById(R.id.activity_add_new_address_edt_phone)).setText("1380000");
		((EditText) add.findViewById(R.id.activity_add_new_address_edt_address)).setText("台江路8号");
		((EditText) add.findViewById(R.id.activity_add_new_address_edt_email)).setText("w5@example.com");
		// The phone 1380000 is rejected with the format toast; the next try uses eleven digits.
		add.findViewById(R.id.activity_add_new_address_btn_commit).performClick();
		settle();
		assertEquals("电话号码格式有误", ShadowToast.getTextOfLatestToast());

		((EditText) add.findViewById(R.id.activity_add_new_address_edt_phone)).setText("13800000009");
		// The region comes back as if from the picker under REQUESTCODE_CHOOSE_REGION, and its
		// content text is stored as AREANAME.
		shadowOf(add).callOnActivityResult(RequestcodeCofig.REQUESTCODE_CHOOSE_REGION, Activity.RESULT_OK, new Intent().putExtra("autoId", 350103).putExtra("content", "福建省 福州市 台江区"));
		((RadioButton) add.findViewById(R.id.activity_add_new_address_rb_no)).setChecked(true);
		add.findViewById(R.id.activity_add_new_address_btn_commit).performClick();
		settle();
		Map<String, Object> address = find("addresses", "NAME", "王 五");
		assertEquals("福建省 福州市 台江区", address.get("AREANAME"));
		// With rb_no the new address is stored with ISDEFAULT 2. After the edit with rb_yes it
		// becomes 1 and a1 drops to 2.
		assertEquals(2, address.get("ISDEFAULT"));

		Activity list = start(AddressManagementActivity.class, null);
		assertTrue(screen(list), screen(list).contains("台江路8号"));

		// The edit screen gets the address id as a string and fills its fields from that address.
		Activity edit = start(AddNewAddressActivity.class, new Intent().putExtra(PubConfig.ADDRESS_ID, String.valueOf(address.get("ADDRESSID")))
				.setClassName("com.e3s3.smarttourismjt", AddNewAddressActivity.class.getName()));
		assertEquals("台江路8号", ((EditText) edit.findViewById(R.id.activity_add_new_address_edt_address)).getText().toString());
		((EditText) edit.findViewById(R.id.activity_add_new_address_edt_address)).setText("台江路9号");
		((RadioButton) edit.findViewById(R.id.activity_add_new_address_rb_yes)).setChecked(true);
		edit.findViewById(R.id.activity_add_new_address_btn_commit).performClick();
		settle();
		assertEquals("台江路9号", address.get("ADDRESS"));
		assertEquals(1, address.get("ISDEFAULT"));
		assertEquals(2, find("addresses", "ADDRESSID", "a1").get("ISDEFAULT"));

		edit = start(AddNewAddressActivity.class, new Intent().putExtra(PubConfig.ADDRESS_ID, String.valueOf(address.get("ADDRESSID")))
				.setClassName("com.e3s3.smarttourismjt", AddNewAddressActivity.class.getName()));
		// The delete button on the edit screen removes the row, so find returns null.
		edit.findViewById(R.id.activity_add_new_address_btn_del_address).performClick();
		settle();
		assertNull(find("addresses", "NAME", "王 五"));
	}
}
