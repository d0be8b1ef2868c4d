/*
 * Builds the review-posting screen for one item. When action -10000 arrives, it sets the title
 * using NAME, gives the rating bar heart drawables and shows the logged-in user's avatar.
 * Listeners installed in setListensers keep the input box border, the placeholder icon and hint,
 * and the remaining-character counter in step with the text. The publish button checks the text
 * and then the rating before submitComment sends ID, TYPE, the content and a whole-number star
 * count. A successful response broadcasts and closes the activity, while an error only shows a
 * toast.
 */
package com.e3s3.smarttourismjt.android.view;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.framework.util.ToastUtil;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.controller.CommentsActivity;
import com.e3s3.smarttourismjt.android.model.request.AddReview;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.dataprovider.LoginInfoDP;
import com.e3s3.smarttourismjt.common.widget.ImageLoaderHelper;
import com.e3s3.smarttourismjt.common.widget.PicSetRatingBar;

import net.tsz.afinal.annotation.view.ViewInject;

/**
 * Review editor for item ID of kind TYPE. The user writes text and picks a rating, and action
 * ADD_REVIEW publishes both.
 */
public class CommentView extends BaseMainView {

	@ViewInject(id = R.id.iv_avatar)
	private ImageView mIvAvatar;
	@ViewInject(id = R.id.iv_icon)
	private ImageView mIvIcon;
	@ViewInject(id = R.id.picRB_comment)
	private PicSetRatingBar mPicRBComment;
	@ViewInject(id = R.id.tv_hint)
	private TextView mTvHint;
	@ViewInject(id = R.id.tv_wordNum)
	private TextView mTvWordNum;
	@ViewInject(id = R.id.rlyt_content)
	private RelativeLayout mRlytContent;
	@ViewInject(id = R.id.et_content)
	private EditText mEtContent;
	@ViewInject(id = R.id.tv_title)
	private TextView mTvTitle;
	@ViewInject(click = "onClick", id = R.id.btn_botRight1)
	private Button mBtnCancel;
	@ViewInject(click = "onClick", id = R.id.btn_botRight2)
	private Button mBtnPublication;

	/**
	 * These fields identify the reviewed item and its kind and are fixed at construction; ID and
	 * TYPE go into every AddReview request, while NAME only fills the title line.
	 */
	private final String ID;
	private final int TYPE;
	private final String NAME;

	public CommentView(AbsActivity activity, String id, int type, String name) {
		super(activity);
		this.ID = id;
		this.TYPE = type;
		this.NAME = name;
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_comment;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		// Action -10000 only builds the view here; this screen loads no data of its own.
		switch (actionId) {
		case -10000:
			initView();
			break;
		case ActionIdConfig.ADD_REVIEW:
			ToastUtil.showToast(mActivity, "发布成功");
			// On a successful publish, broadcast CommentsActivity.S_COMMENTS_ACTION before closing
			// so other screens can react to the new review.
			mActivity.sendBroadcast(new Intent(CommentsActivity.S_COMMENTS_ACTION));
			mActivity.finish();
			break;
		default:
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		// Only a failed ADD_REVIEW gets feedback, a toast; the editor stays open with its text and
		// rating, so the user can publish again.
		switch (actionId) {
		case ActionIdConfig.ADD_REVIEW:
			ToastUtil.showToast(mActivity, "发布失败");
			break;
		default:
			break;
		}
	}

	/**
	 * The avatar is loaded only when LoginInfoDP reports a login; otherwise the layout's own image
	 * stays.
	 */
	private void initView() {
		setTitleBarTitle("评论", true);
		mTvTitle.setText("给" + NAME + "打个分吧!");
		mPicRBComment.setRedifineDrawableId(R.drawable.icon_love_unsel,
				R.drawable.icon_love_sel);
		if (LoginInfoDP.isLogin()) {
			ImageLoaderHelper.displayImage(mIvAvatar, LoginInfoDP
					.getLoginInfoBean().getImg());
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_botRight1:// 取消
			mActivity.finish();
			break;
		case R.id.btn_botRight2:// 发布
			// Text is checked before rating, so with both missing only the text prompt shows; the
			// text is compared untrimmed, so whitespace alone passes.
			if (mEtContent.getText().toString().equals("")) {
				ToastUtil.showToast(mActivity, "请输入点评内容");
				break;
			}
			if (mPicRBComment.getRating() == 0) {
				ToastUtil.showToast(mActivity, "请进行评分");
				break;
			}
			submitComment();
			break;
		}
	}

	// 提交评论
	private void submitComment() {
		// Fields are read at the moment of publishing, after both checks in onClick have passed.
		AddReview request = new AddReview();
		request.setContent(mEtContent.getText().toString());
		// The cast drops any fraction of the rating: 3.5 would be sent as 3.
		request.setStar((int) mPicRBComment.getRating());
		request.setId(ID);
		request.setType(TYPE);
		viewAction(ActionIdConfig.ADD_REVIEW, request);
	}

	@Override
	protected void setListensers() {
		// The content box's border follows focus: blue while editing and gray otherwise.
		mEtContent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					mRlytContent
							.setBackgroundResource(R.drawable.selector_input_box_blue);
				} else {
					mRlytContent
							.setBackgroundResource(R.drawable.selector_input_box_gray);
				}
			}
		});
		mEtContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Icon and hint show only while the box is empty; the icon turns INVISIBLE, so it
				// keeps its space, while the hint turns GONE.
				if (s.toString().length() == 0) {
					mIvIcon.setVisibility(View.VISIBLE);
					mTvHint.setVisibility(View.VISIBLE);
				} else {
					mIvIcon.setVisibility(View.INVISIBLE);
					mTvHint.setVisibility(View.GONE);
				}
				// The counter shows characters left out of 300, recomputed from the whole text on
				// each change: 20 typed characters display 280.
				mTvWordNum.setText(300 - s.toString().length() + "");
			}
		});
		super.setListensers();
	}

}
