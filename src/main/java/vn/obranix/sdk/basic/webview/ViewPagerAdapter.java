/*
 * Feeds a ViewPager with one page per WebEntity in the list, all backed by a single CustomWebView
 * created in the constructor. Each instantiateItem call points that web view at the entry's URL,
 * adds its view at index 0 of the pager and returns that view as the page key; destroyItem removes
 * the key view again.
 */
package vn.obranix.sdk.basic.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private ArrayList<WebEntity> list;
    private CustomWebView webView;
    private View view;

    public ViewPagerAdapter(Context mContext, ArrayList<WebEntity> list) {
        this.list = list;
        webView = new CustomWebView(mContext);
    }

    @Override
    public void destroyItem(ViewGroup viewpager, int position, Object object) {
        ((ViewPager) viewpager).removeView((View) object);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        webView.setUrl(list.get(position).getUrl());
        this.view = webView.getView();
        ((ViewPager) view).addView(this.view, 0);
        return this.view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }
}
