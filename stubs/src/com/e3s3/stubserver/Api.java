/*
 * Stand-in for the app's remote servers: every operation the app's request classes name, done on
 * the records of Data. Lists are filtered, sorted and paged (pageIndex from 1, pageSize); users log
 * in and register for a session id that the operations marked for login then require.
 */
package com.e3s3.stubserver;

import static com.e3s3.stubserver.Data.d;
import static com.e3s3.stubserver.Data.now;
import static com.e3s3.stubserver.Data.pick;
import static com.e3s3.stubserver.Data.row;
import static com.e3s3.stubserver.Data.s;

import com.e3s3.stubserver.StubServer.Params;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

class Api {

	/** The operations whose request class says @Login(YES). */
	private static final Set<String> LOGIN = new HashSet<String>(Arrays.asList("addReview", "DeleteAddress",
			"OrderPayWap", "RechargePayWap", "addCart", "addOrder", "confirmOrder", "deleteCart", "editAddress", "editPersonal",
			"getAccountInfo", "getAddressByID", "getBankLogList", "getCart", "getListAddress", "getOrderByNo",
			"getOrderList", "getOrderSeller", "getPersonByID", "getUserCoupon", "giveUpUserCoupon", "haveCoupon",
			"refundOrder", "setDefaultAddress", "updateCart", "updateOrderStatus", "updatePassword"));

	private static final String[] USER = { "USERID", "USERNAME", "NAME", "PHONE", "EMAIL", "SEX", "BIRTHDT", "IMG" };
	private static final String[] ADDRESS = { "ADDRESSID", "NAME", "PHONE", "EMAIL", "ADDRESS", "AREA", "AREANAME", "ISDEFAULT" };

	/**
	 * What the billing stand-in answers for a payment or a top-up: never paid ("0001") unless a test
	 * sets it.
	 */
	static volatile String sPayResult = "0001";

	private final Data mData;
	private final Map<String, String> mSessions = new HashMap<String, String>();
	private final Map<String, byte[]> mUploads = new HashMap<String, byte[]>();

	Api(Data data) {
		mData = data;
	}

	boolean needsLogin(String op) {
		return LOGIN.contains(op);
	}

	synchronized boolean isSession(String sessionId) {
		return sessionId != null && mSessions.containsKey(sessionId);
	}

	static Map<String, Object> ok(Object result) {
		return row("code", "0000", "cause", "", "totalNum", result instanceof List ? ((List<?>) result).size() : 0, "result", result);
	}

	static Map<String, Object> error(String code, String cause) {
		return row("code", code, "cause", cause, "totalNum", 0, "result", null);
	}

	/** Page pageIndex (from 1) of pageSize rows, with the count of all rows as totalNum. */
	static Map<String, Object> page(List<Map<String, Object>> rows, Params p) {
		int size = p.getInt("pageSize", 16);
		int from = Math.min(rows.size(), (p.getInt("pageIndex", 1) - 1) * size);
		Map<String, Object> answer = ok(new ArrayList<Map<String, Object>>(rows.subList(from, Math.min(rows.size(), from + size))));
		answer.put("totalNum", rows.size());
		return answer;
	}

	/** The rows whose keys hold the parameters given (a parameter absent or "0" matches all). */
	private List<Map<String, Object>> filter(String table, Params p, String... paramsAndKeys) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : mData.table(table)) {
			boolean match = true;
			for (int i = 0; i < paramsAndKeys.length; i += 2) {
				String value = p.get(paramsAndKeys[i]);
				match &= value == null || "0".equals(value) || value.equals(s(row.get(paramsAndKeys[i + 1])));
			}
			String keyWord = p.get("keyWord");
			if (match && (keyWord == null || s(row.get("NAME")).contains(keyWord))) {
				rows.add(row);
			}
		}
		return rows;
	}

	/** The scenic rows that are not deleted (STATUS 2). */
	private static List<Map<String, Object>> live(List<Map<String, Object>> rows) {
		for (Iterator<Map<String, Object>> i = rows.iterator(); i.hasNext();) {
			if ((int) d(i.next().get("STATUS")) == 2) {
				i.remove();
			}
		}
		return rows;
	}

	private static void sort(List<Map<String, Object>> rows, final String key, final boolean descending) {
		Collections.sort(rows, new Comparator<Map<String, Object>>() {
			@Override
			public int compare(Map<String, Object> a, Map<String, Object> b) {
				int c = String.valueOf(a.get(key)).compareTo(String.valueOf(b.get(key)));
				if (a.get(key) instanceof Number) {
					c = Double.compare(d(a.get(key)), d(b.get(key)));
				}
				return descending ? -c : c;
			}
		});
	}

	private Map<String, Object> one(Map<String, Object> row) {
		return row == null ? error("0005", "无记录") : ok(row);
	}

	synchronized Object call(String op, Params p, byte[] body, String type) throws IOException {
		if (op == null) {
			return error("0001", "缺少操作名");
		}
		Map<String, Object> row;
		List<Map<String, Object>> rows;
		String user;
		switch (op) {
		// 景区 / scenic areas and spots
		case "searchscenicSpotList":
			if (p.get("scenicId") != null) {
				rows = live(mData.where("scenic", "ID", p.get("scenicId")));
			} else {
				rows = live(filter("scenic", p, "scenicSpotTypeID", "TYPE_ID", "scenicSpotAreaID", "AREA_ID", "scenicStar", "STAR",
						"cityID", "CITY_ID", "isFeature", "FEATURE"));
				for (Iterator<Map<String, Object>> i = rows.iterator(); i.hasNext();) {
					row = i.next();
					String parent = s(row.get("PARENT_ID"));
					boolean top = parent == null || "".equals(parent) || "0".equals(parent);
					if (p.get("parentId") == null ? !top : !p.get("parentId").equals(parent)
							|| p.get("scenicSpot") != null && !s(row.get("NAME")).contains(p.get("scenicSpot"))) {
						i.remove();
					}
				}
				int orderBy = p.getInt("orderBy", 0);
				if (orderBy > 0) {
					sort(rows, orderBy == 1 ? "HITSTAR" : orderBy == 2 ? "SIZE" : "STAR", true);
				}
			}
			return page(rows, p);
		case "getscenicSpotDetail":
			rows = live(mData.where("scenic", "ID", p.get("scenicSpotId")));
			return one(rows.isEmpty() ? null : rows.get(0));
		case "getScenicSpotList":
			return changes("scenic", "MODIFY_TIME", p.get("modify_time"), "SCENICLIST");
		case "getScenicSpotImgList":
			return changes("albums", "CREATE_TIME", p.get("create_time"), "ALBUMSLIST");
		case "GetAlbumList":
			rows = mData.where("albums", "MAJOR_ID", p.get("ID"));
			sort(rows, "SORT", false);
			return ok(rows);
		// 酒店 / hotels
		case "getHotelList":
			rows = filter("hotels", p, "divisionId", "DIVISIONID", "cityId", "CITYID", "typeId", "TYPEID", "star", "HOTELSTAR",
					"isFeature", "ISFEATURE", "isRecommend", "ISRECOMMEND");
			if (p.getInt("orderBy", 0) > 0) {
				sort(rows, p.getInt("orderBy", 0) == 1 ? "STAR" : "PRICE", p.getInt("orderBy", 0) == 1);
			}
			return page(rows, p);
		case "getHotelDetail":
			row = mData.find("hotels", "ID", p.get("hotelId"));
			if (row == null) {
				return error("0005", "无此酒店");
			}
			Map<String, Object> rooms = page(mData.where("rooms", "HOTELID", p.get("hotelId")), p);
			row = new HashMap<String, Object>(row);
			row.put("ROOMS", rooms.get("result"));
			rooms.put("result", row);
			return rooms;
		// 资讯, 城市, 天气 / news, city, weather
		case "getNewsList":
			rows = filter("news", p, "newsType", "NEWSTYPE", "platformType", "PLATFORMTYPE", "cityId", "CITYID");
			sort(rows, "POST_TIME", true);
			return page(rows, p);
		case "getCityDetail":
			return one(mData.find("city", "CITYID", p.get("cityId")));
		case "getCityWeather":
			return one(mData.find("weather", "CITYID", p.get("cityId")));
		// 线路 / travel lines
		case "getLineDetail":
			return one(mData.find("lines", "ID", p.get("line_id")));
		// 其他 / other tour operations
		case "getSearchResult":
			return page(filter("templates", p), p);
		case "getSellerDetail":
			return one(mData.find("sellers", "SELLERID", p.get("sellerId")));
		case "addfeedback":
			mData.table("feedback").add(row("ID", mData.nextId(), "CONTENT", p.get("content"), "USERID", p.get("userId"),
					"USERNAME", p.get("userName"), "CONTACT", p.get("userContact"), "CREATE_TIME", now()));
			return ok("");
		// 点评, 点赞 / reviews and likes
		case "getreviewlist":
			return reviews(p);
		case "addReview":
			row = mData.find("users", "USERID", mSessions.get(p.get("sessionID")));
			mData.table("reviews").add(0, row("ID", mData.nextId(), "USER_ID", row.get("USERID"), "USER_NAME", row.get("USERNAME"),
					"USER_HEAD", row.get("IMG"), "STAR", p.get("star"), "MAJOR_ID", p.get("id"), "TYPE", p.get("type"),
					"CONTENT", p.get("content"), "CREATE_TIME", now(), "MODIFY_TIME", now()));
			return ok("");
		case "addPraise":
			row = mData.find(p.getInt("type", 0) == 2 ? "hotels" : "scenic", "ID", p.get("id"));
			if (row == null) {
				return error("0005", "无此对象");
			}
			row.put("LIKES", (int) d(row.get("LIKES")) + 1);
			return ok(s(row.get("LIKES")));
		// 用户 / account
		case "findpassword":
			row = mData.find("users", "USERNAME", p.get("userAccount"));
			return row != null && s(row.get("EMAIL")).equals(p.get("email")) ? ok("重置密码的邮件已发送")
					: error("0005", "账号与邮箱不匹配");
		case "loginStore":
			row = mData.find("users", "USERNAME", p.get("loginName"));
			return row != null && s(row.get("PASSWORD")).equals(p.get("password")) ? ok(session(row))
					: error("0001", "用户名或密码错误");
		case "registerStore":
			if (p.get("userName") == null || mData.find("users", "USERNAME", p.get("userName")) != null) {
				return error("0001", "用户名已存在");
			}
			row = row("USERID", mData.nextId(), "USERNAME", p.get("userName"), "PASSWORD", p.get("password"), "NAME", "",
					"PHONE", "", "EMAIL", p.get("email"), "SEX", 1, "BIRTHDT", "", "IMG", "");
			mData.table("users").add(row);
			return ok(session(row));
		case "updatePassword":
			row = mData.find("users", "USERID", p.get("createBy"));
			if (row == null || !s(row.get("PASSWORD")).equals(p.get("oldpwd"))) {
				return error("0001", "原密码错误");
			}
			row.put("PASSWORD", p.get("newpwd"));
			return ok("");
		case "getPersonByID":
			return one(user(p.get("userID")));
		case "editPersonal":
			row = mData.find("users", "USERID", p.get("personID"));
			row.putAll(row("SEX", p.getInt("sex", 1), "EMAIL", p.get("email"), "PHONE", p.get("phone"), "NAME", p.decoded("name")));
			if (p.get("birthDT") != null) {
				row.put("BIRTHDT", p.get("birthDT"));
			}
			return ok("");
		case "uploadUserImg":
			return uploadUserImg(p, body, type);
		case "getAccountInfo":
			return ok(account(p.get("userID")));
		case "getBankLogList":
			rows = mData.where("bankLogs", "CREATEBY", p.get("createBy"));
			sort(rows, "CREATEDDT", true);
			return page(rows, p);
		// 收货地址 / addresses
		case "getListAddress":
			return page(picked(mData.where("addresses", "CREATEBY", p.get("createBy")), ADDRESS), p);
		case "getAddressByID":
			row = mData.find("addresses", "ADDRESSID", p.get("addressID"));
			return one(row == null ? null : pick(row, ADDRESS));
		case "editAddress":
			return editAddress(p);
		case "DeleteAddress":
			mData.table("addresses").remove(mData.find("addresses", "ADDRESSID", p.get("addressID")));
			return ok("");
		case "setDefaultAddress":
			for (Map<String, Object> address : mData.where("addresses", "CREATEBY", p.get("createBy"))) {
				address.put("ISDEFAULT", p.get("addressID").equals(s(address.get("ADDRESSID"))) ? 1 : 2);
			}
			return ok("");
		case "getDafData":
			return ok(mData.table("regions"));
		// 商城 / mall
		case "getRegional":
			return ok(mData.table("regionals"));
		case "getTemplateSortBySupSortID":
			return ok(picked(mData.where("sorts", "SUPSORTID", p.get("supSortID")), "NAME", "SORTID"));
		case "getTemplateByParam":
			// By name, and for the mall pages by goods, seller, or sort (with the sorts below it).
			rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> goods : filter("templates", p, "templateID", "TEMPLATEID", "sellerID", "FK_SELLERINFOID")) {
				Map<String, Object> sort = mData.find("sorts", "SORTID", goods.get("SORTID"));
				boolean inSort = p.get("sortID") == null || p.get("sortID").equals(goods.get("SORTID"))
						|| sort != null && p.get("sortID").equals(sort.get("SUPSORTID"));
				if (inSort && (p.get("name") == null || s(goods.get("NAME")).contains(p.get("name")))) {
					rows.add(goods);
				}
			}
			return page(rows, p);
		case "getSellerInfo":
			return page(filter("sellers", p, "isRecommend", "ISRECOMMEND", "regional", "REGIONAL", "sellerType", "SELLERTYPE"), p);
		case "getRotateImg":
			return ok(mData.where("banners", "ROTATETYPE", p.get("rotateType")));
		case "addVisit":
			mData.table("visits").add(row("CLIENTTYPE", p.get("clientType"), "STATISTICALTYPE", p.get("statisticalType"), "TIME", now()));
			return ok(String.valueOf(mData.table("visits").size()));
		case "getItemByType":
			return ok(picked(mData.where("items", "ITEMTYPE", p.get("itemtype")), "ITEMTEXT", "ITEMVALUE"));
		// 购物车 / cart
		case "getCart":
			rows = mData.where("cart", "FK_PERSONALID", p.get("createBy"));
			sort(rows, "FK_SELLERINFOID", false);
			return ok(rows);
		case "addCart":
			return addCart(p);
		case "updateCart":
			row = mData.find("cart", "CARTID", p.get("cartID"));
			if (row == null || p.getInt("num", 0) < 1) {
				return error("0005", "购物车中没有该商品");
			}
			row.put("NUM", p.getInt("num", 1));
			return ok("");
		case "deleteCart":
			return mData.table("cart").remove(mData.find("cart", "CARTID", p.get("cartID"))) ? ok("") : error("0005", "购物车中没有该商品");
		// 订单 / orders
		case "getOrderSeller":
			row = mData.find("sellers", "SELLERID", p.get("sellerID"));
			if (row == null) {
				return error("0005", "无此商家");
			}
			row = pick(row, "NAME", "ICON", "DESCRIPTION");
			row.put("EXPRESSWAYLIST", picked(mData.where("express", "SELLERID", p.get("sellerID")), "EXPRESSWAYID", "NAME", "PRICE"));
			Map<String, Object> address = null;
			for (Map<String, Object> a : mData.where("addresses", "CREATEBY", p.get("userID"))) {
				address = "1".equals(s(a.get("ISDEFAULT"))) ? pick(a, ADDRESS) : address;
			}
			row.put("ADDRESSBEAN", address);
			return ok(row);
		case "addOrder":
			return addOrder(p);
		case "getOrderList":
			return orderList(p);
		case "getOrderByNo":
			return one(mData.find("orders", "ORDERNO", p.get("orderNo")));
		case "updateOrderStatus":
			return updateOrderStatus(p);
		case "refundOrder":
			row = mData.find("orders", "ORDERNO", p.get("orderNo"));
			if (row == null) {
				return error("0005", "无此订单");
			}
			Map<String, Object> reason = mData.find("items", "ITEMVALUE", p.get("reason"));
			row.putAll(row("ISREFUND", 1, "REFUNDDESC", reason == null ? p.get("reason") : reason.get("ITEMTEXT"),
					"REASONDESC", p.decoded("reasonDesc"), "PAYACCOUNT", p.decoded("payAccount")));
			return ok(row("ORDERNO", row.get("ORDERNO")));
		case "OrderPayWap":
			return mData.find("orders", "ORDERNO", p.get("orderNo")) == null ? error("0005", "无此订单")
					: ok(p.base + "/pay/OrderBestpayWap.aspx?orderNo=" + p.get("orderNo") + "&partnersID=" + p.get("partnersID"));
		case "RechargePayWap":
			return ok(p.base + "/pay/RechargeBestpayWap.aspx?personID=" + p.get("personID") + "&money=" + p.get("money"));
		case "confirmOrder":
			return confirmOrder(p);
		// 优惠券 / coupons
		case "getCoupon":
			rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> coupon : mData.table("coupons")) {
				if (s(coupon.get("EFFECTIVETO")).compareTo(now()) >= 0) {
					rows.add(pick(coupon, "COUPONID", "IMG"));
				}
			}
			return page(rows, p);
		case "getCouponByID":
			row = mData.find("coupons", "COUPONID", p.get("couponID"));
			if (row == null) {
				return error("0011", "优惠券不存在");
			}
			row = pick(row, "COUPONID", "NAME", "EFFECTIVETO", "DESCRIPTION", "IMG", "SELLERID");
			row.put("ISHAVE", userCoupon(p.get("userID"), p.get("couponID")) == null ? 0 : 1);
			return ok(row);
		case "haveCoupon":
			return haveCoupon(p);
		case "getUserCoupon":
			rows = new ArrayList<Map<String, Object>>();
			for (Map<String, Object> owned : mData.where("userCoupons", "USERID", p.get("userID"))) {
				Map<String, Object> detail = myCoupon(owned);
				boolean usable = (Integer) detail.get("STATUS") == 0 && (Integer) detail.get("BEOVERDUE") == 0;
				if (usable == (p.getInt("state", 0) == 0)) {
					rows.add(pick(detail, "COUPONID", "USERCOUPONID", "IMG"));
				}
			}
			return page(rows, p);
		case "getUserCouponByID":
			row = mData.find("userCoupons", "USERCOUPONID", p.get("userCouponID"));
			return row == null ? error("0005", "无此优惠券") : ok(myCoupon(row));
		case "giveUpUserCoupon":
			row = mData.find("userCoupons", "USERCOUPONID", p.get("userCouponID"));
			if (row == null) {
				return error("0014", "优惠券不存在");
			}
			mData.table("userCoupons").remove(row);
			return ok("");
		default:
			return error("0003", "未知操作 " + op);
		}
	}

	private static List<Map<String, Object>> picked(List<Map<String, Object>> rows, String... keys) {
		List<Map<String, Object>> picked = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> row : rows) {
			picked.add(pick(row, keys));
		}
		return picked;
	}

	/** The rows changed after the time, and the newest change time. */
	private Map<String, Object> changes(String table, String timeKey, String since, String listKey) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		String newest = since == null ? "" : since;
		for (Map<String, Object> row : mData.table(table)) {
			String time = s(row.get(timeKey));
			if (since == null || time.compareTo(since) > 0) {
				rows.add(row);
				newest = time.compareTo(newest) > 0 ? time : newest;
			}
		}
		return ok(row(listKey, rows, "MODIFYTIME", newest));
	}

	private Map<String, Object> reviews(Params p) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		double sum = 0;
		for (Map<String, Object> review : mData.where("reviews", "MAJOR_ID", p.get("id"))) {
			if (p.get("type") == null || p.get("type").equals(s(review.get("TYPE")))) {
				rows.add(review);
				sum += d(review.get("STAR"));
			}
		}
		Map<String, Object> answer = page(rows, p);
		answer.put("result", row("STARS", rows.isEmpty() ? 0 : Math.round(sum / rows.size() * 10) / 10.0,
				"COMMENTLIST", answer.get("result")));
		return answer;
	}

	private synchronized Map<String, Object> session(Map<String, Object> user) {
		String sessionId = UUID.randomUUID().toString();
		mSessions.put(sessionId, s(user.get("USERID")));
		Map<String, Object> bean = pick(user, USER);
		bean.put("SESSIONID", sessionId);
		return bean;
	}

	private Map<String, Object> user(String userId) {
		Map<String, Object> row = mData.find("users", "USERID", userId);
		return row == null ? null : pick(row, USER);
	}

	private Map<String, Object> account(String userId) {
		Map<String, Object> account = mData.find("accounts", "PersonalID", userId);
		if (account == null) {
			account = row("PersonalID", userId, "INCREASEPOINT", 0, "MONEY", 0.0, "TotalPoint", 0);
			mData.table("accounts").add(account);
		}
		return account;
	}

	private void addBankLog(String userId, String text, double money, String remark) {
		Map<String, Object> account = account(userId);
		double balance = d(account.get("MONEY")) + money;
		account.put("MONEY", balance);
		mData.table("bankLogs").add(row("CREATEBY", userId, "OPERTYPETEXT", text, "MONEY", String.format("%.2f", money),
				"BALANCE", String.format("%.2f", balance), "CREATEDDT", now(), "REMARK", remark));
	}

	private Map<String, Object> uploadUserImg(Params p, byte[] body, String type) throws IOException {
		Map<String, Object> user = mData.find("users", "USERID", p.get("personID"));
		if (user == null || type == null || !type.contains("boundary=")) {
			return error("0001", "上传失败");
		}
		// The file is the part between the blank line after its headers and the closing boundary.
		String text = new String(body, "ISO-8859-1");
		String boundary = "--" + type.substring(type.indexOf("boundary=") + 9);
		int start = text.indexOf("\r\n\r\n") + 4;
		int end = text.indexOf("\r\n" + boundary, start);
		String path = "/upload/" + p.get("personID") + "_" + mData.nextId() + ".jpg";
		mUploads.put(path, Arrays.copyOfRange(body, start, end));
		user.put("IMG", p.base + path);
		return ok(p.base + path);
	}

	/** An uploaded file, or null. */
	synchronized byte[] upload(String path) {
		return mUploads.get(path);
	}

	private Map<String, Object> editAddress(Params p) throws IOException {
		Map<String, Object> address = p.get("addressID") == null ? null : mData.find("addresses", "ADDRESSID", p.get("addressID"));
		if (address == null) {
			address = row("ADDRESSID", mData.nextId(), "CREATEBY", p.get("createBy"));
			mData.table("addresses").add(address);
		}
		List<String> names = new ArrayList<String>();
		for (Map<String, Object> region = mData.find("regions", "DATAID", p.get("region")); region != null; region = mData
				.find("regions", "DATAID", region.get("PARENTID"))) {
			names.add(0, s(region.get("NAME")));
		}
		address.putAll(row("NAME", p.decoded("name"), "PHONE", p.get("phone"), "EMAIL", p.get("email"), "ADDRESS",
				p.get("address"), "AREA", p.getInt("region", 0), "AREANAME", join(names, " "), "TEL", p.get("tel"),
				"ISDEFAULT", p.getInt("isDefault", 2)));
		if (p.getInt("isDefault", 2) == 1) {
			for (Map<String, Object> other : mData.where("addresses", "CREATEBY", p.get("createBy"))) {
				other.put("ISDEFAULT", other == address ? 1 : 2);
			}
		}
		return ok(row("ADDRESSID", address.get("ADDRESSID")));
	}

	private static String join(List<String> parts, String separator) {
		StringBuilder text = new StringBuilder();
		for (String part : parts) {
			text.append(text.length() == 0 ? "" : separator).append(part);
		}
		return text.toString();
	}

	private Map<String, Object> addCart(Params p) {
		Map<String, Object> goods = mData.find("templates", "TEMPLATEID", p.get("templateID"));
		if (goods == null) {
			return error("0005", "无此商品");
		}
		for (Map<String, Object> line : mData.where("cart", "FK_PERSONALID", p.get("createBy"))) {
			if (p.get("templateID").equals(s(line.get("TEMPLATEID")))) {
				line.put("NUM", (int) d(line.get("NUM")) + p.getInt("num", 1));
				return ok("");
			}
		}
		Map<String, Object> seller = mData.find("sellers", "SELLERID", goods.get("FK_SELLERINFOID"));
		mData.table("cart").add(row("CARTID", mData.nextId(), "FK_PERSONALID", p.get("createBy"), "TEMPLATEID",
				goods.get("TEMPLATEID"), "NUM", p.getInt("num", 1), "OPERDT", now(), "ISDEDUCTION", "0", "TEMPLATENAME",
				goods.get("NAME"), "PRICE", goods.get("PRICE"), "MARKETPRICE", goods.get("MARKETPRICE"), "IMG1",
				goods.get("IMG1"), "FK_SELLERINFOID", goods.get("FK_SELLERINFOID"), "SELLERNAME", seller.get("NAME")));
		return ok("");
	}

	private Map<String, Object> addOrder(Params p) {
		List<Map<String, Object>> lines = new ArrayList<Map<String, Object>>();
		for (String cartId : String.valueOf(p.get("cartID")).split(",")) {
			Map<String, Object> line = mData.find("cart", "CARTID", cartId);
			if (line == null || !s(line.get("FK_PERSONALID")).equals(p.get("createBy"))) {
				return error("0005", "购物车中没有该商品");
			}
			lines.add(line);
		}
		Map<String, Object> address = mData.find("addresses", "ADDRESSID", p.get("addressID"));
		Map<String, Object> express = mData.find("express", "EXPRESSWAYID", p.get("courier"));
		if (address == null || express == null) {
			return error("0001", address == null ? "请选择收货地址" : "请选择配送方式");
		}
		double amount = d(express.get("PRICE"));
		List<Map<String, Object>> children = new ArrayList<Map<String, Object>>();
		for (Map<String, Object> line : lines) {
			amount += d(line.get("PRICE")) * d(line.get("NUM"));
			children.add(pick(line, "FK_SELLERINFOID", "SELLERNAME", "IMG1", "TEMPLATENAME", "PRICE", "NUM"));
			mData.table("cart").remove(line);
		}
		String orderNo = "D" + System.currentTimeMillis() % 100000000 + mData.nextId();
		mData.table("orders").add(0, row("ORDERNO", orderNo, "CREATEBY", p.get("createBy"), "CREATEDDT", now(), "STATUS", 1,
				"ISREFUND", 0, "AMOUNT", Math.round(amount * 100) / 100.0, "LINKNAME", address.get("NAME"), "LINKEMAIL",
				p.get("senderEmail"), "SENDERMOBILE", p.get("sendermobile"), "EXPRESSNO", "", "EXPRESSNAME", express.get("NAME"),
				"PAYTYPE", "", "PAYACCOUNT", "", "REASONDESC", "", "REFUNDDESC", "", "CHECKDESC", "", "FK_ORDERNO", children));
		return ok(row("ORDERNO", orderNo));
	}

	private Map<String, Object> orderList(Params p) {
		List<Map<String, Object>> rows = new ArrayList<Map<String, Object>>();
		int toShip = 0;
		int done = 0;
		for (Map<String, Object> order : mData.where("orders", "CREATEBY", p.get("createBy"))) {
			int status = (int) d(order.get("STATUS"));
			if (status != -1) {
				rows.add(pick(order, "ORDERNO", "CREATEDDT", "STATUS", "ISREFUND", "FK_ORDERNO"));
				toShip += status == 3 ? 1 : 0;
				done += status == 5 ? 1 : 0;
			}
		}
		Map<String, Object> answer = page(rows, p);
		answer.putAll(row("dds", rows.size(), "dfh", toShip, "ywc", done));
		return answer;
	}

	private Map<String, Object> updateOrderStatus(Params p) {
		Map<String, Object> order = mData.find("orders", "ORDERNO", p.get("orderno"));
		if (order == null || !s(order.get("CREATEBY")).equals(p.get("createBy"))) {
			return error("0005", "无此订单");
		}
		int from = (int) d(order.get("STATUS"));
		int to = p.getInt("status", 0);
		// 1 unpaid → 9 cancelled; 4 shipped → 5 received; 5 or 9 → -1 deleted.
		if (!(from == 1 && to == 9 || from == 4 && to == 5 || (from == 5 || from == 9) && to == -1)) {
			return error("0004", "订单状态不允许此操作");
		}
		order.put("STATUS", to);
		return ok("");
	}

	private Map<String, Object> confirmOrder(Params p) {
		Map<String, Object> order = mData.find("orders", "ORDERNO", p.get("orderNo"));
		Map<String, Object> user = mData.find("users", "USERID", p.get("personID"));
		if (order == null || user == null || (int) d(order.get("STATUS")) != 1) {
			return error("0005", "无此待付款订单");
		}
		if (!s(user.get("PASSWORD")).equals(p.get("password"))) {
			return error("0001", "密码错误");
		}
		if (d(account(p.get("personID")).get("MONEY")) < d(order.get("AMOUNT"))) {
			return error("0001", "余额不足");
		}
		addBankLog(p.get("personID"), "支付", -d(order.get("AMOUNT")), "订单" + order.get("ORDERNO"));
		order.putAll(row("STATUS", 3, "PAYTYPE", "余额支付"));
		return ok("");
	}

	private Map<String, Object> userCoupon(String userId, String couponId) {
		for (Map<String, Object> owned : mData.where("userCoupons", "USERID", userId)) {
			if (s(owned.get("COUPONID")).equals(couponId)) {
				return owned;
			}
		}
		return null;
	}

	private Map<String, Object> haveCoupon(Params p) {
		Map<String, Object> coupon = mData.find("coupons", "COUPONID", p.get("couponID"));
		if (coupon == null) {
			return error("0011", "优惠券不存在");
		}
		if (s(coupon.get("EFFECTIVETO")).compareTo(now()) < 0) {
			return error("0013", "优惠券已过期");
		}
		if (userCoupon(p.get("userID"), p.get("couponID")) != null) {
			return error("0015", "您已领取过该券");
		}
		if ((int) d(coupon.get("REMAIN")) <= 0) {
			return error("0014", "优惠券已领完");
		}
		coupon.put("REMAIN", (int) d(coupon.get("REMAIN")) - 1);
		String id = mData.nextId();
		mData.table("userCoupons").add(row("USERCOUPONID", id, "USERID", p.get("userID"), "COUPONID", p.get("couponID"),
				"CODE", "YH" + id, "STATUS", 0));
		return ok(row("USERCOUPONID", id));
	}

	private Map<String, Object> myCoupon(Map<String, Object> owned) {
		Map<String, Object> coupon = mData.find("coupons", "COUPONID", owned.get("COUPONID"));
		Map<String, Object> detail = pick(coupon, "COUPONID", "NAME", "EFFECTIVETO", "DESCRIPTION", "IMG", "SELLERID");
		detail.putAll(row("USERCOUPONID", owned.get("USERCOUPONID"), "CODE", owned.get("CODE"), "STATUS",
				(int) d(owned.get("STATUS")), "BEOVERDUE", s(coupon.get("EFFECTIVETO")).compareTo(now()) < 0 ? 1 : 0));
		return detail;
	}

	/** The car parks, under table. */
	synchronized Map<String, Object> parks() {
		Map<String, Object> answer = ok(null);
		answer.put("table", mData.table("parks"));
		answer.put("totalNum", mData.table("parks").size());
		return answer;
	}

	/** The newest version of an app: {"versionNum","version","url"}. */
	synchronized Map<String, Object> appCheck(Params p) {
		Map<String, Object> app = mData.find("apps", "APPID", p.get("appId"));
		return app == null ? error("0005", "无此应用") : ok(row("version", app.get("VERSION"), "versionNum", app.get("VERSIONNUM"), "url", app.get("URL")));
	}

	/** This app's update XML, from its record among the apps. */
	synchronized String updateXml() {
		Map<String, Object> app = mData.find("apps", "APPID", "smarttourismjt");
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<update>\n    <version>" + app.get("VERSION")
				+ "</version>\n    <versionNum>" + app.get("VERSIONNUM") + "</versionNum>\n    <url>" + app.get("URL")
				+ "</url>\n</update>\n";
	}

	/**
	 * The web pages: a news item, and the billing stand-in's payment and top-up pages, which go on
	 * to payResult.aspx with the outcome as the last parameter (code=0000 only when paid).
	 */
	synchronized String page(String name, Params p) {
		if ("WapNews.aspx".equals(name)) {
			Map<String, Object> news = mData.find("news", "ID", p.get("id"));
			return news == null ? null : "<html><head><meta charset=\"utf-8\"><title>" + news.get("TITLE") + "</title></head><body><h3>"
					+ news.get("TITLE") + "</h3><p>" + news.get("POST_TIME") + "</p>" + news.get("CONTENT") + "</body></html>";
		}
		String result = sPayResult;
		String query;
		if ("OrderBestpayWap.aspx".equals(name)) {
			Map<String, Object> order = mData.find("orders", "ORDERNO", p.get("orderNo"));
			if (order == null) {
				return null;
			}
			if ("0000".equals(result) && (int) d(order.get("STATUS")) == 1) {
				order.putAll(row("STATUS", 3, "PAYTYPE", "1".equals(p.get("partnersID")) ? "支付宝" : "翼支付"));
			}
			query = "orderNo=" + p.get("orderNo");
		} else if ("RechargeBestpayWap.aspx".equals(name)) {
			if ("0000".equals(result)) {
				addBankLog(p.get("personID"), "充值", d(p.get("money")), "翼支付充值");
			}
			query = "personID=" + p.get("personID");
		} else if ("payResult.aspx".equals(name)) {
			return "<html><body>" + ("0000".equals(p.get("code")) ? "支付成功" : "未支付") + "</body></html>";
		} else {
			return null;
		}
		return "<html><head><meta http-equiv=\"refresh\" content=\"0;url=" + p.base + "/pay/payResult.aspx?" + query + "&code=" + result
				+ "\"></head><body>正在支付…</body></html>";
	}
}
