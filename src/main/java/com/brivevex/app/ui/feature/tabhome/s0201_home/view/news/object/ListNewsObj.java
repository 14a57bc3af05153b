package com.brivevex.app.ui.feature.tabhome.s0201_home.view.news.object;

import ef.a_2;
import ef.c_2;

import java.util.List;

/**
 * One page of news items; NewsFragment treats a null list as no data.
 */
public class ListNewsObj {

	@c_2("list")
	@a_2
	private List<NewsObj> newsObjList = null;

	public List<NewsObj> getNewsObjList() {
		return newsObjList;
	}

	public void setNewsObjList(List<NewsObj> newsObjList) {
		this.newsObjList = newsObjList;
	}

}
