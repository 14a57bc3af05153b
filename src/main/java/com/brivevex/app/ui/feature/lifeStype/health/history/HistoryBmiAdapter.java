/*
 * Shows BMI history records as rows of score, weight and height, and update time. Rows are only
 * ever appended, through insertItems. Each bind picks one of four colours by BMI band to tint a
 * circle and formats numbers so that whole values drop their decimals. It also reformats the
 * server timestamp for display.
 */
package com.brivevex.app.ui.feature.lifeStype.health.history;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brivevex.app.R;
import com.brivevex.app.network.lifeStyle.model.BmiHistoryRes;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class HistoryBmiAdapter extends RecyclerView.Adapter {
  public final ArrayList items;
  public final BmiHistoryActivity activity;
  /**
   * One colour per band, in order: below 18.5, 18.5 to under 25, 25 to under 30, and 30 or more.
   */
  public final int[] barColors =
      new int[] {Color.parseColor("#186FC2"), Color.parseColor("#05B2BF"),
          Color.parseColor("#FFA940"), Color.parseColor("#FF4D4F")
      };

  public HistoryBmiAdapter(BmiHistoryActivity activity) {
    this.activity = activity;
    this.items = new ArrayList<>();

    new Random();
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    HistoryBmiAdapter.ColumnViewHolder viewHolder = (HistoryBmiAdapter.ColumnViewHolder) holder;
    BmiHistoryRes model = (BmiHistoryRes) this.items.get(position);

    viewHolder.bind(model);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    LayoutInflater inflater = LayoutInflater.from(parent.getContext());
    return new HistoryBmiAdapter.ColumnViewHolder(
        inflater.inflate(R.layout.item_bmi_history, parent, false));
  }

  /**
   * position must be the item count before adding; the activity passes getItemCount(), so the
   * notified range covers exactly the appended rows.
   */
  public void insertItems(List<BmiHistoryRes> items, int position) {
    this.items.addAll(items);
    this.notifyItemRangeInserted(position, items.size());
  }

  public class ColumnViewHolder extends RecyclerView.ViewHolder {
    public final TextView indexText;
    public final TextView weightHeightText;
    public final View circleView;
    public final TextView dateText;

    public ColumnViewHolder(View itemView) {
      super(itemView);

      this.indexText = itemView.findViewById(R.id.tvBmiIndex);
      this.weightHeightText = itemView.findViewById(R.id.tvWeightHeight);
      this.circleView = itemView.findViewById(R.id.circleView);
      this.dateText = itemView.findViewById(R.id.tvDate);
    }

    void bind(BmiHistoryRes res) {
      Drawable filledCircleDrawableCopy;
      float bmiScore = res.getScore();
      int color;
      //bmi score below 18.5
      if (bmiScore < 18.5f) {
        color = barColors[0];
      }
      //bmi score at 18.5 - 24.9
      else if (bmiScore >= 18.5f && bmiScore < 25.0f) {
        color = barColors[1];
      }
      //bmi score at 25.0 - 29.9
      else if (bmiScore >= 25.0f && bmiScore < 30.0f) {
        color = barColors[2];
      }
      //any other bmi score
      else {
        // Reached by scores of 30.0 and above.
        color = barColors[3];
      }
      Drawable filledCircleDrawable = activity.getDrawable(R.drawable.bg_circle_history);
      // mutate gives this row its own drawable state, so tinting it does not recolour other rows
      // that use the same resource.
      filledCircleDrawableCopy = filledCircleDrawable.mutate();
      filledCircleDrawableCopy.setTint(color);
      circleView.setBackground(filledCircleDrawableCopy);
      float bmiValue = res.getScore();
      String bmi = "";
      // Whole scores print without a decimal, so 22.0 shows as 22. Other scores get one place, so
      // 22.46 shows as 22.5, and commas from comma-decimal locales become dots.
      if (bmiValue - (int) bmiValue == 0) {
        bmi = String.valueOf((int) bmiValue);
      } else {
        bmi = new DecimalFormat("#0.#").format(bmiValue).replace(',', '.');
      }
      this.indexText.setText(bmi);
      // Weight follows the same rule with up to two places: 65.25 shows as 65.25 and 65.0 as 65.
      String weightHeight = res.getWeight() - (int) res.getWeight() == 0 ?  String.valueOf((int) res.getWeight())+"kg, ":
              new DecimalFormat("#0.##").format(res.getWeight()).replace(',', '.')+"kg, ";
      // Height is scaled by 0.01 for the metre suffix, so 170 gives 1.7m, printed with up to two
      // places.
      float height = res.height * 0.01f;
      weightHeight = weightHeight+= height - (int) height == 0 ?  String.valueOf((int) height)+"m":
              new DecimalFormat("#0.##").format(height).replace(',', '.')+"m";
      this.weightHeightText.setText(weightHeight);
      String updatedAt = res.getUpdated_at();
      // The input pattern is year-month-day with seconds; the output shows hours and minutes, then
      // day/month.
      DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
      DateFormat outputFormat = new SimpleDateFormat("HH:mm dd/MM");
      Date parsedDate;
      try {
        parsedDate = inputFormat.parse(updatedAt);
      } catch (ParseException e) {
        // A timestamp that cannot be parsed falls back to the current time, so the row still shows
        // a date.
        parsedDate = new Date();
        e.printStackTrace();
      }
      String date = outputFormat.format(parsedDate);
      this.dateText.setText(date);

    }
  }
}
