/*
 * Screen that draws a BMI chart from values built in code. onCreate sets up the toolbar with an up
 * button and gives the same seven columns and six ruler values to both ChartBMIView and
 * ColumnChartView. It then fills a history list with default-constructed BMI objects and shows
 * them through BmiHistoryAdapter. Nothing is loaded from the network or storage.
 */
package com.brivevex.app.ui.feature.lifeStype.health.chart;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import app.exchange.coin.ViewClickListener;

import com.brivevex.app.R;
import com.brivevex.app.ui.feature.lifeStype.custom.chartView.ColumnChartView;
import com.brivevex.app.ui.feature.lifeStype.health.adapter.BmiHistoryAdapter;
import com.brivevex.app.ui.feature.lifeStype.health.models.BMI;
import com.brivevex.app.ui.feature.lifeStype.health.models.Column;

import java.util.ArrayList;

public class ChartBMIActivity extends AppCompatActivity {
    BmiHistoryAdapter bmiHistoryAdapter;
    ChartBMIView chartBMIView;
    ArrayList<BMI> history;
    ArrayList<Column> columns;
    ArrayList<Integer> indexes;
    RecyclerView rvHistory;

    /**
     * Static entry point that forwards a navigation click to navigateBack, which behaves like the
     * system back button.
     */
    public static void onNavigationClick(ChartBMIActivity activity, View view) {
        activity.navigateBack(view);
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chart_bmiactivity);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 8));
        chartBMIView = findViewById(R.id.chart_bmi_View);
        ColumnChartView columnChartView = findViewById(R.id.columnChartView);
        columns = new ArrayList<>();
        indexes = new ArrayList<>();
        // Each column is a value, a colour resource and a label; the largest value, 2500, stays
        // under the top ruler value of 4000.
        columns.add(new Column(2500f, R.color.green, "2"));
        columns.add(new Column(1028f, R.color.red, "3"));
        columns.add(new Column(199f, R.color.green, "4"));
        columns.add(new Column(397f, R.color.yellow, "5"));
        columns.add(new Column(486f, R.color.green, "6"));
        columns.add(new Column(1085f, R.color.yellow, "7"));
        columns.add(new Column(500f, R.color.red, "CN"));
        chartBMIView.setColumns(columns);
        // ChartBMIView takes its step from the first two values, so 0 then 800 gives 800.
        indexes.add(0);
        indexes.add(800);
        indexes.add(1600);
        indexes.add(2400);
        indexes.add(3200);
        indexes.add(4000);
        chartBMIView.setIndexes(indexes);
        columnChartView.setData(indexes, columns, 0);

        history = new ArrayList<>();
        // Counting from 32 down to -4 in steps of 4 runs ten times, so the list gets ten
        // default-constructed BMI entries.
        for(int i = 32;i>=-4;i-=4) {
            BMI bmi = new BMI();
            history.add(bmi);
        }

        bmiHistoryAdapter = new BmiHistoryAdapter(this);
        rvHistory = findViewById(R.id.rvHistory);
        rvHistory.setAdapter(bmiHistoryAdapter);
        // The items are assigned after the adapter is attached, so notifyDataSetChanged is needed
        // for the list to draw them.
        bmiHistoryAdapter.items = history;
        bmiHistoryAdapter.notifyDataSetChanged();
    }
}
