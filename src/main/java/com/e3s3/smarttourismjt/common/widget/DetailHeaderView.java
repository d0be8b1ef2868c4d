/*
 * A header widget for detail screens that shows a picture, an album button, a rating row, a likes
 * counter and a scrollable tag strip, all inflated from one layout in init. Callers fill it
 * through setPic, setRating, setLikes and setTags, and get taps back through the listeners they
 * register. The liked state is read from two places: the likes TextView's tag ("yes" or "not") and
 * a flag stored through SharedPreferencesHelp under mId. setLikes must run before addPraise,
 * because it sets mId and writes the first tag. Tag taps go from HeaderTagsAdapter to
 * OnHeaderTagSelectedListener.
 */
package com.e3s3.smarttourismjt.common.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.e3s3.framework.util.AppUtils;
import com.e3s3.framework.util.StringUtil;
import com.e3s3.framework.widget.listview.ViewHolder;
import com.e3s3.smarttourismjt.R;
import com.e3s3.smarttourismjt.common.business.help.ImageHelp;
import com.e3s3.smarttourismjt.common.imp.OnPraiseAddListener;
import com.e3s3.smarttourismjt.common.sharedpreferences.SharedPreferencesHelp;

/**
 * 小窗口 scrolltag 图片 点赞
 * 
 * @说明 详情头部的view
 */
public class DetailHeaderView extends LinearLayout {

	private PicSetRatingBar mRatingBar;

	// ------------------------图片--------------------------
	private ImageView mIvPic;
	private Button mBtnAlbum;

	// ------------------------RatingBar--------------------------
	private RelativeLayout mRlytRating;

	// ------------------------点赞--------------------------
	private TextView mTvLikes;

	// ------------------------小窗口--------------------------
	private ScrollTagWidget mScrollTagWidget;

	/**
	 * Kept so that both init and the inner adapter can inflate layouts with it.
	 */
	private Context mContext;

	/**
	 * 点赞的id
	 */
	private String mId = "";

	/**
	 * 点赞监听
	 */
	private OnPraiseAddListener mOnPraiseAddListener;

	/**
	 * 图片的宽高
	 */
	private int mPicWidth;
	private int mPicHeight;
	
	/**
	 * mContext is assigned before init because init inflates with it.
	 */
	public DetailHeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		init();
	}

	public DetailHeaderView(Context context) {
		this(context, null);
	}

	private void init() {
		// Inflating with this as the root attaches the layout's children to this LinearLayout, so
		// the lookups below find them.
		View view = View.inflate(mContext, R.layout.layout_detail_header_view,
				this);

		mIvPic = (ImageView) view.findViewById(R.id.detail_header_iv_pic);
		mBtnAlbum = (Button) view
				.findViewById(R.id.detail_header_view_btn_album);
		mRlytRating = (RelativeLayout) view
				.findViewById(R.id.detail_header_view_rlyt_rating);
		mRatingBar = (PicSetRatingBar) view
				.findViewById(R.id.detail_header_view_rating_bar);
		// Replaces the rating bar's default drawables with the unselected and selected love icons.
		mRatingBar.setRedifineDrawableId(R.drawable.icon_love_unsel,
				R.drawable.icon_love_sel);

		mTvLikes = (TextView) view.findViewById(R.id.detail_header_view_tv_likes);
		
		mScrollTagWidget = (ScrollTagWidget) view
				.findViewById(R.id.detail_header_view_scroll_tag_widget);

		mPicWidth = AppUtils.getScreenWidth(mContext);
		mPicHeight = (int) mContext.getResources().getDimension(
				R.dimen.header_detail_view_height);
	}

	// ------------------------------------------scrolltag-------------------------------------------//
	private OnHeaderTagSelectedListener mOnHeaderTagSelectedListener;

	public void setOnHeaderTagSelectedListener(
			OnHeaderTagSelectedListener onHeaderTagSelectedListener) {
		mOnHeaderTagSelectedListener = onHeaderTagSelectedListener;
	}

	public interface OnHeaderTagSelectedListener {
		public void onHeaderTagSelected(int position, String tagString);
	}

	/**
	 * 设置小窗口
	 * @param tagTileStrings
	 * @param resIds
	 */
	public void setTags(String[] tagTileStrings, int[] resIds) {
		// A null or empty title array hides the strip. A non-empty one installs an adapter but
		// does not call showTags, so a strip hidden earlier stays hidden until showTags is called.
		if (null == tagTileStrings || tagTileStrings.length == 0) {
			hideTags();
		} else {
			mScrollTagWidget.setAdapter(-1, new HeaderTagsAdapter(
					tagTileStrings,resIds));
		}	
	}

	public void showTags() {
		mScrollTagWidget.setVisibility(View.VISIBLE);
	}

	public void hideTags() {
		mScrollTagWidget.setVisibility(View.GONE);
	}

	/**
	 * header_tag 适配器
	 */
	class HeaderTagsAdapter extends BaseAdapter {

		private String[] mTagTitles;
		private int[] mTagResIds;

		public HeaderTagsAdapter(String[] tagTitles,int[] tagResIds) {
			this.mTagTitles = tagTitles;
			this.mTagResIds = tagResIds;
		}

		@Override
		public int getCount() {
			// The count follows the titles only. resIds must hold an entry for every title
			// position, because getView indexes both arrays by position.
			return null == mTagTitles ? 0 : mTagTitles.length;
		}

		@Override
		public Object getItem(int position) {
			return mTagTitles[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {

			if (null == convertView)
				convertView = View
						.inflate(
								mContext,
								R.layout.layout_scroll_tag_widget_grid_view_item,
								null);

			Button tagBtn = ViewHolder.get(convertView, R.id.scroll_tag_widget_grid_view_item_button);
			Drawable drawable = getResources().getDrawable(mTagResIds[position]);
			// setCompoundDrawables draws a drawable only if it has bounds, so the bounds are set
			// here from its minimum size.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			tagBtn.setCompoundDrawables(drawable, null, null, null);
			final String text = mTagTitles[position];
			tagBtn.setText(text);

			// The listener is set again on every call because a recycled convertView would
			// otherwise report the position and text of the row it showed before.
			convertView.setOnClickListener(new OnClickListener() {

				@Override
				public void onClick(View v) {
					if (null != mOnHeaderTagSelectedListener)
						mOnHeaderTagSelectedListener.onHeaderTagSelected(
								position, text);
				}
			});

			return convertView;
		}
	}

	// ------------------------------------------图片-------------------------------------------//

	public void setAlbumOnClickListener(OnClickListener onClickListener) {
		mBtnAlbum.setOnClickListener(onClickListener);
	}

	/** Called when the rating row is tapped. */
	public void setRatingOnClickListener(OnClickListener onClickListener) {
		mRlytRating.setOnClickListener(onClickListener);
	}

	public void showAlbum() {
		mBtnAlbum.setVisibility(View.VISIBLE);
	}

	public void hideAlbum() {
		mBtnAlbum.setVisibility(View.GONE);
	}

	/**
	 * 设置图片
	 * @param local
	 * @param mImgUrl
	 */
	public void setPic(int local,String mImgUrl) {
		// An empty URL falls back to the local resource id. Otherwise the URL is rebuilt for the
		// screen width and the header height before it is loaded.
		if(StringUtil.isEmpty(mImgUrl)){
			mIvPic.setImageResource(local);
		}else{
			// 组装小图的地址
			mImgUrl = ImageHelp.getZCImgUrl(mImgUrl, mPicWidth, mPicHeight);
			// 显示图片
			ImageLoaderHelper.displayImage(mIvPic, mImgUrl);
		}	
	}

	// ------------------------------------------点赞-------------------------------------------//
	/**
	 * 设置评分
	 * @param rating
	 */
	public void setRating(float rating) {
		// A rating of zero leaves the row as it was. It shows the row but never hides it.
		if(0 != rating){
			mRlytRating.setVisibility(View.VISIBLE);
			mRatingBar.setRating(rating);
		}	
	}
	
	/**
	 * 点赞添加监听
	 * @param onPraiseAddListener
	 */
	public void setOnPraiseAddListener(OnPraiseAddListener onPraiseAddListener){
		mOnPraiseAddListener = onPraiseAddListener;
	}

	/**
	 * 设置点赞数量
	 * @param id 点赞的id
	 * @param num 点赞数量，"-1"时隐藏
	 */
	public void setLikes(String id,String num) {
		// mId is stored first because setPraise, through isPraise, reads the stored flag for this
		// id.
		mId = id;
		if("-1".equals(num)){
			mTvLikes.setVisibility(View.GONE);
		}else{
			mTvLikes.setVisibility(View.VISIBLE);
			setPraise();
			mTvLikes.setText(num);
			// mId and isPraise are read when the click happens, not when setLikes runs. The
			// listener decides what follows, and addPraise is what records a like.
			mTvLikes.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if(null != mOnPraiseAddListener){
						mOnPraiseAddListener.onPraiseAdd(mId, isPraise());
					}
				}
			});
		}
	}
	
	/**
	 * 设置点赞的状态
	 */
	private void setPraise(){
		// 设置是否点赞
		mTvLikes.setTag("not");
		if(isPraise()){
			mTvLikes.setBackgroundResource(R.drawable.bg_tran_black);
			mTvLikes.setTag("yes");
		}else{
			mTvLikes.setBackgroundResource(R.drawable.bg_red);
			mTvLikes.setTag("not");
		}
	}
	
	/**
	 * 点赞 并将信息保存起来
	 */
	public void addPraise(){
		// The flag is saved before the refresh so that setPraise reads the new state and switches
		// the background.
		SharedPreferencesHelp.setAddPraise(getContext(), mId, true);
		setPraise();
	}

	/**
	 * 判断是否点赞了
	 * @return
	 */
	private boolean isPraise() {
		// getTag() must already be set. setPraise sets it, so this method may only run after
		// setLikes has been called with a count other than "-1".
		if("yes".equals(mTvLikes.getTag().toString()) || SharedPreferencesHelp.isPraiseAdd(getContext(), mId)){
			return true;
		}else{
			return false;
		}
	}
}
