/*
 * Base for fragment views used as steps. It keeps the Bundle given at construction in data,
 * getData returns whatever the subclass's saveData builds, and isToNext lets a subclass refuse to
 * move on, allowing it by default.
 */
package com.e3s3.smarttourismjt.android.view;

import android.os.Bundle;

import com.e3s3.framework.AbsFragment;

/**
 * 分步骤fragment中间者类
 * 
 */
public abstract class BaseStepFragmentView extends BaseFragmentView {

	/** 保存用户填写的步骤数据 */
	protected Bundle data;

	public BaseStepFragmentView(AbsFragment activity, Bundle savedInstanceState) {
		super(activity);
		// Stored as passed, so data is null whenever the caller passes null.
		data = savedInstanceState;
	}

	/**
	 * 子类保存用户填写数据
	 * @return savedInstanceState
	 */
	public abstract Bundle saveData();
	
	/**
	 * Calls saveData on each call rather than returning the data field.
	 */
	public Bundle getData(){
		return saveData();
	}
	
	/**
	 * 是否允许前往下一步，子类覆盖
	 * @return 默认允许
	 */
	public boolean isToNext() {
		return true;
	}
}
