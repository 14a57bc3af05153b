/*
 * Dialog where the user picks a start point and then an end point, each in a SpinnerTextView whose
 * SpinnerAdapter calls back into this dialog. Choosing a start point runs loadDepartTimes, which
 * fetches BusTime entries for that point from BusRouteRepository and fills the end list with each
 * point of each returned route, tagged with its route id. Choosing an end point runs
 * onRouteSelected, which copies that route id onto both points and records the start, end, route
 * and matching BusTime in selectedRoute. Both spinners start with empty lists, and the OK and
 * close buttons go to RouteSelectionClickListener with indices 0 and 1.
 */
package com.brivevex.app.ui.feature.bustracking.dialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.NetworkUtils;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.ui.feature.bustracking.MapsActivity;
import com.brivevex.app.ui.feature.bustracking.MapsFailureListener;
import com.brivevex.app.ui.feature.bustracking.custom.ShakeAnimator;
import com.brivevex.app.ui.feature.bustracking.custom.SpinnerAdapter;
import com.brivevex.app.ui.feature.bustracking.custom.SpinnerTextView;
import com.brivevex.app.ui.feature.bustracking.objects.BusSelectionCache;
import com.brivevex.app.ui.feature.bustracking.objects.BusTime;
import com.brivevex.app.ui.feature.bustracking.objects.RoutePoint;
import com.brivevex.app.ui.feature.bustracking.objects.SelectedRoute;
import com.brivevex.app.ui.feature.bustracking.service.BusRouteRepository;

import app.account.devicetoken.GsonHelper;

import lorsalia.listeners.RouteSelectionClickListener;

import java.util.ArrayList;
import java.util.List;

public class RouteSelectionDialog extends Dialog {

    public static final int DEFAULT_VALUE = 0;
    public MapsFailureListener presenter;
    public final BusRouteRepository repository = new BusRouteRepository();
    public final View rootView;
    public SpinnerTextView startLocationView, endLocationView;
    public RoutePoint selectedEndPoint = null, selectedStartPoint = null;
    public SpinnerAdapter endAdapter, startAdapter;
    /**
     * The last BusTime list returned for the chosen start point; onRouteSelected searches it by
     * route id.
     */
    public ArrayList busTimes = new ArrayList<>();
    /**
     * Filled step by step as points are chosen. It is final, so the same object is kept for the
     * dialog's whole life.
     */
    public final SelectedRoute selectedRoute = new SelectedRoute();

    /**
     * Runs a ShakeAnimator once over one second: each ValueAnimator child is set to no repeats
     * before the duration of the whole set is applied.
     */
    public static void shakeView(View view) {
        final long duration = 1000;
        ShakeAnimator shakeAnimator = new ShakeAnimator();
        shakeAnimator.prepare(view);
        final AnimatorSet animatorSet = shakeAnimator.animatorSet;
        for (Animator animator : animatorSet.getChildAnimations()) {
            if (animator instanceof ValueAnimator) {
                ValueAnimator valueAnimator = (ValueAnimator) animator;
                valueAnimator.setRepeatCount(0);
                valueAnimator.setRepeatMode(ValueAnimator.RESTART);
            }
        }
        animatorSet.setDuration(duration);
        animatorSet.start();
    }

    public RouteSelectionDialog(MapsActivity presenter) {
        super(presenter);
        // Both lists begin empty and must be filled before a spinner can open, since an empty list
        // does not open.
        List<RoutePoint> points = new ArrayList<>();
        rootView = View.inflate(getContext(), R.layout.dialog_route_selection, null);
        setContentView(rootView);
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window window = getWindow();
        if (null != window) {
            window.setBackgroundDrawable(null);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            TextView startLocationText = rootView.findViewById(R.id.txtStartLocation);
            // The labels come from HTML string resources, parsed in legacy mode so their simple
            // markup is rendered.
            startLocationText.setText(Html.fromHtml(getContext().getString(R.string.txt_start_location), Html.FROM_HTML_MODE_LEGACY));
            TextView endLocationText = rootView.findViewById(R.id.txtEndLocation);
            endLocationText.setText(Html.fromHtml(getContext().getString(R.string.txt_end_location), Html.FROM_HTML_MODE_LEGACY));

            startLocationView = rootView.findViewById(R.id.spinnerStartLocation);
            endLocationView = rootView.findViewById(R.id.spinnerEndLocation);

            endAdapter = new SpinnerAdapter(endLocationView);
            // dialog is set on both adapters so their row clicks can reach loadDepartTimes and
            // onRouteSelected.
            endAdapter.dialog = this;
            endAdapter.items.clear();
            endAdapter.items.addAll(points);
            endAdapter.notifyDataSetChanged();
            endLocationView.setAdapter(endAdapter);

            startAdapter = new SpinnerAdapter(startLocationView);
            startAdapter.items.clear();
            startAdapter.items.addAll(points);
            startAdapter.notifyDataSetChanged();
            startLocationView.setAdapter(startAdapter);
            startAdapter.dialog = this;

            rootView.findViewById(R.id.btnOkChangeRouteDialog).setOnClickListener(new RouteSelectionClickListener(this, 0));
            rootView.findViewById(R.id.btnDialogClose).setOnClickListener(new RouteSelectionClickListener(this, 1));
        }
    }

    public final void onRouteSelected(int position) {
        // An end choice is ignored while no start point is set, for example after a failed fetch
        // has cleared it.
        if (null == selectedStartPoint) return;
        // A position past the end of the list gives an empty RoutePoint instead of an exception.
        selectedEndPoint = endAdapter.items.size() > position ?
                (RoutePoint) endAdapter.items.get(position) : new RoutePoint();
        selectedStartPoint.setRouteId(selectedEndPoint.getRouteId());
        selectedEndPoint.setRouteId(selectedEndPoint.getRouteId());

        // The loop does not stop at a match, so when several BusTime entries share the route id
        // the last one is kept. With no match, the BusTime already in selectedRoute stays.
        for (int i = 0; i < busTimes.size(); i++) {
            if (((BusTime) busTimes.get(i)).getRouteId() == selectedEndPoint.getRouteId()) {
                selectedRoute.setBusTime((BusTime) busTimes.get(i));
            }
        }
        selectedRoute.setRoute(selectedEndPoint);

        selectedRoute.setStartLocation(selectedStartPoint);
        selectedRoute.setEndLocation(selectedEndPoint);
    }

    public final void loadDepartTimes(int position, boolean fromCache) {
        // When offline, an alert is shown and the selection state is left as it was.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            DialogUtils.showAlert(getContext(), getContext().getString(R.string.network_not_connected));
            return;
        }
        // A new start point clears the old end point before its routes are fetched.
        selectedEndPoint = null;

        selectedStartPoint = startAdapter.items.size() > position ?
                (RoutePoint) startAdapter.items.get(position) : new RoutePoint();
        if (null == selectedStartPoint) return;
        int id = selectedStartPoint.getId();
        repository.fetchPointTime(id, new BusRouteRepository.IGetBusDepartTime() {
            @Override
            public void onSuccess(ArrayList busTime) {
                busTimes = busTime;
                List<RoutePoint> endPoint = new ArrayList<>();
                // Each end point is tagged with its parent route's id, which is the link
                // onRouteSelected uses. For example, two routes with 3 and 2 points give 5 rows.
                for (BusTime time : (ArrayList<BusTime>) busTime) {
                    for (RoutePoint point : time.getPoints()) {
                        point.setRouteId(time.getRouteId());
                        endPoint.add(point);
                    }
                }
                if (null != endAdapter) {
                    // An empty result leaves the previous end list in place.
                    if (endPoint.size() > 0) {
                        endAdapter.items.clear();
                        endAdapter.items.addAll(endPoint);
                        endAdapter.notifyDataSetChanged();
                        endLocationView.adapter.notifyDataSetChanged();
                        // A fresh choice clears the shown end text, while a restore from cache
                        // keeps it.
                        if (!fromCache) {
                            endLocationView.setText("");
                        }
                        // The height is recomputed at once because the item count has changed.
                        endLocationView.dropDownWindow.setHeight(endLocationView.computeDropDownHeight());
                        // Any other status than 6 fixes the end point to the first one
                        if (selectedStartPoint.getStatus() != 6) {
                            endLocationView.selectItem(0, endPoint.get(0).getName());
                            // The single choice is selected, greyed and locked, so the user cannot
                            // open the list.
                            endLocationView.setTextColor(ContextCompat.getColor(endLocationView.getContext(), R.color.half_gray));
                            onRouteSelected(0);
                            endLocationView.setClickable(false);
                        } else {
                            if (endAdapter != null) {
                                if (fromCache) {
                                    // Restoring reuses the end-spinner key that SpinnerAdapter
                                    // writes. The saved row is highlighted only if it fits the new
                                    // list, but its title is always shown.
                                    String cache = SharedPreferencesUtil.getString(endLocationView.getContext(), "BUS_TRACKING_ROUTE", "");
                                    if (cache.length() > 0) {
                                        BusSelectionCache selection = GsonHelper.fromJson(BusSelectionCache.class, cache);
                                        String title = selection.getTitle();
                                        endLocationView.selectItem(selection.getPosition(), title);
                                    } else {
                                        // -1 clears the highlight so that no end row looks chosen.
                                        endAdapter.selectedPosition = -1;
                                    }
                                } else {
                                    endAdapter.selectedPosition = -1;
                                }
                            }
                            endLocationView.setTextColor(ContextCompat.getColor(endLocationView.getContext(), R.color.black));
                            endLocationView.setClickable(true);
                        }
                    }
                }

            }

            @Override
            public void onFailure() {
                // A failed fetch keeps the old end list but drops the start point.
                selectedStartPoint = null;
            }
        });
    }
}
