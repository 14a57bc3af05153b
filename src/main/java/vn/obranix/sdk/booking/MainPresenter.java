/*
 * Turns the launch Bundle into a BookingRequest plus shared provider settings, then picks which
 * screen the view opens. getPartner fills the bookingRequest field, may switch the app language
 * and server environment, and passes the navigation data to navRedirect. navRedirect reads that
 * same field, so it only runs after getPartner has created it; destroyView sets the field back to
 * null. cssLoader and getDummy read JSON from assets on LazyAsyncTask and return the parsed result
 * on its post-execute callback. broadcastPayment posts payment results on the default EventBus.
 * Every view callback is guarded by isLife().
 */
package vn.obranix.sdk.booking;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import vn.obranix.sdk.R;
import vn.obranix.sdk.basic.BasicProvider;
import vn.obranix.sdk.basic.base.BasePresenter;
import vn.obranix.sdk.basic.other.DebugLog;
import vn.obranix.sdk.basic.service.LazyAsyncTask;
import vn.obranix.sdk.basic.utils.ParserUtil;
import vn.obranix.sdk.basic.utils.StorageUtil;
import vn.obranix.sdk.booking.entity.CssTheme;
import vn.obranix.sdk.booking.entity.PartnerInfo;
import vn.obranix.sdk.booking.entity.PrimaryHub;
import vn.obranix.sdk.booking.eventbus.PaymentBus;
import vn.obranix.sdk.booking.service.request.BookingRequest;

class MainPresenter extends BasePresenter<IMain.View> implements IMain.Presenter {

    /**
     * Created fresh on each getPartner call and read by navRedirect for the phones it forwards and
     * for the dashboard request; null before getPartner and after destroyView.
     */
    private BookingRequest bookingRequest;

    public MainPresenter(IMain.View view, FragmentManager fragmentManager) {
        super(view, fragmentManager);
    }

    @Override
    public void getConfigByApiKey(String apiKey) {
    }

    /**
     * Drops the request so a destroyed presenter holds no booking data.
     */
    @Override
    public void destroyView() {
        super.destroyView();
        bookingRequest = null;
    }

    /**
     * Each optional key is copied only when present, so a missing key leaves that BookingRequest
     * property unset rather than overwriting it with null.
     */
    @Override
    public void getPartner(Bundle params, Context context) {
        boolean alphaEnvironment = false;
        bookingRequest = new BookingRequest();

        // The API key goes to the process-wide BasicProvider, not the request, so every later use
        // of PartnerKey sees it, including the getConfigByApiKey call at the end.
        if (params.containsKey("api_key")) {
            BasicProvider.getInstance().PartnerKey = params.getString("api_key");
        }

        if (params.containsKey("partner_name")) {
            final String temp = params.getString("partner_name");
            bookingRequest.setPartnerName(temp);
        }

        if (params.containsKey("partner_phone")) {
            final String temp = params.getString("partner_phone");
            bookingRequest.setPartnerPhone(temp);
        }

        if (params.containsKey("receiver_email")) {
            final String temp = params.getString("receiver_email");
            bookingRequest.setConsigneeEmail(temp);
        }

        if (params.containsKey("receiver_phone")) {
            final String temp = params.getString("receiver_phone");
            bookingRequest.setConsigneePhone(temp);
        }

        if (params.containsKey("receiver_name")) {
            final String temp = params.getString("receiver_name");
            bookingRequest.setConsigneeName(temp);
        }

        // Runs before navRedirect, so messages looked up afterwards through these Resources use
        // the requested language.
        if (params.containsKey("language")) {
            configLanguage(context, params.getString("language"));
        }

        if (params.containsKey("extra_params")) {
            final String temp = params.getString("extra_params");
            bookingRequest.setExtraParams(temp);
        }

        // These stay null, or an absent navigation, when their keys are missing; navRedirect
        // handles each of those cases.
        String warningMessage = null;
        double[] coordinate = null;
        String waybill = null;
        int[] menuId = null;

        if (params.containsKey("lat_lng")) {
            coordinate = params.getDoubleArray("lat_lng");
        }

        if (params.containsKey("navigation")) {
            menuId = params.getIntArray("navigation");
        }

        if (params.containsKey("warning_msg")) {
            warningMessage = params.getString("warning_msg");
        }

        if (params.containsKey("waybill")) {
            waybill = params.getString("waybill");
        }

        // The environment is switched only when the flag is present and true; in every other case
        // alphaEnvironment stays false, and that value goes to the dashboard.
        if (params.containsKey("alpha_environment")) {
            alphaEnvironment = params.getBoolean("alpha_environment");
            if (alphaEnvironment) {
                // Reconfigures the shared provider with the alternate server, socket and key
                // strings. It happens before navRedirect, so the next screen already uses the
                // switched settings.
                BasicProvider.getInstance().refreshEnvironment(getString(R.string.ilogic_server_switch), getString(R.string.ilogic_socket_switch), getString(R.string.ilogic_momo_key_switch), 2);
            }
        }

        // The screen decision comes first, then the partner key stored above is passed to the
        // config lookup.
        navRedirect(waybill, coordinate, warningMessage, alphaEnvironment, menuId);
        getConfigByApiKey(BasicProvider.getInstance().PartnerKey);
    }

    /**
     * Changes both the JVM default Locale and the locale in this context's Resources
     * configuration, so Locale-based formatting and resource lookups through these Resources both
     * follow languageCode.
     */
    private void configLanguage(Context context, String languageCode) {
        Resources res = context.getResources();
        Configuration conf = res.getConfiguration();
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        conf.locale = locale;
        res.updateConfiguration(conf, res.getDisplayMetrics());
    }

    /**
     * Loads dummies/dummy.json from assets in the background and looks for the partner whose API
     * key equals apiKey.
     */
    private void getDummy(final String apiKey) {
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<String, PartnerInfo>() {
            @Override
            public PartnerInfo doInBackground(String arg) {
                String json = StorageUtil.getInstance().readFileFromAssets(baseContext(), arg);
                List<PartnerInfo> partnerInfos = ParserUtil.getInstance().parseJsonToList(json, PartnerInfo[].class);
                PartnerInfo info = new PartnerInfo();
                // Returns the first match. If no entry matches, an empty PartnerInfo is returned,
                // never null.
                for (PartnerInfo partnerInfo : partnerInfos) {
                    if (partnerInfo.getApiKey().equals(apiKey)) {
                        PrimaryHub hub = partnerInfo.getHubInfo();
                        if (hub == null) {
                            hub = new PrimaryHub();
                        }

                        // An empty hub code sets an error message on the hub. Otherwise the hub
                        // name is built from the code, e.g. code "A1" gives "A1 iLogic Box".
                        final String code = hub.getCode();
                        if (TextUtils.isEmpty(code)) {
                            hub.setMessage(getString(R.string.il_txt_020));
                        } else {
                            hub.setName(code + " iLogic Box");
                        }
                        return partnerInfo;
                    }
                }
                return info;
            }

            @Override
            public void onPostExecute(PartnerInfo o) {
                if (o != null) {
                    if (isLife()) {
                    }
                } else {
                    if (isLife()) {
                        getListener().showMessage(getString(R.string.il_txt_027));
                    }
                }

                // The loading indicator is hidden in every outcome, as long as the view is still
                // alive.
                if (isLife()) {
                    getListener().hideLoading();
                }
            }
        }, "dummies/dummy.json");
    }

    /**
     * Picks the screen from the distinct-id sum. Example: navigation {1,2,2} gives distinct {1,2}
     * and a sum of 3, which opens the dashboard with 3. {1,1} gives a sum of 1, which opens the
     * detail screen. No navigation, an empty array, or ids summing to 0 or less show the "please
     * set navigation" message.
     */
    private void navRedirect(String waybill, double[] coordinate, String warningMessage, boolean alphaEnvironment, int... menuId) {
        int totalMenu = 0;
        if (menuId != null) {
            totalMenu = menuId.length;
        }

        // The navigation value is the sum of the distinct menu ids
        if (totalMenu > 0) {
            // removeDuplicate reorders the array from the Bundle in place and returns a trimmed
            // copy.
            int[] menuIds = removeDuplicate(menuId);
            totalMenu = 0;
            for (int id : menuIds) {
                totalMenu += id;
            }
        }

        if (isLife()) {
            if (totalMenu > 0) {
                // A sum of exactly 1 needs a waybill. A null or empty waybill reports not-found
                // instead of opening the detail screen.
                if (1 == totalMenu) {
                    if (!TextUtils.isEmpty(waybill)) {
                        getListener().onNavigationDetail(waybill, bookingRequest.getPartnerPhone(), bookingRequest.getConsigneePhone());
                    } else {
                        getListener().onNotFound(getString(R.string.ECI_11));
                    }
                } else {
                    getListener().onDashBoard(totalMenu, coordinate, bookingRequest, warningMessage, alphaEnvironment);
                }
            } else {
                getListener().showMessage(getString(R.string.il_txt_please_set_navigation));
            }
        }
    }

    /**
     * Removes duplicates in place by overwriting each repeat with the current last element and
     * shrinking end. j is stepped back so the moved element is compared too. Example: {2,1,2,1}:
     * the 2 at index 2 is replaced by 1 (end=3), and that 1 then matches index 1 (end=2), giving
     * {2,1}. Order is not kept in general.
     */
    private int[] removeDuplicate(int[] arr) {
        int end = arr.length;
        for (int i = 0; i < end; i++) {
            for (int j = i + 1; j < end; j++) {
                if (arr[i] == arr[j]) {
                    arr[j] = arr[end - 1];
                    end--;
                    j--;
                }
            }
        }

        // Only the first end slots hold the distinct values; the rest of the array is leftover.
        return Arrays.copyOf(arr, end);
    }

    @Override
    public void cssLoader() {
        LazyAsyncTask.getInstance().execute(new LazyAsyncTask.TaskListener<String, CssTheme>() {
            @Override
            public CssTheme doInBackground(String arg) {
                String json = StorageUtil.getInstance().readFileFromAssets(baseContext(), arg);
                return ParserUtil.getInstance().parseJsonToObject(json, CssTheme.class);
            }

            @Override
            public void onPostExecute(CssTheme o) {
                if (isLife()) {
                    getListener().onCssLoader(o);
                }
            }
        }, "ilogic_css.json");
    }

    @Override
    public void broadcastPayment(Bundle extra) {
        PaymentBus paymentBus = null;
        String errorSms = null;
        if (extra != null) {
            paymentBus = new PaymentBus();
            if (extra.containsKey("trans_id")) {
                paymentBus.setTransId(extra.getLong("trans_id"));
            }

            if (extra.containsKey("balance")) {
                paymentBus.setAmount(extra.getLong("balance"));
            }

            if (extra.containsKey("error_sms")) {
                errorSms = extra.getString("error_sms");
            }
        }

        // A non-empty error_sms is shown as a toast and stops the method, so no payment event is
        // posted even when extras held transaction data.
        if (!TextUtils.isEmpty(errorSms)) {
            DebugLog.showToast(baseContext(), errorSms);
            return;
        }

        if (paymentBus != null) {
            EventBus.getDefault().post(paymentBus);
        }
    }
}
