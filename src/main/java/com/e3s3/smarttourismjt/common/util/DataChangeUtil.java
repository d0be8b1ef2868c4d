/*
 * Translates numeric and string status codes from scenic, hotel, crowd, traffic and road data into
 * display text, color values and drawable ids. It also picks a color from a visitor count against
 * capacity, or from a remaining count against a total. Every method is a stateless static lookup.
 * The crowd methods share the ScenicSituationConfig codes, so one code keeps its text, tip, color
 * and icon consistent. A code that no case lists falls through to an empty string or 0.
 */
package com.e3s3.smarttourismjt.common.util;

import android.content.res.Resources;

import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.config.ScenicSituationConfig;

public class DataChangeUtil {
	/**
	 * 属性值：0-其它
1-AAA级
2-AAAA级
3-AAAAA级
	 */
	public static String toScenicStar(int inputStar){
		// Unlisted values, such as 4 or -1, leave the empty string as the result.
		String temp = "";
		switch(inputStar){
		case 0:
			temp = "其他";
			break;
		case 1:
			temp = "AAA";
			break;
		case 2:
			temp = "AAAA";
			break;
		case 3:
			temp = "AAAAA";
			break;
		}
		
		return temp;
	}
	
	/**
	 * 三星级3
四星级4
五星级5
其他51
	 */
	public static String toHotelStar(int inputStar){
		// Any value other than 3, 4, 5 or 51, including 0 to 2, returns the empty string.
		String temp = "";
		switch(inputStar){
		case 3:
			temp = "三星级";
			break;
		case 4:
			temp = "四星级";
			break;
		case 5:
			temp = "五星级";
			break;
		case 51:
			temp = "其他";
			break;
		}
		
		return temp;
	}
	/**
	 * 1-不拥挤
2-轻微拥挤
3-拥挤
4-中度拥挤
5-重度拥挤
	 * @param inputType
	 * @return
	 */
	public static String toCrowdSituation(int inputType){
		String temp = "";
		switch(inputType){
		case ScenicSituationConfig.CROW_CODE_NOT:
			temp = ScenicSituationConfig.CROW_MSG_NOT;
			break;
		case ScenicSituationConfig.CROW_CODE_LIGHT:
			temp = ScenicSituationConfig.CROW_MSG_LIGHT;
			break;
		case ScenicSituationConfig.CROW_CODE_NORMAL:
			temp = ScenicSituationConfig.CROW_MSG_NORMAL;
			break;
		case ScenicSituationConfig.CROW_CODE_MIDD:
			temp = ScenicSituationConfig.CROW_MSG_MIDD;
			break;
		case ScenicSituationConfig.CROW_CODE_HIGH:
			temp = ScenicSituationConfig.CROW_MSG_HIGH;
			break;
		}
		
		return temp;
	}
	
	
	/**
	 * HIGH is checked first and NOT second. Every value from CROW_CODE_LIGHT to CROW_CODE_MIDD
	 * inclusive then shares one tip, and anything outside those returns the empty string.
	 */
	public static String toCrowdTip(int inputType){
		String temp = "";
		if(ScenicSituationConfig.CROW_CODE_HIGH==inputType){
			temp = "请广大游客错开游览高峰";
		}else if(ScenicSituationConfig.CROW_CODE_NOT==inputType){
			temp = "建议广大游客游览该景区";
		}else if(ScenicSituationConfig.CROW_CODE_LIGHT<=inputType&&inputType<=ScenicSituationConfig.CROW_CODE_MIDD){
			temp = "建议广大游客尽量错开游览高峰";
		}
		return temp;
	}
	
	/**
	 * An unlisted code returns 0, which as an ARGB color is fully transparent.
	 */
	public static int toCrowdTipColor(Resources res, int inputType){
		int type = 0;
		switch(inputType){
		case ScenicSituationConfig.CROW_CODE_NOT:
			type = res.getColor(R.color.not_crowd);
			break;
		case ScenicSituationConfig.CROW_CODE_LIGHT:
			type = res.getColor(R.color.light_crowd);
			break;
		case ScenicSituationConfig.CROW_CODE_NORMAL:
			type = res.getColor(R.color.crowd);
			break;
		case ScenicSituationConfig.CROW_CODE_MIDD:
			type = res.getColor(R.color.midd_crowd);
			break;
		case ScenicSituationConfig.CROW_CODE_HIGH:
			type = res.getColor(R.color.high_crowd);
			break;
		}
		
		return type;
	}
	
	/**
	 * Returns a drawable resource id, not a loaded image. An unlisted code returns 0, which
	 * Android treats as no resource.
	 */
	public static int toCrowdPic(int inputType){
		int type = 0;
		switch(inputType){
		case ScenicSituationConfig.CROW_CODE_NOT:
			type = R.drawable.icon_not_crowd;
			break;
		case ScenicSituationConfig.CROW_CODE_LIGHT:
			type = R.drawable.icon_light_crowd;
			break;
		case ScenicSituationConfig.CROW_CODE_NORMAL:
			type = R.drawable.icon_crowd;
			break;
		case ScenicSituationConfig.CROW_CODE_MIDD:
			type = R.drawable.icon_midd_crowd;
			break;
		case ScenicSituationConfig.CROW_CODE_HIGH:
			type = R.drawable.icon_high_crowd;
			break;
		}
		
		return type;
	}
	
	public static String toTrafficSituation(int inputType){
		String temp = "";
		switch(inputType){
		case ScenicSituationConfig.TRAFFIC_CODE_UNIMPEDED:
			temp = ScenicSituationConfig.TRAFFIC_MSG_UNIMPEDED;
			break;
		case ScenicSituationConfig.TRAFFIC_CODE_SLOWLY:
			temp = ScenicSituationConfig.TRAFFIC_MSG_SLOWLY;
			break;
		case ScenicSituationConfig.TRAFFIC_CODE_CROWED:
			temp = ScenicSituationConfig.TRAFFIC_MSG_CROWED;
			break;
		}
		
		return temp;
	}
	
	/**
	 * Each comparison calls equals on a configured constant, so the input itself is never
	 * dereferenced, and a value matching none of them yields the empty string.
	 */
	public static String toRoadSituation(String inputType){
		String temp = "";
		if(ScenicSituationConfig.ROAD_CODE_CROWED.equals(inputType)){
			temp = ScenicSituationConfig.ROAD_MSG_CROWED;
		}else if(ScenicSituationConfig.ROAD_CODE_UNIMPEDED.equals(inputType)){
			temp = ScenicSituationConfig.ROAD_MSG_UNIMPEDED;
		}else if(ScenicSituationConfig.ROAD_CODE_SLOWLY.equals(inputType)){
			temp = ScenicSituationConfig.ROAD_MSG_SLOWLY;
		}
		return temp;
	}
	
	/**
	 * 根据景区实时人数和景区承载值获取颜色值
	 * @param res
	 * @param nowTourist
	 * @param maxTourist
	 * @return
	 */
	public static int toNowTouristColor(Resources res, int nowTourist, int maxTourist){
		// The bands are fractions of capacity compared in double arithmetic. With maxTourist 100,
		// a count of 100 gives not_crowd, 115 gives light_crowd, 125 gives crowd, 135 gives
		// midd_crowd, and 140 or more gives high_crowd.
		int type = 0;
		if(nowTourist <= maxTourist){
			type = res.getColor(R.color.not_crowd);
		}else{
			// This branch is reached only when nowTourist exceeds maxTourist, so this band runs
			// from just above capacity to just under 120 percent.
			if(nowTourist < maxTourist*1.2){
				type = res.getColor(R.color.light_crowd);
			}else if(maxTourist*1.2 <= nowTourist && nowTourist < maxTourist*1.3){
				type = res.getColor(R.color.crowd);
			}else if(maxTourist*1.3 <= nowTourist && nowTourist < maxTourist*1.4){
				type = res.getColor(R.color.midd_crowd);
			}else{
				type = res.getColor(R.color.high_crowd);
			}
		}
		return type;
	}
	
	/**
	 * 根据剩余数和总数获取颜色值
	 * @param res
	 * @param remain
	 * @param total
	 * @return
	 */
	public static int toRemainColor(Resources res, int remain, int total){
		// The result stays 0 when total is zero or negative.
		int type = 0;
		if(total>0){
			if(remain==0){
				type = res.getColor(R.color.high_crowd);
			}else{
				// total * 0 is always 0. After the zero case above, a negative remain therefore
				// gets high_crowd and any positive remain gets not_crowd; for example, total 50
				// with remain 3 gives not_crowd.
				int temp = total * 0;
				
				if(remain<temp){
					type = res.getColor(R.color.high_crowd);
				}else if(temp==remain){
					type = res.getColor(R.color.midd_crowd);
				}else{
					type = res.getColor(R.color.not_crowd);
				}
			}
		}
		return type;
	}
}
