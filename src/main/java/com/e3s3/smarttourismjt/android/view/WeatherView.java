/*
 * initView writes today's dates and puts the page into the failure state, then getCityWeather
 * requests the weather for DataConfig.CITY_ID. A successful reply fills both images and the text
 * fields and clears the failure state. Errors are not handled, so the failure view stays until
 * onRetry sends the request again and that request succeeds.
 */
package com.e3s3.smarttourismjt.android.view;

import android.widget.ImageView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.CityWeatherBean;
import com.e3s3.smarttourismjt.android.model.request.GetCityWeather;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.util.LunarCalendar;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;

import java.util.Calendar;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Weather page showing today's date, the lunar date and one city's weather from action
 * GET_CITY_WEATHER_INFO.
 */
public class WeatherView extends BaseMainTopSuspendView implements
		OnRetryListener {

	/** 头部日期 */
	@ViewInject(id = R.id.activity_weather_tv_date_top)
	private TextView mTvDateTop;

	/** 底部日期 */
	@ViewInject(id = R.id.activity_weather_tv_date_bom)
	private TextView mTvDateBom;

	/** 天气图片 */
	@ViewInject(id = R.id.activity_weather_img_pic)
	private ImageView mImgPic;

	/** 气温 */
	@ViewInject(id = R.id.activity_weather_tv_temp)
	private TextView mTvTemp;

	/** 首要天气 */
	@ViewInject(id = R.id.activity_weather_img_weather)
	private ImageView mImgWeather;

	/** 首要天气名称 */
	@ViewInject(id = R.id.activity_weather_tv_codeName)
	private TextView mTvCodeName;

	/** 空气质量 */
	@ViewInject(id = R.id.activity_weather_tv_air)
	private TextView mTvAir;

	/** pm2.5 */
	@ViewInject(id = R.id.activity_weather_tv_pm25)
	private TextView mTvPm25;

	public WeatherView(AbsActivity activity) {
		super(activity);
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_weather;
	}

	/**
	 * Left empty, so a failed request keeps the "0000" failure view from initView, and onRetry is
	 * the only way to ask again.
	 */
	@Override
	public void responseError(int actionId, ErrorBean error) {
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		// 初始化
		case -10000:
			initView();
			getCityWeather();
			break;
		// 获取天气
		case ActionIdConfig.GET_CITY_WEATHER_INFO:
			// Expects the result to be a CityWeatherBean; its getRet and getOret values are what
			// ImageLoaderHelper displays.
			CityWeatherBean cityWeatherBean = ((CityWeatherBean) responseBean
					.getResult());
			ImageLoaderHelper.displayImage(mImgPic, cityWeatherBean.getRet());
			ImageLoaderHelper.displayImage(mImgWeather,
					cityWeatherBean.getOret());
			// High and low are joined as "high/low ℃", so 28 and 20 give "28/20 ℃".
			mTvTemp.setText(cityWeatherBean.getHigh() + "/"
					+ cityWeatherBean.getLow() + " ℃");
			mTvCodeName.setText("天气：" + cityWeatherBean.getCodeName());
			mTvAir.setText("空气质量：" + cityWeatherBean.getAqi());
			mTvPm25.setText("PM2.5：" + cityWeatherBean.getPm() + " "
					+ getResources().getString(R.string.pm25_unit));

			// Clears the failure state only after every field has been filled.
			discallFailureAction();
			break;

		default:
			break;
		}

	}

	private void initView() {
		setTitleBarTitle("天气", true);
		setOnRetryListener(this);
		// The page starts in the failure state for action GET_CITY_WEATHER_INFO with code "0000".
		// Only a successful response clears it, through discallFailureAction.
		callFailureAction(ActionIdConfig.GET_CITY_WEATHER_INFO, "0000");
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		// Calendar.MONTH counts from 0, so January reads as 0 and is shown as 1.
		int month = calendar.get(Calendar.MONTH) + 1;
		int day = calendar.get(Calendar.DAY_OF_MONTH);
		mTvDateTop.setText(year + "年" + month + "月" + day + "日");
		// The lunar line shows whatever toString returns on a new LunarCalendar.
		mTvDateBom.setText(new LunarCalendar().toString());
	}

	/**
	 * 获取城市天气
	 * */
	private void getCityWeather() {
		GetCityWeather getCityWeather = new GetCityWeather();
		// The city is fixed by DataConfig.CITY_ID, and the page offers no way to choose another.
		getCityWeather.setCityId(DataConfig.CITY_ID);
		viewAction(ActionIdConfig.GET_CITY_WEATHER_INFO, getCityWeather);
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		// 获取天气
		case ActionIdConfig.GET_CITY_WEATHER_INFO:
			// Sends the same request as the first load; only its success response clears the
			// failure state.
			getCityWeather();
			break;

		default:
			break;
		}

	}
}
