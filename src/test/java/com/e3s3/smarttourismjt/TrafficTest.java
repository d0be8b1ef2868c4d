package com.e3s3.smarttourismjt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.e3s3.smarttourismjt.android.controller.BmServiceActivity;
import com.e3s3.smarttourismjt.android.controller.BusListActivity;
import com.e3s3.smarttourismjt.android.controller.ChooseAddressActivity;
import com.e3s3.smarttourismjt.android.controller.ParkListActivity;
import com.e3s3.smarttourismjt.android.controller.PoiListActivity;
import com.e3s3.smarttourismjt.android.controller.TrafficActivity;
import com.e3s3.smarttourismjt.android.controller.TrafficMapActivity;
import com.e3s3.smarttourismjt.android.controller.WeatherActivity;
import com.e3s3.smarttourismjt.android.model.bean.PoiInfoBean;
import com.e3s3.smarttourismjt.common.config.PubConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class TrafficTest extends AppTest {

	/**
	 * Sets app.location to a fixed coordinate pair and enables the shadow GPS provider, so every
	 * test starts from the same spot; the distance order asserted for car parks depends on it.
	 */
	@Before
	public void locateAtDongjiekou() {
		System.setProperty("app.location", "26.0880,119.3000");
		shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
				.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	/**
	 * System properties are global to the JVM, so the position is cleared to keep it from carrying
	 * into later test classes.
	 */
	@After
	public void forgetTheLocation() {
		System.clearProperty("app.location");
	}

	/**
	 * Opens the map screen with a traffic_type; 3 is what the drive choice on the traffic screen
	 * sends, and 2 leads to a list of transit plans.
	 */
	private static Activity map(int type) {
		return start(TrafficMapActivity.class, new Intent().putExtra("traffic_type", type)
				.setClassName("com.e3s3.smarttourismjt", TrafficMapActivity.class.getName()));
	}

	/**
	 * Gives a place only a name and a city, with no coordinates, so the route search must find its
	 * location by looking the name up in the place list within that city; no match gives
	 * RESULT_NOT_FOUND.
	 */
	private static PoiInfoBean place(String name) {
		PoiInfoBean place = new PoiInfoBean();
		place.setName(name);
		place.setCityName("福州市");
		return place;
	}

	@Test
	public void trafficOpensTheMapModesAndThePlaceKinds() {
		Activity traffic = start(TrafficActivity.class, null);
		traffic.findViewById(R.id.layout_traffic_choose_drive).performClick();
		assertEquals(3, shadowOf(traffic).getNextStartedActivity().getIntExtra("traffic_type", 0));

		ListView kinds = (ListView) traffic.findViewById(R.id.activity_traffic_listview);
		// Position 3 of the kinds list is expected to start a place list for banks, passed as
		// poi_content.
		kinds.performItemClick(null, 3, 3);
		assertEquals("银行", shadowOf(traffic).getNextStartedActivity().getStringExtra("poi_content"));
	}

	@Test
	public void aDrivingRouteIsPlannedFromHereToTheChosenPlace() {
		Activity map = map(3);
		map.findViewById(R.id.traffic_map_tv_end).performClick();
		Intent choose = shadowOf(map).getNextStartedActivity();
		assertEquals(ChooseAddressActivity.class.getName(), choose.getComponent().getClassName());
		// Answers the address chooser as a successful pick would, handing the map the place to use
		// as the route's end.
		shadowOf(map).receiveResult(choose, Activity.RESULT_OK, new Intent().putExtra("poiInfoBean", place("鼓山风景区")));
		map.findViewById(R.id.traffic_map_btn_route).performClick();
		settle();
		String route = ((TextView) map.findViewById(R.id.traffic_map_tv_map)).getText().toString();
		assertTrue(route, route.startsWith("从我的位置驾车到鼓山风景区") && route.contains("公里"));
	}

	@Test
	public void transitRoutesAreListedAndOneIsShown() {
		Activity map = map(2);
		map.findViewById(R.id.traffic_map_tv_end).performClick();
		shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("poiInfoBean", place("福州站")));
		map.findViewById(R.id.traffic_map_btn_route).performClick();
		settle();
		Activity buses = next(map);
		assertTrue(buses instanceof BusListActivity);
		ListView plans = (ListView) buses.findViewById(R.id.activity_bus_list_listview);
		// The transit search builds one line per entry of its plan list, three in all.
		assertEquals(3, plans.getAdapter().getCount());
		// Item 1 is 公交换乘: 1.1 times the base length plus 900 s of walking and waiting, so a 5000 m
		// road gives 5500 m and 5500 / (15 / 3.6) + 900 = 2220 s.
		plans.performItemClick(null, 1, 1);
		// Hands the bus list's result to the map's pending request, as closing the list would, so
		// the map shows the picked plan.
		shadowOf(map).receiveResult(shadowOf(map).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				shadowOf(buses).getResultIntent());
		String route = ((TextView) map.findViewById(R.id.traffic_map_tv_map)).getText().toString();
		assertTrue(route, route.startsWith("公交换乘"));
	}

	@Test
	public void nearbyPlacesOfAKindAreListedAndOpenTheMap() {
		Activity places = start(PoiListActivity.class, new Intent().putExtra("poi_content", "银行")
				.setClassName("com.e3s3.smarttourismjt", PoiListActivity.class.getName()));
		ListView list = (ListView) places.findViewById(R.id.activity_bus_list_listview);
		assertEquals(2, list.getAdapter().getCount());
		assertTrue(texts(list).toString(), texts(list).containsAll(java.util.Arrays.asList("工商银行东街支行", "地址：鼓楼区东街100号",
				"电话：95588", "中国银行福州分行", "地址：鼓楼区五四路136号", "电话：95566")));

		// Picking the first place opens the map with traffic_type 5 and that row's first text as
		// its title.
		list.performItemClick(null, 0, 0);
		Intent map = shadowOf(places).getNextStartedActivity();
		assertEquals(5, map.getIntExtra("traffic_type", 0));
		assertEquals(texts(list).get(0), map.getStringExtra(PubConfig.TITLE));
	}

	@Test
	public void aTypedPlaceIsSuggestedAndReturned() {
		Activity choose = start(ChooseAddressActivity.class, null);
		((EditText) choose.findViewById(R.id.activity_choose_address_edt_address)).setText("三坊");
		settle();
		ListView list = (ListView) choose.findViewById(R.id.activity_choose_address_listview);
		// Suggestions keep the place list's order, since the search walks the places in file
		// order.
		assertEquals("[三坊七巷, 三坊七巷公共洗手间]", texts(list).toString());
		list.performItemClick(list.getChildAt(0), 0, 0);
		settle();
		PoiInfoBean place = (PoiInfoBean) shadowOf(choose).getResultIntent().getSerializableExtra("poiInfoBean");
		assertEquals("三坊七巷", place.getName());
		assertEquals("福州市", place.getCityName());
	}

	@Test
	public void carParksAreFilteredAndSortedByDistanceOnALaterVisit() {
		// A full first visit runs and ends before the screen under test is started, making that
		// one a later visit.
		Robolectric.buildActivity(ParkListActivity.class).setup().destroy();
		settle();
		Activity parks = start(ParkListActivity.class, null);
		ListView list = (ListView) parks.findViewById(R.id.activity_park_list_listview);
		assertEquals(4, list.getAdapter().getCount());

		((RadioButton) parks.findViewById(R.id.activity_park_list_rb_free)).setChecked(true);
		settle();
		assertEquals(3, list.getAdapter().getCount());

		((RadioButton) parks.findViewById(R.id.activity_park_list_rb_nearby)).setChecked(true);
		settle();
		assertEquals(4, list.getAdapter().getCount());
		assertTrue(texts(list).toString(), texts(list).get(0).contains("东街口停车场"));
		list.performItemClick(null, 0, 0);
		assertEquals(6, shadowOf(parks).getNextStartedActivity().getIntExtra("traffic_type", 0));
	}

	@Test
	public void convenienceServicesOpenTheirScreensPagesAndPlaces() {
		Activity services = start(BmServiceActivity.class, null);
		GridView grid = (GridView) services.findViewById(R.id.activity_bm_service_gridview);
		// Grid positions 0, 2 and 7 are expected to open the weather screen, a billing page by URL
		// and a place list for toilets.
		grid.performItemClick(null, 0, 0);
		assertEquals(WeatherActivity.class.getName(), shadowOf(services).getNextStartedActivity().getComponent().getClassName());
		grid.performItemClick(null, 2, 2);
		assertEquals("http://bills.example/msWECServiceAction!toQueryWEC?ms_type=1001",
				shadowOf(services).getNextStartedActivity().getStringExtra(PubConfig.URL));
		grid.performItemClick(null, 7, 7);
		assertEquals("洗手间", shadowOf(services).getNextStartedActivity().getStringExtra("poi_content"));
	}
}
