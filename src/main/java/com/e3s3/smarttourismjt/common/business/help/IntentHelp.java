/*
 * Static, stateless helpers that open the app's screens. Most methods build an explicit Intent for
 * one activity, put extras on it under string keys, and start it. The keys are either literals or
 * PubConfig constants, and each must match the key the target activity reads. Methods that take an
 * Activity and a request code use startActivityForResult, so the result comes back to that
 * activity's onActivityResult under the same code. Two methods reach outside the app: one hands a
 * custom-scheme URL to AppUtils, and the other targets another app's component by package and
 * class name. The login check reads LoginInfoDP before it opens anything.
 */
package com.e3s3.smarttourismjt.common.business.help;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.android.controller.AddNewAddressActivity;
import com.e3s3.smarttourismjt.android.controller.AlbumsActivity;
import com.e3s3.smarttourismjt.android.controller.CommentActivity;
import com.e3s3.smarttourismjt.android.controller.CommentsActivity;
import com.e3s3.smarttourismjt.android.controller.CouponDetailActivity;
import com.e3s3.smarttourismjt.android.controller.HotelDetailActivity;
import com.e3s3.smarttourismjt.android.controller.HotelRoomsListActivity;
import com.e3s3.smarttourismjt.android.controller.InfosDetailActivity;
import com.e3s3.smarttourismjt.android.controller.JsChildActivity;
import com.e3s3.smarttourismjt.android.controller.JsMainActivity;
import com.e3s3.smarttourismjt.android.controller.JsPubActivity;
import com.e3s3.smarttourismjt.android.controller.LoginActivity;
import com.e3s3.smarttourismjt.android.controller.MyCouponDetailActivity;
import com.e3s3.smarttourismjt.android.controller.OrderManagementDetailActivity;
import com.e3s3.smarttourismjt.android.controller.PayUrlActivity;
import com.e3s3.smarttourismjt.android.controller.RefundActivity;
import com.e3s3.smarttourismjt.android.controller.ScenicAreaDetailActivity;
import com.e3s3.smarttourismjt.android.controller.ScenicSpotsDetailActivity;
import com.e3s3.smarttourismjt.android.controller.ScenicSpotsListActivity;
import com.e3s3.smarttourismjt.android.model.bean.AlbumImgBean;
import com.e3s3.smarttourismjt.android.model.bean.response.HotelsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.JsApi;
import com.e3s3.smarttourismjt.android.model.bean.response.RoomBean;
import com.e3s3.smarttourismjt.android.model.orm.dbbean.ScenicAreaBean;
import com.e3s3.smarttourismjt.common.config.ApkInfoConfig;
import com.e3s3.smarttourismjt.common.config.JsConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;

import java.util.ArrayList;

/**
 * 页面跳转语句
 */
public class IntentHelp {

    /**
     * 跳转到登录页面
     *
     * @param context
     */
    public static void toLogin(Context context) {
        // No extras are attached here, and this overload returns no result to the caller. Use
        // toLogin(Activity, int) when the caller needs to know whether login was opened or needs a
        // result back.
        Intent intent = new Intent(context, LoginActivity.class);
        context.startActivity(intent);
    }

    /**
     * 跳转到咨询详情页面
     *
     * @param context
     * @param url
     */
    public static void toInfoDetail(Context context, String url) {
        Intent intent = new Intent(context, InfosDetailActivity.class);
        // "InfoUrl" is a literal key, not a PubConfig constant. Renaming it means changing the
        // detail activity's lookup too.
        intent.putExtra("InfoUrl", url);
        context.startActivity(intent);
    }

    /**
     * 跳转到景区页面
     *
     * @param context
     * @param id
     */
    public static void toScenicAreaDetail(Context context, String id) {
        Intent intent = new Intent(context, ScenicAreaDetailActivity.class);
        // The id travels under PubConfig.ScenicId.
        intent.putExtra(PubConfig.ScenicId, id);
        context.startActivity(intent);
    }

    /**
     * 跳转到景点列表页面
     *
     * @param context
     * @param scenicAreaId
     * @param scenicSpots
     */
    public static void toScenicSpotsList(Context context, String scenicAreaId, ArrayList<ScenicAreaBean> scenicSpots) {
        Intent intent = new Intent(context, ScenicSpotsListActivity.class);
        // The area id travels as "ParentId", and the spots list travels alongside it. The list
        // goes through the Serializable overload of putExtra, so every ScenicAreaBean must be
        // serializable for the intent to be delivered.
        intent.putExtra("ParentId", scenicAreaId);
        intent.putExtra("ScenicSpots", scenicSpots);
        context.startActivity(intent);
    }

    /**
     * 跳转到景点详情页面
     *
     * @param context        上下文
     * @param scenicSpotId   景点ID
     * @param scenicSpotName 景点名称
     */
    public static void toScenicSpotDetail(Context context, String scenicSpotId, String scenicSpotName) {
        Intent intent = new Intent(context, ScenicSpotsDetailActivity.class);
        intent.putExtra("ScenicSpotId", scenicSpotId);
        intent.putExtra("ScenicSpotName", scenicSpotName);
        context.startActivity(intent);
    }

    /**
     * 跳转到酒店详情页面
     *
     * @param context     上下文
     * @param isFromMyNear 是否来自"我的附近"
     * @param id          酒店ID
     * @param name        酒店名称
     */
    public static void toHotelDetail(Context context, boolean isFromMyNear, String id, String name) {
        Intent intent = new Intent(context, HotelDetailActivity.class);
        // This overload sends isFromMyNear, "Id" and "Name". The other overload sends only
        // "Hotel", so the detail screen receives one of two disjoint sets of extras.
        intent.putExtra("isFromMyNear", isFromMyNear);
        intent.putExtra("Id", id);
        intent.putExtra("Name", name);
        context.startActivity(intent);
    }

    /**
     * 跳转到酒店详情页面
     *
     * @param context 上下文
     * @param hotel   酒店对象
     */
    public static void toHotelDetail(Context context, HotelsListBean hotel) {
        Intent intent = new Intent(context, HotelDetailActivity.class);
        // The whole bean is sent as a single extra, so HotelsListBean must be serializable or
        // parcelable for putExtra to accept it.
        intent.putExtra("Hotel", hotel);
        context.startActivity(intent);
    }

    /**
     * 跳转到酒店房型列表页面
     *
     * @param context    上下文
     * @param id         酒店的ID
     * @param hotelRooms 房型列表
     */
    public static void toHotelRoomsList(Context context, String id, ArrayList<RoomBean> hotelRooms) {
        Intent intent = new Intent(context, HotelRoomsListActivity.class);
        intent.putExtra("HotelId", id);
        // Like the scenic spots list, this ArrayList is marshalled as Serializable, so RoomBean
        // must be serializable.
        intent.putExtra("HotelRoomsList", hotelRooms);
        context.startActivity(intent);
    }

    /**
     * 跳转到添加评论页面
     *
     * @param context 上下文
     * @param id      评论的对象ID
     * @param type    评论的对象类型
     * @param name    评论的对象名称
     */
    public static void toAddComment(Context context, String id, int type,
                                    String name) {
        Intent intent = new Intent(context, CommentActivity.class);
        // The keys "id", PubConfig.TYPE and "name" match those in toComments, so both comment
        // screens read the same three extras.
        intent.putExtra("id", id);
        intent.putExtra(PubConfig.TYPE, type);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * 跳转到评论列表页面
     *
     * @param activity 上下文
     * @param id       评论的对象ID
     * @param type     评论的对象类型
     * @param name     评论的对象名称
     */
    public static void toComments(Activity activity, String id, int type,
                                  String name) {
        Intent intent = new Intent(activity, CommentsActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(PubConfig.TYPE, type);
        intent.putExtra("name", name);
        // The request code is fixed at 0. The calling activity's onActivityResult sees 0 for this
        // screen, which can clash with another screen the same activity starts with code 0.
        activity.startActivityForResult(intent, 0);
    }

    /**
     * 跳转到图集列表页面
     *
     * @param context 上下文
     * @param name    图集标题
     * @param imgs    图集图片
     * @param index   点击的图片
     */
    public static void toAlbums(Context context, String name,
                                ArrayList<AlbumImgBean> imgs, int index) {
        Intent intent = new Intent(context, AlbumsActivity.class);
        intent.putExtra("album_title", name);// 标题
        // This ArrayList of AlbumImgBean is usually built by ConvertHelp. index is passed as given
        // and not checked against imgs.size().
        intent.putExtra("album_beans", imgs);// 传递图片链接
        intent.putExtra("album_index", index);// 传递点击的图片
        context.startActivity(intent);
    }

    /**
     * 调用第三方的3D VR全景地图
     *
     * @param context  上下文
     * @param guide3dId 电子导览ID
     */
    public static void callFlash3D(Context context, String guide3dId) {
        // The id is joined into the URL as is, without encoding, so characters such as '&' in
        // guide3dId would change the parameters. AppUtils.callAppByUrl decides how the URL is
        // opened.
        String url = "tosmarttour://sceneID=" + guide3dId + "&requestID=http://www.scenic-guide.example";
        AppUtils.callAppByUrl(context, url);
    }

    /**
     * 跳转到第三方天地图APP进行导航
     *
     * @param context        环境变量
     * @param startLongitude 起点经度
     * @param startLatitude  起点纬度
     * @param endLongitude   终点经度
     * @param endLatitude    终点纬度
     */
    public static void startTiandituNavigation(Context context,
                                               double startLongitude, double startLatitude, double endLongitude,
                                               double endLatitude) {
        try {
            Intent intent = new Intent();
            // The target is a fixed package and entry class from ApkInfoConfig, so this only works
            // when that app is installed.
            ComponentName comp = new ComponentName(ApkInfoConfig.PACKAGENAME_FOR_TIANDITU,
                    ApkInfoConfig.ENTRANCE_FOR_TIANDITU);
            // Longitude goes under the x keys and latitude under the y keys, so the argument order
            // (longitude, latitude) must not be swapped by callers.
            intent.putExtra("xStart", startLongitude);
            intent.putExtra("yStart", startLatitude);
            intent.putExtra("xEnd", endLongitude);
            intent.putExtra("yEnd", endLatitude);
            intent.setComponent(comp);
            context.startActivity(intent);
        } catch (Exception e) {
            // Any failure, including ActivityNotFoundException when the component is absent, is
            // only printed. The method returns normally, so the caller cannot tell whether
            // navigation started.
            e.printStackTrace();
        }
    }

    /**
     * 判断是否登录，没有登录则跳转到登录页面
     *
     * @param context
     * @param requestCode
     * @return
     */
    public static boolean toLogin(Activity context, int requestCode) {
        boolean isToLogin = false;
        // When the user is already logged in, nothing is shown or started and the method returns
        // false.
        if (!LoginInfoDP.isLogin()) {
            ToastUtil.showToast(context, "请先登录");
            context.startActivityForResult(new Intent(context,
                    LoginActivity.class), requestCode);
            // A true result means login was started and the caller should stop its current action.
            // The outcome of the login arrives later through onActivityResult with requestCode.
            isToLogin = true;
        }
        return isToLogin;
    }

    /**
     * 跳转到优惠券详细信息页面
     *
     * @param context
     */
    public static void toCouponDetail(Context context, String couponId) {
        Intent intent = new Intent(context, CouponDetailActivity.class);
        // Uses the same PubConfig.COUPON_ID key as toMyCouponDetail.
        intent.putExtra(PubConfig.COUPON_ID, couponId);
        context.startActivity(intent);
    }

    /**
     * 跳转到我的优惠券详情页面
     *
     * @param context
     * @param state        状态
     * @param couponId     优惠券ID
     * @param userCouponID 用户优惠券ID
     */
    public static void toMyCouponDetail(Context context, int state,
                                        String couponId, String userCouponID) {
        Intent intent = new Intent(context, MyCouponDetailActivity.class);
        // state is passed as an int under PubConfig.State, with no check on its range.
        intent.putExtra(PubConfig.State, state);
        intent.putExtra(PubConfig.COUPON_ID, couponId);
        intent.putExtra(PubConfig.USER_COUPON_ID, userCouponID);
        context.startActivity(intent);
    }

    /**
     * 跳转到chiildActivity
     *
     * @param context
     * @param isSeller 是否为电子名片
     */
    public static void toJsChild(Context context, String templateId,
                                 boolean isSeller) {
        JsApi jsApi = new JsApi();
        // isSeller picks the page path: true selects the seller info page, false selects the
        // template page. templateId is sent as the page parameter in both cases.
        jsApi.setUrl(isSeller ? "mctype/sellerinfo" : "mctype/templateby");
        jsApi.setType(JsConfig.OPEN_WIN);
        jsApi.setPageParam(templateId);
        Intent intent = new Intent(context, JsChildActivity.class);
        // The JsApi travels under PubConfig.JS_API here and in toJsMainActivity, so both activities
        // read the same key.
        intent.putExtra(PubConfig.JS_API, jsApi);
        context.startActivity(intent);
    }

    /**
     * 跳转到订单管理详情页面
     *
     * @param context
     * @param orderNo
     * @param requestCode
     */
    public static void toOrderManagementDetail(Activity context,
                                               String orderNo, int requestCode) {
        Intent intent = new Intent(context, OrderManagementDetailActivity.class);
        intent.putExtra(PubConfig.ORDER_NO, orderNo);
        // The order number goes under PubConfig.ORDER_NO, the same key toRefundActivity uses.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 选择添加收获地址
     *
     * @param context
     * @param addressID
     * @param requestCode
     */
    public static void toAddNewAddressActivity(Activity context,
                                               String addressID, int requestCode) {
        Intent intent = new Intent(context, AddNewAddressActivity.class);
        // addressID may carry an existing address id. No check is made here, so a null value is
        // passed through to the activity as is.
        intent.putExtra(PubConfig.ADDRESS_ID, addressID);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到电子名片子页面（商家详情）
     *
     * @param context
     * @param id      商家ID
     * @param name    商家名称
     */
    public static void toJsMainActivity(Activity context, String id, String name) {
        JsApi jsApi = new JsApi();
        jsApi.setType(JsConfig.OPEN_WIN);
        // Unlike toJsChild, this also sets the name, and the title goes as a separate
        // PubConfig.TITLE extra.
        jsApi.setName("sellerinfo");
        jsApi.setUrl("mctype/sellerinfo");
        jsApi.setPageParam(id);
        // The Intent is built, filled and started in one chained expression; putExtra returns the
        // same Intent, which allows this chaining.
        context.startActivity(new Intent(context, JsMainActivity.class).putExtra(PubConfig.JS_API, jsApi).putExtra(PubConfig.TITLE, name));
    }

    /**
     * 跳转到电子名片公用页面
     *
     * @param context 上下文
     * @param title   标题
     * @param url     地址
     */
    public static void toJsPubActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, JsPubActivity.class);
        // The title and URL use the same PubConfig.TITLE and PubConfig.URL keys that
        // toJsMainActivity and toPayUrlActivity use.
        intent.putExtra(PubConfig.TITLE, title);
        intent.putExtra(PubConfig.URL, url);
        context.startActivity(intent);
    }

    /**
     * 跳转到支付页面
     *
     * @param context
     */
    public static void toPayUrlActivity(Activity context, boolean isShowTile,
                                        int type, String url, int requestCode) {
        Intent intent = new Intent(context, PayUrlActivity.class);
        // The flag goes under PubConfig.IS_SHOW_TITLE. type shares PubConfig.TYPE with the comment
        // screens, so its meaning depends on the receiving activity.
        intent.putExtra(PubConfig.IS_SHOW_TITLE, isShowTile);
        intent.putExtra(PubConfig.URL, url);
        intent.putExtra(PubConfig.TYPE, type);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 跳转到退款页面
     *
     * @param context
     * @param orderNo
     * @param requestCode
     */
    public static void toRefundActivity(Activity context, String orderNo,
                                        int requestCode) {
        Intent intent = new Intent(context, RefundActivity.class);
        intent.putExtra(PubConfig.ORDER_NO, orderNo);
        // Like the order detail and pay screens, this returns its result through requestCode to
        // the calling activity.
        context.startActivityForResult(intent, requestCode);
    }

}
