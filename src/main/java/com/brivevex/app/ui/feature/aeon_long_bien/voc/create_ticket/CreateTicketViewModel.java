package com.brivevex.app.ui.feature.aeon_long_bien.voc.create_ticket;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.network.longbien.models.VocTicket;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.home.TicketValidation;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.common.view.LocaleManager;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.feature.aeon_long_bien.voc.home.HomeVOCInteractor;
import com.brivevex.app.ui.feature.screen_select_location.model.MallData;

import app.account.devicetoken.GsonHelper;

/**
 * Screen state for creating a ticket. Login state, selected mall, locale and device token are read
 * once here, so preference changes made later are not seen by an existing instance.
 */
public class CreateTicketViewModel extends BaseViewModel {
    public final HomeVOCInteractor interactor; // Sử dụng lớp tương tác cho logic nghiệp vụ.

    // Token thiết bị dạng chuỗi
    public final String fcmToken;
    // ID của Mall đang chọn
    public final int mallId;
    public final String extraParam;

    // === Tầng LiveData (Dữ liệu quan sát được) ===
    public final MutableLiveData<TicketValidation> validation = new MutableLiveData<>();
    /**
     * True when no "access_token" is stored, so the value means logged out, not logged in.
     */
    public final MutableLiveData<Boolean> showUserInfo = new MutableLiveData<>();
    public final MutableLiveData<VocTicket> createdTicket = new MutableLiveData<>();

    public CreateTicketViewModel() {
        // Khởi tạo trạng thái đăng nhập
        showUserInfo.setValue(SharedPreferencesUtil.getInstance().preferences.getString("access_token", null) == null);

        // Lấy thông tin Mall ID từ Local Storage
        MallData mallData = GsonHelper.fromJson(MallData.class,
                SharedPreferencesUtil.getInstance().preferences.getString("selected_mall", ""));
        // The mall id is copied once; a later change to "selected_mall" does not update it.
        this.mallId = mallData.id;

        // Lấy thông tin thiết bị và ngôn ngữ từ cấu hình ứng dụng
        this.extraParam = LocaleManager.getInstance().getSavedLanguage();
        // A missing device token falls back to an empty string rather than null.
        String token = SharedPreferencesUtil.getInstance().preferences.getString("devices_token", "");
        this.fcmToken = token;

        this.interactor = new HomeVOCInteractor(); // Khởi tạo Interactor.
    }
}
