/*
 * Gson model for one page of news: the JSON "list" array maps to newsObjList, which stays null
 * when the key is absent, so callers must check it.
 */
package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListNewsObj {

	@SerializedName("list")
	@Expose
	private List<NewsObj> newsObjList = null;

	public List<NewsObj> getNewsObjList() {
		return newsObjList;
	}

	public void setNewsObjList(List<NewsObj> newsObjList) {
		this.newsObjList = newsObjList;
	}

}
