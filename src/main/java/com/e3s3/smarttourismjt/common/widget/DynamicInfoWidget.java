/*
 * A row of real-time scenic-spot info (traffic, parking, air quality, negative oxygen ions, PM2.5,
 * crowding) inflated from item_realnews. Each setter writes formatted text into its TextView. It
 * hides the view when the value fails StUtil.isDyanamicCorrect or converts to an empty string. No
 * setter shows a view again, so a reused widget keeps earlier hidden views. The getters recover
 * the raw value by cutting the fixed prefix or suffix that the setters add. setAir stores
 * airContent, which setOxgen and setPM use for their colour, so setAir must run before them.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.e3s3.framework.util.StringUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.util.DataChangeUtil;
import com.e3s3.smarttourismjt.common.util.StUtil;

/**
 *          1.交通 : 路况<br>
 *          2.停车 : 剩余 个<br>
 *          3.空气 : <br>
 *          4.负氧离子<br>
 *          PM2.5<br>
 *          5.拥挤指数 : 
 * @说明 实时动态信息Item（描述、交通、停车、空气质量、负氧离子、拥挤指数）
 */
public class DynamicInfoWidget extends LinearLayout {
	
	private TextView mTvTitle;
	private TextView mTvTraffic;
	private TextView mTvParking;
	private TextView mTvAir;
	private TextView mTvAirText;
	private TextView mTvOxgen;
	private TextView mTvOxgenText;
	private TextView mTvPM;
	private TextView mTvPMText;
	private TextView mTvCrowd;
	
	/**
	 * Resolved once in the constructor. Text that StUtil.isAirNice accepts is drawn in this
	 * colour.
	 */
	private int airNiceColor;
	
	/**
	 * The last value passed to setAir, stored even when it is invalid, so that setOxgen and setPM
	 * colour their text to match.
	 */
	private String airContent;
	

	private LinearLayout mLlytAir;
	private LinearLayout mLlytOxygen;
	private LinearLayout mLlytPm;
	
	/**
	 * 初始化
	 */
	public DynamicInfoWidget(Context context) {
		super(context);
		airNiceColor = context.getResources().getColor(R.color.air_nice);
		// The layout is inflated into this view before findViews looks up its children.
		View.inflate(context, R.layout.item_realnews, this);
		findViews();
	}

	/**
	 * 查找控件
	 */
	private void findViews() {
		mTvTitle = (TextView) findViewById(R.id.tv_title);
		mTvTraffic = (TextView) findViewById(R.id.tv_road);
		mTvParking = (TextView) findViewById(R.id.tv_parking);
		mLlytAir = (LinearLayout) findViewById(R.id.llyt_air);
		mTvAir = (TextView) findViewById(R.id.tv_air);
		mLlytOxygen = (LinearLayout) findViewById(R.id.llyt_oxygen);
		mTvOxgen = (TextView) findViewById(R.id.tv_oxygen);
		mLlytPm = (LinearLayout) findViewById(R.id.llyt_pm);
		mTvPM = (TextView) findViewById(R.id.tv_pm);
		mTvAirText = (TextView) findViewById(R.id.tv_airtext);
		mTvOxgenText = (TextView) findViewById(R.id.tv_oxygentext);
		mTvPMText = (TextView) findViewById(R.id.tv_pmtext);

		mTvCrowd = (TextView) findViewById(R.id.tv_crowd);
	}

	/**
	 * 标题
	 */
	public void setTitle(String content) {
		if (StUtil.isDyanamicCorrect(content))
			mTvTitle.setText(content);
		else
			mTvTitle.setVisibility(View.GONE);
	}

	public String getTitle() {
		return mTvTitle.getText().toString();
	}

	/**
	 * 交通
	 */
	public void setTraffic(int traffic) {
		String trafficSituation = DataChangeUtil.toTrafficSituation(traffic);
		if (!StringUtil.isEmpty(trafficSituation))
			mTvTraffic.setText("路况：" + trafficSituation);
		else
			mTvTraffic.setVisibility(View.GONE);
	}
	
	/**
	 * 交通,兼容之前的
	 */
	public void setOldTraffic(String content) {
		if (StUtil.isDyanamicCorrect(content))
			mTvTraffic.setText("路况：" + content);
		else
			mTvTraffic.setVisibility(View.GONE);
	}
	
	public String getTraffic() {
		String trafficMsg = mTvTraffic.getText().toString();
		// The prefix "路况：" is three characters long, so "路况：X" gives "X". A text of three
		// characters or fewer has no value and gives "".
		return trafficMsg.length() > 3 ? trafficMsg.substring(3) : "";
	}

	/**
	 * 停车场个数
	 */
	public void setParking(String content) {
		if (StUtil.isDyanamicCorrect(content))
			mTvParking.setText("停车位：剩余" + content + "个");
		else
			mTvParking.setVisibility(View.GONE);
	}

	public String getParking() {
		String parkMsg = mTvParking.getText().toString();
		// The prefix "停车位：剩余" is six characters and the suffix "个" is one. So "停车位：剩余12个" (nine
		// characters) gives substring(6, 8) = "12".
		return parkMsg.length() > 7 ? parkMsg.substring(6, parkMsg.length() - 1) : "";
	} 

	/**
	 * 空气质量
	 */
	public void setAir(String content) {
		airContent = content;
		if (StUtil.isDyanamicCorrect(content)) {
			mTvAir.setText(content);
			// 不为""时才会判断
			if (StUtil.isAirNice(content))
				mTvAir.setTextColor(airNiceColor);
		} else {
			mLlytAir.setVisibility(View.GONE);
			// Both the container and its separate label view are hidden.
			mTvAirText.setVisibility(View.GONE);
		}
	}

	public String getAir() {
		return mTvAir.getText().toString();
	} 

	/**
	 * 负氧离子
	 */
	public void setOxgen(String content) {
		if (StUtil.isDyanamicCorrect(content)) {
			mTvOxgen.setText(content);
			if (StUtil.isAirNice(airContent))
				mTvOxgen.setTextColor(airNiceColor);
		} else {
			mLlytOxygen.setVisibility(View.GONE);
			mTvOxgenText.setVisibility(View.GONE);
		}
	}

	public String getOxgen() {
		return mTvOxgen.getText().toString();
	} 

	/**
	 * PM2.5
	 */ 
	public void setPM(String content) {
		if (StUtil.isDyanamicCorrect(content)) {
			// getPM removes the last five characters, so it recovers the value only while the
			// pm25_unit string is exactly five characters long.
			mTvPM.setText(content + this.getContext().getString(R.string.pm25_unit));
			if (StUtil.isAirNice(airContent))
				mTvPM.setTextColor(airNiceColor);
		} else {
			mLlytPm.setVisibility(View.GONE);
			mTvPMText.setVisibility(View.GONE);
		}
	}

	public String getPM() {
		String pmMsg = mTvPM.getText().toString();
		return pmMsg.length() > 5 ? pmMsg.substring(0, pmMsg.length() - 5) : "";
	} 

	/**
	 * 拥挤指数
	 */
	public void setCrowd(int crowd) {
		String crowdSituation = DataChangeUtil.toCrowdSituation(crowd);
		if (!StringUtil.isEmpty(crowdSituation))
			mTvCrowd.setText("拥挤指数：" + crowdSituation);
		else
			mTvCrowd.setVisibility(View.GONE);
	}
	
	/**
	 * 兼容
	 */
	public void setOldCrowd(String content) {
		if (StUtil.isDyanamicCorrect(content))
			mTvCrowd.setText("拥挤指数：" + content);
		else
			mTvCrowd.setVisibility(View.GONE);
	}

	public String getCrowd() {
		String crowdMsg = mTvCrowd.getText().toString();
		// The prefix "拥挤指数：" is five characters, so substring(5) returns just the crowding value.
		return crowdMsg.length() > 5 ? crowdMsg.substring(5) : "";
	}
	
}
