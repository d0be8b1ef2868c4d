/*
 * Shows the paged review list for one item with its average star score, and opens the review
 * editor from the title-bar button. Action -10000 builds the views and requests page 1. Each
 * GET_REVIEW_LIST_INFO reply updates the score, posts a DataChangedEvent on EventBus and fills the
 * adapter. Pull-down resets to page 1 and replaces the rows, and pull-up advances the page and
 * appends. mCurPage and mIsRefresh are shared by the pull callbacks, the reply handlers and
 * onRetry: a failed or empty later page rolls mCurPage back, and a retry moves it forward so the
 * same page is asked for again.
 */
package com.e3s3.smarttourismjt.android.view;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.e3s3.framework.AbsActivity;
import com.e3s3.framework.bean.ErrorBean;
import com.e3s3.framework.bean.ResponseBean;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.android.model.bean.response.CommentInfoBean;
import com.e3s3.smarttourismjt.android.model.bean.response.CommentListInfoBean;
import com.e3s3.smarttourismjt.android.model.event.DataChangedEvent;
import com.e3s3.smarttourismjt.android.model.request.GetReviewList;
import com.e3s3.smarttourismjt.android.view.adapter.CommentListAdapter;
import com.e3s3.smarttourismjt.common.business.help.IntentHelp;
import com.e3s3.smarttourismjt.common.config.ActionIdConfig;
import com.e3s3.smarttourismjt.common.config.DataConfig;
import com.e3s3.smarttourismjt.common.imp.OnRetryListener;
import com.e3s3.smarttourismjt.common.widget.PicSetRatingBar;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import net.tsz.afinal.annotation.view.ViewInject;

public class CommentsView extends BaseMainView implements
		PullToRefreshBase.OnRefreshListener2<ListView>, OnRetryListener {

	@ViewInject(id = R.id.picRB_comment)
	private PicSetRatingBar mPicRbComment;
	@ViewInject(id = R.id.tv_comment)
	private TextView mTvComment;
	@ViewInject(id = R.id.prlv_comment)
	private PullToRefreshListView mPrlvComment;

	private ListView mLvComment;
	private CommentListAdapter mCommentListAdapter;

	/**
	 * mCurPage is the page to request and is mirrored into the list widget after each change.
	 * mIsRefresh is true for a reload from page 1, which clears the rows and drops the cache, and
	 * false when appending.
	 */
	private int mCurPage = 1;// 当前页数
	private boolean mIsRefresh = true;

	private final String ID;
	private final int TYPE;
	private final String NAME;

	public CommentsView(AbsActivity activity, String id, int type, String name) {
		super(activity);
		this.ID = id;
		this.TYPE = type;
		this.NAME = name;
	}

	@Override
	protected int getMiddleLayoutId() {
		return R.layout.activity_comments;
	}

	@Override
	public void response(int actionId, ResponseBean responseBean) {
		switch (actionId) {
		case -10000:
			initView();
			requestData();
			break;
		case ActionIdConfig.GET_REVIEW_LIST_INFO:
			CommentInfoBean commentInfoBean = (CommentInfoBean) responseBean
					.getResult();
			// A null result and an empty page both end in callFailureAction with code 07; only the
			// empty page also undoes a pull-up's page increment.
			if (commentInfoBean != null) {
				// 评论列表总条数
				mPrlvComment.setmTotalNum(responseBean.getTotalNum());
				mTvComment.setText(commentInfoBean.getStars() + "");
				try {
					// The average score drives both the rating bar and the DataChangedEvent, which
					// carries ID so subscribers can match it to their item.
					float star = commentInfoBean.getStars();
					mPicRbComment.setRating(star);
					// 发送事件
					DataChangedEvent event = new DataChangedEvent();
					event.setId(ID);
					event.setStar(star);
					EventBus.getDefault().post(event);
				} catch (NumberFormatException e) {
					e.printStackTrace();
				}

				List<CommentListInfoBean> list = commentInfoBean
						.getCommentList();
				if (list != null && list.size() > 0) {
					discallFailureAction();
					// A refresh clears the old rows first so page 1 replaces them; a load-more
					// keeps them and appends.
					if (mIsRefresh) {
						mCommentListAdapter.clearDatas();
					}
					mCommentListAdapter.addDatas(list);
					mCommentListAdapter.notifyDataSetChanged();
				} else {
					callFailureAction(actionId, "07");
					// Example: pulling up from page 2 sets mCurPage to 3; an empty page 3 sets it
					// back to 2, so the next pull-up asks for 3 again.
					if (!mIsRefresh) {
						mCurPage--;
						mPrlvComment.setmCurPage(mCurPage);
					}
				}
			} else {
				callFailureAction(actionId, "07");
			}
			// This runs after every successful reply, so the pull indicator stops even when no
			// rows were added.
			mPrlvComment.onRefreshComplete();
			break;
		default:
			break;
		}
	}

	@Override
	public void responseError(int actionId, ErrorBean error) {
		switch (actionId) {
		case ActionIdConfig.GET_REVIEW_LIST_INFO:
			// The same rollback as for an empty page; onRetry later re-adds the step, so the
			// failed page is the one requested again.
			if (!mIsRefresh) {
				mCurPage--;
				mPrlvComment.setmCurPage(mCurPage);
			}
			mPrlvComment.onRefreshComplete();
			callFailureAction(actionId, error.getCode());
			break;
		default:
			break;
		}
	}

	@Override
	public void onRetry(int actionId) {
		switch (actionId) {
		case ActionIdConfig.GET_REVIEW_LIST_INFO:
			// A failed later page is asked for again, not the last one shown.
			if (!mIsRefresh) {
				mCurPage++;
				mPrlvComment.setmCurPage(mCurPage);
			}
			requestData();
			break;
		default:
			break;
		}
	}

	private void initView() {
		setTitleBarTitle("点评", true);
		showTitleRightBtn("我要点评", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				IntentHelp.toAddComment(mActivity, ID, TYPE, NAME);
			}
		});
		mPicRbComment.setRedifineDrawableId(R.drawable.icon_love_unsel,
				R.drawable.icon_love_sel);
		// Mode BOTH enables pull-down refresh and pull-up load-more; the widget is given the same
		// page size that requestData sends.
		mPrlvComment.setMode(PullToRefreshBase.Mode.BOTH);
		mPrlvComment.setmCurPage(1);
		mPrlvComment.setmPageSize(DataConfig.PAGE_SIZE);
		mLvComment = mPrlvComment.getRefreshableView();
		mCommentListAdapter = new CommentListAdapter(mActivity,
				new ArrayList<CommentListInfoBean>());
		mLvComment.setAdapter(mCommentListAdapter);
		mPrlvComment.setOnRefreshListener(this);

		setOnRetryListener(this);
		// This runs once at setup, after the retry listener is registered and before the first
		// request.
		callFailureAction(8888, "0000");
	}

	protected void requestData() {
		GetReviewList request = new GetReviewList();
		request.setId(ID);
		request.setPageSize(DataConfig.PAGE_SIZE);
		request.setPageIndex(mCurPage);
		request.setType(TYPE);
		// Only a refresh calls delCache on the request; later pages are requested without it.
		if (mIsRefresh) {
			request.delCache();
		}
		viewAction(ActionIdConfig.GET_REVIEW_LIST_INFO, request);
	}

	@Override
	public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
		mIsRefresh = true;
		mCurPage = 1;
		mPrlvComment.setmCurPage(mCurPage);
		requestData();
	}

	@Override
	public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView,
			boolean noMoreData) {
		// When the widget reports noMoreData, nothing changes and mCurPage is not advanced.
		if (!noMoreData) {
			mIsRefresh = false;
			mCurPage++;
			mPrlvComment.setmCurPage(mCurPage);
			requestData();
		}
	}

	/**
	 * Shows the pulling indicator and requests with mCurPage and mIsRefresh as they stand; neither
	 * is reset to page 1 here.
	 */
	public void refresh() {
		mPrlvComment.setRefreshing();
		requestData();
	}

}
