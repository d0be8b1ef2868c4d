/*
 * Checks the hotel screens under Robolectric against TestServer's "hotels" and "rooms" tables: a
 * hotel's detail and its tags, the paged room list, the room detail, and likes. detail opens a
 * hotel from the list, rooms opens the first hotel's room list through its tag, and addRooms adds
 * 15 rooms so that the list needs more than one page. One test checks ImageHelp.getZCImgUrl
 * directly, without opening a screen.
 */
package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.stubserver.TestServer;
import com.e3s3.smarttourismjt.android.controller.HotelDetailActivity;
import com.e3s3.smarttourismjt.android.controller.HotelRoomDetailActivity;
import com.e3s3.smarttourismjt.android.controller.HotelRoomsListActivity;
import com.e3s3.smarttourismjt.android.controller.HotelsListActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.RoomBean;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class HotelTest extends AppTest {

	/** The hotel list, and the detail of its row. */
	private static Activity detail(int row) {
		// The list must show the 3 seeded hotels; the row index is offset by the header count.
		Activity list = start(HotelsListActivity.class, null);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullListView_hotels_new_list)).getRefreshableView();
		assertEquals(3, rows(rows));
		rows.performItemClick(null, rows.getHeaderViewsCount() + row, 0);
		return next(list);
	}

	private static void addRooms() {
		// Adds 15 copies of the first room, named 房型0 to 房型14; with the 3 seeded rooms there are
		// 18.
		for (int i = 0; i < 15; i++) {
			Map<String, Object> room = new HashMap<String, Object>(TestServer.rows("rooms").get(0));
			room.put("NAME", "房型" + i);
			TestServer.rows("rooms").add(room);
		}
	}

	@Test
	public void hotelDetailListsItsRoomsPageByPageAndARoomsDetail() {
		addRooms();
		Activity detail = detail(0);
		assertTrue(detail instanceof HotelDetailActivity);
		String screen = screen(detail);
		assertEquals("福州西湖大酒店", titleBar(detail).getTitle().getText().toString());
		assertTrue(screen, screen.contains("免费WiFi、停车场、游泳池、健身房") && screen.contains("鼓楼区湖滨路158号"));

		ViewGroup tags = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.detail_header_view_scroll_tag_widget)).getChildAt(0);
		// The tag row must be visible on screen, and for this hotel it holds a single rooms tag.
		assertTrue("the tags are on the screen", tags.getGlobalVisibleRect(new Rect()));
		assertEquals("[房型]", texts(tags).toString());
		tags.getChildAt(0).performClick();
		Activity rooms = next(detail);
		assertTrue(rooms instanceof HotelRoomsListActivity);
		PullToRefreshListView pull = (PullToRefreshListView) rooms.findViewById(R.id.hotel_rooms_list_pull_list_view);
		ListView roomRows = pull.getRefreshableView();
		// The first page shows 16 of the 18 rooms and one pull-up loads the last 2. Position 18,
		// after the header, is the last added room; a second pull-up adds nothing.
		assertEquals(16, rows(roomRows));
		pullUp(pull);
		assertEquals(18, rows(roomRows));
		assertEquals("房型14", ((RoomBean) roomRows.getItemAtPosition(18)).getName());
		pullUp(pull);
		assertEquals(18, rows(roomRows));

		// Position 2 is the second room row, whose detail must show its description.
		roomRows.performItemClick(null, 2, 0);
		Activity room = next(rooms);
		assertTrue(room instanceof HotelRoomDetailActivity);
		assertTrue(screen(room), screen(room).contains("豪华双床房，面积35平方米，含双早。"));
	}

	/** The first hotel's rooms, opened from its detail's tag. */
	private static Activity rooms() {
		Activity detail = detail(0);
		((ViewGroup) ((ViewGroup) detail.findViewById(R.id.detail_header_view_scroll_tag_widget)).getChildAt(0)).getChildAt(0).performClick();
		return next(detail);
	}

	@Test
	public void aRoomsPageThatFailedIsAskedForAgain() throws Exception {
		addRooms();
		Activity rooms = rooms();
		failedPageIsRetried(rooms, (PullToRefreshListView) rooms.findViewById(R.id.hotel_rooms_list_pull_list_view), 18);
	}

	@Test
	public void roomRowsShowTheirOwnPriceAfterScrolling() {
		addRooms();
		// Gives the first room an empty price, then scrolls one row height per step so that the
		// view of a row that scrolled off is reused for a row that comes in.
		TestServer.rows("rooms").get(0).put("PRICE", "");
		ListView list = ((PullToRefreshListView) rooms().findViewById(R.id.hotel_rooms_list_pull_list_view)).getRefreshableView();
		// Row by row, so that the first row's view is the one taken again.
		for (int step = 0; step < list.getCount(); step++) {
			for (int i = 0; i < list.getChildCount(); i++) {
				Object room = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
				if (room instanceof RoomBean) {
					// For each shown room, the price view must be hidden when its price is empty
					// and visible when it is not.
					assertEquals(((RoomBean) room).getPrice().isEmpty() ? View.GONE : View.VISIBLE,
							list.getChildAt(i).findViewById(R.id.item_hotel_rooms_tv_price).getVisibility());
				}
			}
			list.scrollListBy(list.getChildAt(0).getHeight());
		}
	}

	@Test
	public void aPictureIsCutFromAZoomThatCoversIt() {
		// Captures the two size pairs in the zoom-and-cut URL. For each control size, the first
		// pair, the zoom, must be at least that size in both width and height.
		Matcher sizes = Pattern.compile("_zc_(\\d+)x(\\d+)_(\\d+)x(\\d+)_").matcher("");
		for (int[] control : new int[][] { { 640, 200 }, { 370, 200 }, { 240, 200 }, { 200, 300 } }) {
			sizes.reset(ImageHelp.getZCImgUrl("http://img.example/room.png", control[0], control[1]));
			assertTrue(sizes.find());
			assertTrue(sizes.group(), Integer.parseInt(sizes.group(1)) >= control[0] && Integer.parseInt(sizes.group(2)) >= control[1]);
		}
	}

	@Test
	public void aHotelWithoutRoomsHasNoRoomsTag() {
		// The third hotel has no rooms, so its tag widget is either not visible or holds no text.
		Activity detail = detail(2);
		assertEquals("闽江商务酒店", titleBar(detail).getTitle().getText().toString());
		View tags = detail.findViewById(R.id.detail_header_view_scroll_tag_widget);
		assertTrue(tags.getVisibility() != View.VISIBLE || texts(tags).isEmpty());
	}

	@Test
	public void aLikeOfAHotelReachesTheServerOnce() {
		Activity detail = detail(0);
		TextView likes = (TextView) detail.findViewById(R.id.detail_header_view_tv_likes);
		// Likes twice with a settle after each; the server and the count on screen must both read
		// 53, so only one like reaches the server.
		likes.performClick();
		settle();
		likes.performClick();
		settle();
		Map<String, Object> hotel = TestServer.rows("hotels").get(0);
		assertEquals(53, ((Number) hotel.get("LIKES")).intValue());
		assertEquals("53", likes.getText().toString());
	}
}
