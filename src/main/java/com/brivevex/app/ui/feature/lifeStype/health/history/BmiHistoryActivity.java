/*
 * Screen listing BMI history alongside a chart. onCreate logs a screen event, wires the back
 * button and an end-of-list scroll listener, sets up the list, and then observes the view model.
 * The loading flag toggles the no-data and category views, and each new page is appended to the
 * adapter. Refresh and action events go to BmiHistoryObserver. setHistoryList fills the chart only
 * once, from the first non-empty list it receives.
 */
package com.brivevex.app.ui.feature.lifeStype.health.history;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.databinding.ActivityBmiHistoryBinding;
import com.brivevex.app.network.lifeStyle.model.BmiHistoryRes;
import com.brivevex.app.ui.base.mvvm.BaseMVVMActivity;

import java.util.ArrayList;
import java.util.List;

public class BmiHistoryActivity
    extends BaseMVVMActivity<ActivityBmiHistoryBinding, BmiHistoryViewmodel> {

  HistoryBmiAdapter historyBmiAdapter;

  @Override
  public int getContentView() {
    return R.layout.activity_bmi_history;
  }

  @Override
  public Class<BmiHistoryViewmodel> modelClass() {
    return BmiHistoryViewmodel.class;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    new GAManager(getApplicationContext())
            .trackEvent(MallEvents.eventScreenHistoryBmi);

    initEvent();
    setUpRvHistory();
    getData();
  }

  private void initEvent(){
    //set Toolbar onClick Event
    binding.toolbarLifeStyle.setOnClickBackListener(view -> finish());
    binding.rvHistory.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Stops unless the last visible row is within three of the end; with 14 items and last
        // visible position 11, 14 > 14 is false, so it carries on.
        if (recyclerView.getAdapter().getItemCount() > manager.findLastVisibleItemPosition() + 3) return;
        if (!viewModel.loadingMore) {
          viewModel.loadingMore = true;
          viewModel.loadNextPage();
          Log.d("devtag", "end history BMI");
        }
      }
    });
  }

  private void setUpRvHistory() {
    historyBmiAdapter = new HistoryBmiAdapter(this);
    binding.rvHistory.setHasFixedSize(true);
    binding.rvHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL,false));
    binding.rvHistory.setAdapter(historyBmiAdapter);
  }

  private void getData(){
    // While loading, both no-data layouts show and the category view hides; the reverse happens
    // once loading ends.
    viewModel.isLoading.observe(this, (isLoading) -> {
      if (isLoading){
        binding.layoutNoDataRv.setVisibility(View.VISIBLE);
        binding.layoutNoData.setVisibility(View.VISIBLE);
        binding.categoryBMI.setVisibility(View.GONE);
      }else {
        binding.layoutNoDataRv.setVisibility(View.GONE);
        binding.layoutNoData.setVisibility(View.GONE);
        binding.categoryBMI.setVisibility(View.VISIBLE);
      }
    });

    viewModel.refreshEvents.observe(this, new BmiHistoryObserver(this, 1));

    viewModel.historyList.observe(this,list -> {
      // Each delivered page clears loadingMore and is appended at the current end, so the inserted
      // range starts after the existing rows.
      viewModel.loadingMore = false;
      historyBmiAdapter.insertItems(list,historyBmiAdapter.getItemCount());
    });

    viewModel.actionEvents.observe(this ,new BmiHistoryObserver(this,0));
  }

  public static void onBmiAction(BmiHistoryActivity activity ,actionHistoryBmi action){
  }

  public static void setHistoryList(BmiHistoryActivity activity,
      List<BmiHistoryRes> listHistory) {
    // Ignores null and leaves the chart alone once it already holds history, so later pages do not
    // replace the first set.
    if(listHistory == null  || (activity.binding.chartHistoryBMI.getListHistory() != null && activity.binding.chartHistoryBMI.getListHistory().size() > 0)) return;
    ArrayList<BmiHistoryRes> listRes = new ArrayList<>();
    // The chart gets its own ArrayList, so later additions to the incoming list do not reach it.
    listRes.addAll(listHistory);
    activity.binding.chartHistoryBMI.setListHistory(listRes);
  }
}
