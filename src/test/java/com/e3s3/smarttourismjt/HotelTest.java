package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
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
import com.e3s3.smarttourismjt.android.model.bean.response.HotelsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.RoomBean;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class HotelTest extends AppTest {

	/** The hotel list, and the detail of its row. */
	private static Activity detail(int row) {
		Activity list = start(HotelsListActivity.class, null);
		ListView rows = ((PullToRefreshListView) list.findViewById(R.id.pullListView_hotels_new_list)).getRefreshableView();
		assertEquals(3, rows(rows));
		rows.performItemClick(null, rows.getHeaderViewsCount() + row, 0);
		return next(list);
	}

	@Test
	public void hotelDetailListsItsRoomsPageByPageAndARoomsDetail() {
		for (int i = 0; i < 15; i++) {
			Map<String, Object> room = new HashMap<String, Object>(TestServer.rows("rooms").get(0));
			room.put("NAME", "房型" + i);
			TestServer.rows("rooms").add(room);
		}
		Activity detail = detail(0);
		assertTrue(detail instanceof HotelDetailActivity);
		String screen = screen(detail);
		assertEquals("福州西湖大酒店", titleBar(detail).getTitle().getText().toString());
		assertTrue(screen, screen.contains("免费WiFi、停车场、游泳池、健身房") && screen.contains("鼓楼区湖滨路158号"));

		ViewGroup tags = (ViewGroup) ((ViewGroup) detail.findViewById(R.id.detail_header_view_scroll_tag_widget)).getChildAt(0);
		assertTrue("the tags are on the screen", tags.getGlobalVisibleRect(new Rect()));
		assertEquals("[房型]", texts(tags).toString());
		tags.getChildAt(0).performClick();
		Activity rooms = next(detail);
		assertTrue(rooms instanceof HotelRoomsListActivity);
		PullToRefreshListView pull = (PullToRefreshListView) rooms.findViewById(R.id.hotel_rooms_list_pull_list_view);
		ListView roomRows = pull.getRefreshableView();
		assertEquals(16, rows(roomRows));
		pullUp(pull);
		assertEquals(18, rows(roomRows));
		assertEquals("房型14", ((RoomBean) roomRows.getItemAtPosition(18)).getName());
		pullUp(pull);
		assertEquals(18, rows(roomRows));

		roomRows.performItemClick(null, 2, 0);
		Activity room = next(rooms);
		assertTrue(room instanceof HotelRoomDetailActivity);
		assertTrue(screen(room), screen(room).contains("豪华双床房，面积35平方米，含双早。"));
	}

	@Test
	public void aHotelWithoutRoomsHasNoRoomsTag() {
		Activity detail = detail(2);
		assertEquals("闽江商务酒店", titleBar(detail).getTitle().getText().toString());
		View tags = detail.findViewById(R.id.detail_header_view_scroll_tag_widget);
		assertTrue(tags.getVisibility() != View.VISIBLE || texts(tags).isEmpty());
	}

	@Test
	public void aLikeOfAHotelReachesTheServerOnce() {
		Activity detail = detail(0);
		TextView likes = (TextView) detail.findViewById(R.id.detail_header_view_tv_likes);
		likes.performClick();
		settle();
		likes.performClick();
		settle();
		Map<String, Object> hotel = TestServer.rows("hotels").get(0);
		assertEquals(53, ((Number) hotel.get("LIKES")).intValue());
		assertEquals("53", likes.getText().toString());
	}
}
