/*
 * Builds an order-confirmation screen for cart items. It lists the items with their total, fetches
 * the seller's details and delivery options, lets the user pick an address and a delivery method,
 * and submits the order. Control runs through response(): sign -10000 builds the views and then
 * requests the seller. The seller reply fills the seller section, sets the starting address and
 * reveals the submit button. A successful submit broadcasts a cart refresh, opens the order detail
 * and finishes the activity. mAddressBean is shared by the seller reply, the address-list result,
 * the address click and the submit button.
 */
package com.e3s3.smarttourismjt.android.view;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.AddressListActivity;
import com.e3s3.smarttourismjt.android.controller.ShoppingCartActivity;
import com.e3s3.smarttourismjt.android.model.bean.response.AddressBean;
import com.e3s3.smarttourismjt.android.model.bean.response.CartItemBean;
import com.e3s3.smarttourismjt.android.model.bean.response.ExpressageBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderBean;
import com.e3s3.smarttourismjt.android.model.bean.response.OrderSellerBean;
import com.e3s3.smarttourismjt.android.model.request.AddOrder;
import com.e3s3.smarttourismjt.android.model.request.GetOrderSeller;
import com.e3s3.smarttourismjt.android.view.adapter.ExpressageListAdapter;
import com.e3s3.smarttourismjt.android.view.adapter.OrderInfoCartListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.PubConfig;
import com.e3s3.smarttourismjt.common.config.RequestcodeCofig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.Tools;
import com.e3s3.smarttourismjt.common.widget.CustomListview;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * 订单信息页面
 */
public class OrderInfoView extends BaseMainView implements OnRetryListener,
        AdapterView.OnItemClickListener, View.OnClickListener {
    
    /**
     * The annotation names onClick as this view's click handler, so tapping it opens the address
     * list. It shows the chosen address, or "新增地址" when there is none.
     */
    @ViewInject(click = "onClick", id = R.id.activity_order_info_tv_address)
    private TextView mTvAddress;
    
    // 购物车列表
    @ViewInject(id = R.id.activity_order_info_listview_cart)
    private CustomListview mListViewCart;
    
    // 送货方式
    @ViewInject(id = R.id.activity_order_info_listview_expressage)
    private CustomListview mListViewExpressage;
    
    // Title中部标题
    @ViewInject(id = R.id.shopping_cart_title_mid)
    private TextView mTvMid;
    
    // 该商家标题前的icon
    @ViewInject(id = R.id.layout_order_info_seller_info_img_seller_img)
    private ImageView mTvSellerImg;
    
    // 商家描述
    @ViewInject(id = R.id.layout_order_info_seller_info_tv_seller_content)
    private TextView mTvSellerContent;
    
    // 商家名
    @ViewInject(id = R.id.layout_order_info_seller_info_tv_seller_name)
    private TextView mTvSellerName;
    
    // 商品金额
    @ViewInject(id = R.id.activity_order_info_tv_sum)
    private TextView mTvSum;
    
    // title栏提交订单按钮
    private Button mBtnSubmit;
    
    /**
     * Built once in initView over mCartItemList.
     */
    private OrderInfoCartListAdapter mOrderInfoCartListAdapter;
    
    /**
     * Created in setData on each seller reply. It holds the checked delivery method that addOrder
     * reads through getExpressageId.
     */
    private ExpressageListAdapter mExpressageListAdapter;
    
    // 购物车列表数据
    private List<CartItemBean> mCartItemList = new ArrayList<CartItemBean>();
    
    /**
     * Delivery options taken from the latest seller reply.
     */
    private List<ExpressageBean> mExpressageBeanList;
    
    /**
     * Set only by a successful GET_ORDER_SELLER reply. setData reads it.
     */
    private OrderSellerBean mOrderSellerBean;
    
    /**
     * The address the order is sent to; null means none is chosen. It is first set from the seller
     * reply and then replaced by each address-list result.
     */
    private AddressBean mAddressBean;
    
    /**
     * The items are copied into this view's own list. initView and getOrderSeller read the first
     * item for the seller name and seller ID, so the list needs at least one item, and the first
     * item's seller is used for the whole order.
     */
    public OrderInfoView(AbsActivity activity, List<CartItemBean> cartItemList) {
        super(activity);
        mCartItemList.addAll(cartItemList);
    }
    
    @Override
    protected int getMiddleLayoutId() {
        // Layout inflated into the middle area of the base view.
        return R.layout.activity_order_info;
    }
    
    @Override
    public void response(int sign, ResponseBean responseBean) {
        // Views are built here before getOrderSeller runs, because the seller reply in case
        // GET_ORDER_SELLER uses mBtnSubmit, mTvAddress and the list views that initView prepares.
        switch (sign) {
            case -10000:
                initView();
                getOrderSeller();
                break;
            
            // 获取商家信息
            case ActionIdConfig.GET_ORDER_SELLER:
                mOrderSellerBean = (OrderSellerBean) responseBean.getResult();
                setData();
                // The button stays hidden until this point, so addOrder only runs after setData
                // has created mExpressageListAdapter.
                mBtnSubmit.setVisibility(View.VISIBLE);
                // This ends the failure state that initView set for sign GET_ORDER_SELLER.
                discallFailureAction();
                break;
            
            // 提交订单
            case ActionIdConfig.ADD_ORDER:
                // Closes the dialog that addOrder opened.
                closeLoadingDialog();
                // Receivers of ShoppingCartActivity.TO_REFRESH_CART are told to reload once the
                // order is accepted.
                mActivity.sendBroadcast(new Intent().setAction(ShoppingCartActivity.TO_REFRESH_CART));
                OrderBean orderBean = (OrderBean) responseBean.getResult();
                String orderNo = orderBean.getOrderNo();
                //商品总价
                double payTotal = 0;
                for (CartItemBean cartItemBean : mCartItemList) {
                    payTotal += cartItemBean.getPrice()*cartItemBean.getNum();
                }
                // The new order number goes to the detail screen. Finishing removes this screen so
                // the submitted order cannot be sent again from it.
                IntentHelp.toOrderManagementDetail(mActivity, orderNo, RequestcodeCofig.REQUESTCODE_ORDER_DETAIL);
                mActivity.finish();
                break;
                
        }
    }
    
    @Override
    public void responseError(int sign, ErrorBean error) {
        switch (sign) {
        // 获取商家信息-失败处理
            case ActionIdConfig.GET_ORDER_SELLER:
                // The failure state is kept with the server's code. A retry comes back through
                // onRetry.
                callFailureAction(sign, error.getCode());
                break;
            
            case ActionIdConfig.ADD_ORDER:
                // The dialog is closed and the cause is shown. The screen stays open with its
                // data, so the user can submit again.
                closeLoadingDialog();
                ToastUtil.showToast(mActivity, "提交订单失败：" + error.getCause());
                break;
        }
    }
    
    /**
     * 商家信息为所有信息展示
     */
    private void setData() {
        ImageLoaderHelper.displayImage(mTvSellerImg,
                Tools.getContent(mOrderSellerBean.getIcon()));
        // An empty description falls back to the text "暂无商家信息".
        mTvSellerContent.setText(StringUtil.isEmpty(mOrderSellerBean.getDesc())
                ? "暂无商家信息"
                : mOrderSellerBean.getDesc());
        
        mExpressageBeanList = mOrderSellerBean.getExpresswayList();
        // A new adapter is built on each reply, so a retried request replaces the earlier delivery
        // list instead of adding to it.
        mExpressageListAdapter = new ExpressageListAdapter(
                mExpressageBeanList, mActivity);
        mListViewExpressage.setAdapter(mExpressageListAdapter);
        // Item taps go to onItemClick, which marks the chosen method.
        mListViewExpressage.setOnItemClickListener(this);
        new StringBuffer();
        mAddressBean = mOrderSellerBean.getAddressBean();
        // The address text is passed through Html.fromHtml. An address with no name, or no address
        // at all, shows the "新增地址" prompt.
        mTvAddress.setText(mAddressBean != null
                && !StringUtil.isEmpty(mAddressBean.getName())
                        ? Html.fromHtml(Tools.getAddressContent(mAddressBean))
                        : "新增地址");
        
    }
    
    private void initView() {
        setTitleBarTitle("订单信息", true);
        mTvMid.setTextColor(getResources().getColor(
                R.color.shopping_cart_title_check));
        
        mBtnSubmit = getTitleBarRight();
        mBtnSubmit.setText("提交订单");
        // Hidden until the seller reply arrives.
        mBtnSubmit.setVisibility(View.GONE);
        mBtnSubmit.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Only a null address blocks submission. Otherwise the order is built from the
                // current address and delivery choice.
                if (mAddressBean != null) {
                    addOrder();
                } else {
                    ToastUtil.showToast(mActivity, "请选择收货地址");
                }
                
            }
        });
        setOnRetryListener(this);
        // Sign GET_ORDER_SELLER is marked as failed from the start and cleared only by a successful
        // seller reply. A retry comes back through onRetry and sends the request again.
        callFailureAction(ActionIdConfig.GET_ORDER_SELLER, "0000");
        // The seller name comes from the first cart item.
        mTvSellerName.setText(mCartItemList.get(0).getSellerName());
        mOrderInfoCartListAdapter = new OrderInfoCartListAdapter(mCartItemList,
                mActivity);
        mListViewCart.setAdapter(mOrderInfoCartListAdapter);
        // 设置商品总额
        setBomSum();
    }
    
    /**
     * 获取商家信息和送货种类信息
     */
    protected void getOrderSeller() {
        GetOrderSeller request = new GetOrderSeller();
        // The seller ID comes from the first item, and the user ID comes from the login data.
        request.setSellerID(mCartItemList.get(0).getFkSellerInfoId());
        request.setUserID(LoginInfoDP.getLoginInfoBean().getUserId());
        viewAction(ActionIdConfig.GET_ORDER_SELLER, request);
    }
    
    /**
     * Adds price × quantity over all items. For example, items at 12.5 × 2 and 3.0 × 1 give 28.0,
     * which Tools.get2decimal formats for display.
     */
    private void setBomSum() {
        double sum = 0;
        for (CartItemBean cartItemBean : mCartItemList) {
            sum += cartItemBean.getPrice() * cartItemBean.getNum();
        }
        mTvSum.setText(Tools.get2decimal(sum));
    }
    
    @Override
    public void onRetry(int sign) {
        switch (sign) {
        // 获取商家信息-失败处理
            case ActionIdConfig.GET_ORDER_SELLER:
                // Sends the seller request again. The reply goes through response or responseError
                // as usual.
                getOrderSeller();
                break;
        }
        
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.activity_order_info_tv_address:
                // The current address ID is passed so the list can show the selection, or "" when
                // none is set. The result comes back under REQUESTCODE_ADDRESS_LIST in
                // onActivityResult.
                mActivity.startActivityForResult(
                        new Intent(mActivity, AddressListActivity.class).putExtra(
                                PubConfig.ADDRESS_ID,
                                mAddressBean == null
                                        ? ""
                                        : mAddressBean.getAddressId()),
                        RequestcodeCofig.REQUESTCODE_ADDRESS_LIST);
                break;
        }
        
    }
    
    //提交订单
    public void addOrder() {
        // The dialog is closed in both the success and the error branch for ADD_ORDER.
        showLoadingDialog("正在提交订单...");
        StringBuffer cartIdStr = new StringBuffer();
        // Cart IDs are joined with commas. For IDs 5 and 9 this gives "5,9,", and the trailing
        // comma is removed next to give "5,9". This needs at least one item.
        for (CartItemBean cartItemBean : mCartItemList) {
            cartIdStr.append(cartItemBean.getCartId()).append(",");
        }
        cartIdStr.deleteCharAt(cartIdStr.length() - 1);
        AddOrder request = new AddOrder();
        request.setAddressID(mAddressBean.getAddressId());
        request.setCreateBy(LoginInfoDP.getLoginInfoBean().getUserId());
        // Contact email and phone come from the chosen address through Tools.getContent.
        request.setSenderEmail(Tools.getContent(mAddressBean.getEmail()));
        request.setSendermobile(Tools.getContent(mAddressBean.getPhone()));
        // The delivery method is the one currently checked in the adapter.
        request.setCourier(mExpressageListAdapter.getExpressageId());// 配送方式ID
        request.setCartID(cartIdStr.toString());// 购物车ID
        viewAction(ActionIdConfig.ADD_ORDER, request);
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Records the tapped position in the adapter, and addOrder later reads the matching
        // delivery ID.
        mExpressageListAdapter.setChecked(position);
        
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled address pick leaves the current address unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
            // 选择地址
                case RequestcodeCofig.REQUESTCODE_ADDRESS_LIST:
                    // With no returned data, the current address is kept.
                    if (data != null) {
                        // If the "AddressBean" extra is absent, the address becomes null, the text
                        // falls back to "新增地址", and submit asks the user to choose an address.
                        mAddressBean = (AddressBean) data.getSerializableExtra("AddressBean");
                        mTvAddress.setText(mAddressBean != null && !StringUtil.isEmpty(mAddressBean.getName())
                                ? Html.fromHtml(Tools.getAddressContent(mAddressBean))
                                : "新增地址");
                    }
                    break;
            }
        }
    }
}
