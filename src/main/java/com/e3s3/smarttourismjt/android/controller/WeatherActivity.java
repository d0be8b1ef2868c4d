/*
 * City weather screen. It creates its view, builds it on create and registers one asynchronous
 * action whose response is parsed into a ResponseBean of CityWeatherBean.
 */
package com.e3s3.smarttourismjt.android.controller;

import android.os.Bundle;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.AbsView;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.android.model.bean.response.CityWeatherBean;
import com.e3s3.smarttourismjt.android.view.WeatherView;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;

import org.codehaus.jackson.type.TypeReference;

/**
 * Screen logic lives in WeatherView; this class supplies only the view and the response type for
 * the weather action.
 */
public class WeatherActivity extends AbsActivity {

    @Override
    protected AbsView getBaseView() {
        return new WeatherView(this);
    }

    @Override
    protected void onBaseCreate(Bundle savedInstanceState) {
        initView(-10000);
    }

    @Override
    protected void setUpViewAction() {
        // Action GET_CITY_WEATHER_INFO responses are parsed as city weather; the TypeReference
        // subclass keeps the generic type for Jackson.
        register(new ActionAsync<ResponseBean<CityWeatherBean>>(ActionIdConfig.GET_CITY_WEATHER_INFO,
                new TypeReference<ResponseBean<CityWeatherBean>>() {
                }));
    }
}
