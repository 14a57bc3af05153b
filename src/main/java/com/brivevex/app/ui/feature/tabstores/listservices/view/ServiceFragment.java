/*
 * Shows the mall's services as a two-column grid and opens the right screen or app when one is
 * tapped. Loading starts from a launch argument, a swipe refresh, or the tab becoming visible with
 * an empty list; each path calls the presenter, which answers through onLoadServiceSuccess or
 * onLoadServiceFailed. The success path rebuilds one shared list from two sources: up to three
 * entries enabled in the cached mall config, then the server's services. It also stores the
 * display names of the config entries in preferences. The click handler matches a tapped title
 * against those stored names, so a load must succeed before those entries open their special
 * screens.
 */
package com.brivevex.app.ui.feature.tabstores.listservices.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.account.devicetoken.GsonHelper;

import com.brivevex.app.R;
import com.brivevex.app.common.utils.FenvalorManager;
import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.common.utils.GAManager;
import com.brivevex.app.common.utils.MallEvents;
import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.utils.TrackingScreen;
import com.brivevex.app.common.view.AnimUtils;
import com.brivevex.app.network.model.ApiErrorObj;
import com.brivevex.app.ui.base.BaseFragment;
import com.brivevex.app.ui.feature.bustracking.MapsActivity;
import com.brivevex.app.ui.feature.s0101_login.view.LoginActivity;
import com.brivevex.app.ui.feature.s0200_create_account.CreateAccountActivity;
import com.brivevex.app.ui.feature.s0200_create_account.DialogMemberShip;
import com.brivevex.app.ui.feature.screen_select_location.model.ConfigMallObj;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;
import com.brivevex.app.ui.feature.tabmore.lost_and_found.view.LostAndFoundActivity;
import com.brivevex.app.ui.feature.tabstores.listservices.object.ListServiceObj;
import com.brivevex.app.ui.feature.tabstores.listservices.object.ServiceObj;
import com.brivevex.app.ui.feature.tabstores.listservices.presenter.ServiceContract;
import com.brivevex.app.ui.feature.tabstores.listservices.presenter.ServicePresenter;
import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ServiceFragment extends BaseFragment implements ServiceContract.Service_View, ServiceListAdapter.RecyclerViewServiceClickListener, DialogMemberShip.IMemberShipConfirm {

	RecyclerView mRecyclerViewService;

	SwipeRefreshLayout mServiceSwipeRefreshLayout;

	private ServicePresenter mServicePresenter;
	/**
	 * The adapter is built with this exact list object, so every update clears or fills it in
	 * place and then notifies the adapter; assigning a new list here would leave the grid showing
	 * the old one.
	 */
	private List<ServiceObj> mServiceList = new ArrayList<>();

	private ServiceListAdapter mServiceListAdapter;
	/**
	 * Starts a full load and shows the progress dialog. The list is cleared in place because the
	 * adapter holds this same list object, and onLoadServiceSuccess rebuilds it in place.
	 */
	public void doloadData(){
		if (mServicePresenter==null)
			mServicePresenter = new ServicePresenter(this);
		if (mServiceList != null) {
			mServiceList.clear();
		} else {
			mServiceList = new ArrayList<>();
		}
		mServicePresenter.loadServices();
		DialogUtils.showProgress(requireActivity(), true);
	}
	@Override
	public int getLayoutResID() {
		return R.layout.fragment_service;
	}

	/**
	 * Builds the grid, wires swipe refresh and logs the screen view; it loads data at once only
	 * when the caller passed LOAD_ON_CREATE as true, otherwise it waits for setUserVisibleHint.
	 */
	@Override
	public void iniView(View v) {
		mRecyclerViewService = v.findViewById(R.id.rvService);
		mServiceSwipeRefreshLayout = v.findViewById(R.id.srl_service_list);
		setTextHeader(getString(R.string.tab_services));
		mServicePresenter = new ServicePresenter(this);
		mServiceListAdapter = new ServiceListAdapter(getActivity(), mServiceList, this);
		// Item changes never resize the RecyclerView itself, so layout can skip measuring it
		// again.
		mRecyclerViewService.setHasFixedSize(true);
		mRecyclerViewService.setLayoutManager(new GridLayoutManager(getActivity(), 2));
		mRecyclerViewService.setAdapter(mServiceListAdapter);
		AnimUtils.runLayoutAnimation(mRecyclerViewService, R.anim.layout_animation_from_bottom);
		registerViewService();
		FenvalorManager.trackScreenView(TrackingScreen.screenServices);
		// A missing bundle or a missing key counts as false, so no load starts here.
		if (getArguments() != null && getArguments().getBoolean("LOAD_ON_CREATE", false)) {
			doloadData();
		}

	}
	private void registerViewService() {
		mServiceSwipeRefreshLayout.setOnRefreshListener(this::reloadServices);
	}
	/**
	 * Clears and notifies before the request so the grid empties at once; the swipe spinner is
	 * stopped right away because the progress dialog shows the loading state instead.
	 */
	private void reloadServices() {
		DialogUtils.showProgress(requireActivity(), true);

		if (mServiceList != null) {
			mServiceList.clear();
		} else {
			mServiceList = new ArrayList<>();
		}

		mServiceListAdapter.notifyDataSetChanged();
		mServiceSwipeRefreshLayout.setRefreshing(false);
		mServicePresenter.loadServices();
	}
	@Override
	public void onLoadServiceSuccess(ListServiceObj listServiceObj) {
		try {
			// Cleared again here because a reload may have queued items since the first clear;
			// this keeps one load from stacking its entries on top of another's.
			DialogUtils.showProgress(requireActivity(), false);
			mServiceList.clear();
			Gson gson = new Gson();

			// Gson needs the full generic type to build a List of ConfigMallObj rather than a list
			// of raw maps.
			Type listType = new TypeToken<List<ConfigMallObj>>(){}.getType();

			String getConfigMall = SharedPreferencesUtil.getInstance().preferences.getString("mall_config", null);
			// Language lookup order is lang_code, then language_key, then the device language; for
			// example, with neither key stored and a device set to English, lang is "en" and the
			// English fields are used.
			String lang = SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) != null ? SharedPreferencesUtil.getInstance().preferences.getString("lang_code", null) : SharedPreferencesUtil.getInstance().preferences.getString("language_key", Locale.getDefault().getLanguage());

			// With no cached config, only the server's services are shown, and the stored names
			// from an earlier load stay as they were.
			if (getConfigMall != null) {
				List<ConfigMallObj> tutorials = gson.fromJson(getConfigMall, listType);

				// Each of the three loops adds at most one entry, because it breaks at the first
				// enabled match for its key; this fixes the order as ride booking, then lost and
				// found, then bus tracking, all before the server's services.
				for (ConfigMallObj configMallObj : tutorials) {
					if ("call_grab".equals(configMallObj.key) && configMallObj.status == 1) {
						if (lang.equalsIgnoreCase("vi")) {
							// The thumbnail is a path relative to a fixed base URL. The stored
							// name is the one the click handler later compares titles against, so
							// it must be the same language variant as the title shown.
							mServiceList.add(new ServiceObj(configMallObj.name, configMallObj.description, "https://api.mall-app.example/" + configMallObj.thumb));
							SharedPreferencesUtil.getInstance().putString("call_grab", configMallObj.name);
						} else {
							mServiceList.add(new ServiceObj(configMallObj.nameEn, configMallObj.descriptionEn, "https://api.mall-app.example/" + configMallObj.thumb));
							SharedPreferencesUtil.getInstance().putString("call_grab", configMallObj.nameEn);
						}
						break;
					}
				}
				for (ConfigMallObj configMallObj : tutorials) {
					if ("lost_and_found".equals(configMallObj.key) && configMallObj.status == 1) {
						if (lang.equalsIgnoreCase("vi")) {
							mServiceList.add(new ServiceObj(configMallObj.name, configMallObj.description, "https://api.mall-app.example/" + configMallObj.thumb));
							SharedPreferencesUtil.getInstance().putString("lost_and_found", configMallObj.name);
						} else {
							mServiceList.add(new ServiceObj(configMallObj.nameEn, configMallObj.descriptionEn, "https://api.mall-app.example/" + configMallObj.thumb));
							SharedPreferencesUtil.getInstance().putString("lost_and_found", configMallObj.nameEn);
						}
						break;
					}
				}
				for (ConfigMallObj configMallObj : tutorials) {
					if ("bustracking".equals(configMallObj.key) && configMallObj.status == 1) {
						if (lang.equalsIgnoreCase("vi")) {
							mServiceList.add(new ServiceObj(configMallObj.name, configMallObj.description, "https://api.mall-app.example/" + configMallObj.thumb));
							SharedPreferencesUtil.getInstance().putString("preference_bus_tracking", configMallObj.name);
						} else {
							mServiceList.add(new ServiceObj(configMallObj.nameEn, configMallObj.descriptionEn, "https://api.mall-app.example/" + configMallObj.thumb));
							SharedPreferencesUtil.getInstance().putString("preference_bus_tracking", configMallObj.nameEn);
						}
						break;
					}
				}
			}

			// A null response or a null inner list leaves only the config entries, which are still
			// shown.
			if (listServiceObj != null && listServiceObj.getServiceObjList() != null) {
				mServiceList.addAll(listServiceObj.getServiceObjList());
			}
			mServiceListAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			// Any exception, such as malformed cached JSON, is only printed, so the list may stay
			// partly built and the grid is not refreshed.
			e.printStackTrace();
		}
	}

	@Override
	public void onLoadServiceFailed(Object errordata) {
		// The progress dialog is closed even when the fragment is not added, as long as an
		// activity is still reachable.
		if (getActivity() != null)
			DialogUtils.showProgress(getActivity(), false);
		// Shown only while attached and when no other dialog is open. A failure while detached
		// shows nothing.
		if (isAdded() && errordata instanceof ApiErrorObj && !DialogUtils.isDialogShowing()) {
			ApiErrorObj apiErrorObj = (ApiErrorObj) errordata;

			// Status -2 gets the no-internet title; any other status gets the generic error title,
			// and both show the server's message.
			if (apiErrorObj.getStatus() == -2) {
				DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.no_internet), apiErrorObj.getMessage(), getString(R.string.dialog_ok), ServiceFragment::dismissDialog);
			} else {
				DialogUtils.showDialogWithTitle(getActivity(), getString(R.string.dialog_title_error), apiErrorObj.getMessage(), getString(R.string.dialog_ok), ServiceFragment::dismissAlertDialog);
			}
		}
	}

	/**
	 * Used as the dialog button callback; it only closes the dialog.
	 */
	public static void dismissDialog(DialogInterface dialog,int id){
		dialog.dismiss();
	}

	public static void dismissAlertDialog(DialogInterface dialog,int id){
		dialog.dismiss();
	}

	/**
	 * Special services are matched by title against names stored during the last successful load,
	 * in a fixed order: lost and found, bus tracking, ride booking. The first match wins, and any
	 * other title opens the detail screen by id.
	 */
	@Override
	public void recyclerViewServiceListClicked(View v, ServiceObj serviceObj) {
		new GAManager(getContext()).trackEvent(MallEvents.eventScreenServices);
		if (serviceObj.getTitle().equals(SharedPreferencesUtil.getInstance().preferences.getString("lost_and_found", null))) {
			String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
			// Without a stored access token, the membership dialog is shown, and its choice comes
			// back through gotoLogin or dosignUp.
			if (token == null) {
				DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
				dialogMemberShip.confirmListener = this;
				dialogMemberShip.show();
			} else {
				LostAndFoundActivity.startLostAndFoundActivity(getActivity());
			}
		}else if (serviceObj.getTitle().equals(SharedPreferencesUtil.getInstance().preferences.getString("preference_bus_tracking", null))) {
			String token = SharedPreferencesUtil.getInstance().preferences.getString("access_token", null);
			if (token == null) {
				DialogMemberShip dialogMemberShip = new DialogMemberShip(getActivity());
				dialogMemberShip.confirmListener = this;
				dialogMemberShip.show();
			} else {
				MapsActivity.startMapActivity(getActivity());
			}
		} else if (serviceObj.getTitle().equals(SharedPreferencesUtil.getInstance().preferences.getString("call_grab", null))) {
			FragmentActivity activity = requireActivity();
			String preference_MallData = SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", null);
			// The drop-off point is the selected mall, read from its cached JSON.
			MallData mallData = GsonHelper.fromJson(MallData.class, preference_MallData);

			// The deep link carries the mall's name as both address and keywords, plus its
			// coordinates, so the booking screen opens with the drop-off already filled in.
			String grabAppUri = "grab://open";
			Uri.Builder uribuilder = Uri.parse(grabAppUri).buildUpon();
			uribuilder.appendQueryParameter("screenType", "BOOKING");
			uribuilder.appendQueryParameter("dropOffAddress", mallData.getName());
			uribuilder.appendQueryParameter("dropOffKeywords", mallData.getName());
			uribuilder.appendQueryParameter("dropOffLatitude", mallData.latitude);
			uribuilder.appendQueryParameter("dropOffLongitude", mallData.longitude);
			Uri final_uri = uribuilder.build();
			grabAppUri = final_uri.toString();


			PackageManager pm = activity.getPackageManager();
			try {
				// getPackageInfo throws NameNotFoundException when the package is not installed,
				// and the catch below turns that into the web fallback.
				pm.getPackageInfo("com.grabtaxi.passenger", PackageManager.GET_ACTIVITIES);
				Uri uri = Uri.parse(grabAppUri);
				Intent i = new Intent(Intent.ACTION_VIEW);
				i.setData(uri);
				activity.startActivity(i);
			} catch (Exception ignored) {
				// Grab app not available: open the booking through the web link
				Uri.Builder uribuilderweb = Uri.parse("https://grab.onelink.me/2695613898?af_dp==grab://open").buildUpon();
				uribuilderweb.appendQueryParameter("screenType", "BOOKING");
				uribuilderweb.appendQueryParameter("dropOffAddress", mallData.getName());
				uribuilderweb.appendQueryParameter("dropOffKeywords", mallData.getName());
				uribuilderweb.appendQueryParameter("dropOffLatitude", mallData.latitude);
				uribuilderweb.appendQueryParameter("dropOffLongitude", mallData.longitude);
				Uri uri = uribuilderweb.build();
				String appLinkgrabuser = uri.toString();

				Intent launchIntent = new Intent(Intent.ACTION_VIEW);
				// The new-task flag lets the link open in a browser or another app's own task.
				launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				launchIntent.setData(Uri.parse(appLinkgrabuser));
				activity.startActivity(launchIntent);
			}
		} else {
			// Reached for every server-supplied service and for any title that matches none of the
			// stored names.
			ServiceDetailActivity.startServiceDetailActivity(getActivity(), serviceObj.getId());
		}
	}
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (isVisibleToUser) {
			// Loads only when the list is empty, so switching back to the tab does not fetch again
			// after a load has filled it.
			if (mServiceList.isEmpty()) {
				// Before iniView has run, the view and adapter are not ready, so the call is
				// ignored; the LOAD_ON_CREATE flag covers loading at creation.
				if (getView() == null)
					return;
				doloadData();
			}
		}
	}
	/**
	 * Membership dialog choice: the host activity is finished after login starts, so going back
	 * does not return to this screen.
	 */
	@Override
	public void gotoLogin() {
		Intent intent = new Intent();
		intent.setClass(getActivity(), LoginActivity.class);
		requireActivity().startActivity(intent);
		requireActivity().finish();
	}

	/**
	 * Unlike gotoLogin, sign-up leaves the host activity open, so going back returns here.
	 */
	@Override
	public void dosignUp() {
		Intent intent=new Intent();
		intent.setClass(getActivity(), CreateAccountActivity.class);
		requireActivity().startActivity(intent);
	}
}
