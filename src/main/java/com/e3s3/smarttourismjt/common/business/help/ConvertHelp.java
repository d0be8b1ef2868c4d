/*
 * Turns server response beans and plain arrays into the bean lists the album and filter screens
 * use. Each method builds a new ArrayList in input order, one output bean per input element, and
 * copies a single image path or an id/name pair into it.
 */
package com.e3s3.smarttourismjt.common.business.help;

import com.e3s3.smarttourismjt.android.model.bean.AlbumImgBean;
import com.e3s3.smarttourismjt.android.model.bean.FilterBean;
import com.e3s3.smarttourismjt.android.model.bean.response.AlbumsListBean;
import com.e3s3.smarttourismjt.android.model.bean.response.NewsImgListBean;

import java.util.ArrayList;

/**
 * 转换工具类
 */
public class ConvertHelp {

	/**
	 * 将新闻图集对象转换为图集对象
	 * 
	 * @param newsImgList
	 * @return
	 */
	public static ArrayList<AlbumImgBean> toAlbumImgList(
			ArrayList<NewsImgListBean> newsImgList) {
		// A null input list throws NullPointerException in the for-each loop, while an empty list
		// returns an empty list. Only the thumbnail URL is copied into the path.
		ArrayList<AlbumImgBean> albumImgBeans = new ArrayList<AlbumImgBean>();
		for (NewsImgListBean img : newsImgList) {
			AlbumImgBean imgBean = new AlbumImgBean();
			imgBean.setPath(img.getThumbUrl());
			albumImgBeans.add(imgBean);
		}
		return albumImgBeans;
	}

	/**
	 * 转换成图集对象
	 * 
	 * @param albumsListBeans
	 * @return
	 */
	public static ArrayList<AlbumImgBean> toAlbumImgBean(
			ArrayList<AlbumsListBean> albumsListBeans) {
		ArrayList<AlbumImgBean> albumImgBeans = new ArrayList<AlbumImgBean>();
		for (AlbumsListBean bean : albumsListBeans) {
			AlbumImgBean imgBean = new AlbumImgBean();
			imgBean.setPath(bean.getThumbUrl());
			albumImgBeans.add(imgBean);
		}
		return albumImgBeans;
	}

	/**
	 * 转换成图集对象
	 * 
	 * @param imgUrls
	 * @return
	 */
	public static ArrayList<AlbumImgBean> toAlbumImgBean(String[] imgUrls) {
		ArrayList<AlbumImgBean> albumImgBeans = new ArrayList<AlbumImgBean>();
		for (String url : imgUrls) {
			AlbumImgBean imgBean = new AlbumImgBean();
			imgBean.setPath(url);
			albumImgBeans.add(imgBean);
		}
		return albumImgBeans;
	}

	/**
	 * 转换成筛选对象
	 * 
	 * @param ids
	 *            id数组
	 * @param filters
	 *            筛选名称数组
	 * @return
	 */
	public static ArrayList<FilterBean> toFilterBeans(String[] ids,
			String[] filters) {
		ArrayList<FilterBean> filterBeans = new ArrayList<FilterBean>();
		// The loop runs over ids, so filters must be at least as long as ids. Any extra filter
		// names are ignored; for example, ids of length 2 and filters of length 3 give two beans.
		for (int i = 0; i < ids.length; i++) {
			FilterBean bean = new FilterBean();
			bean.setId(ids[i]);
			bean.setFilter(filters[i]);
			filterBeans.add(bean);
		}
		return filterBeans;
	}
}
