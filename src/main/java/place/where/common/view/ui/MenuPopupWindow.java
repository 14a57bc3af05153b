/*
 * A drop-down menu popup inflated from dialog_fragment_menu, with account, setting and help views
 * and a RecyclerView of menu items. The constructor finds the views, attaches a PopupMenuAdapter
 * and sets click handlers. newInstance then supplies the context, parent view and both listeners.
 * Indoor items are built from parallel arrays in Constants on the first onIndoorDataFound call and
 * given to the adapter. onEnterExternalMode hides the list. showPopupBelowAnchorView shows the
 * window under an anchor after a short delay posted on the parent view.
 */
package place.where.common.view.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import place.where.aeon.R;
import place.where.common.app.ApplicationLoader;
import place.where.common.domainmodels.PopupMenuItem;
import place.where.common.utils.Constants;
import place.where.common.utils.Log;
import place.where.common.view.adapters.PopupMenuAdapter;

public class MenuPopupWindow extends PopupWindow {

    private static final String TAG = "MenuPopupWindow";
    public Drawable mBackground;
    public Context mContext;
    public View mViewParent;
    private View mViewAccount, mViewSetting, mViewHelp;
    private TextView mTvwUserName;
    private RecyclerView mRecyclerMenu;
    private PopupMenuAdapter popupMenuAdapter;
    private final View mViewContent;
    private MenuPopupClickListener mMenuPopupClickListener;
    private PopupMenuAdapter.MenuItemClick mMenuItemClick;
    private List<PopupMenuItem> indoorMenuItemList, outdoorMenuItemList;
    /**
     * These flags stop the indoor and outdoor lists from being rebuilt on every request.
     */
    private boolean isIndoorMenuInitialized, isOutdoorMenuInitialized;

    public MenuPopupWindow(View contentView) {
        super(contentView);
        mViewContent = initControl();
    }

    /**
     * This runs inside the constructor, before newInstance assigns mContext and the listeners, so
     * any code here that reads those fields sees null. The click handlers only read them later,
     * when clicked.
     */
    private View initControl() {
        View view = getContentView();
        mRecyclerMenu = view.findViewById(R.ViewIds.menu_recycler_view);
        mViewSetting = view.findViewById(R.ViewIds.menu_home_setting);
        mViewHelp = view.findViewById(R.ViewIds.menu_home_help);
        mViewAccount = view.findViewById(R.ViewIds.setting_header);
        mTvwUserName = view.findViewById(R.ViewIds.menu_home_user_name);
        setupRecyclerView();
        setupSettingView();
        setupHelpView();
        setupAccView();
        return view;
    }

    /**
     * Builds one item per IndoorMenuType constant. It reads MenuPOITypes and IndoorMenuResourceIDs
     * at the same index, so both arrays need at least as many entries as the enum has values, or
     * it throws ArrayIndexOutOfBoundsException. Each POI type needs an entry in TYPE_NAME_MAP for
     * its name. mContext must be set, so this can only run after newInstance.
     */
    private void initIndoorMenuData() {
        isIndoorMenuInitialized = true;

        indoorMenuItemList = new ArrayList<>();
        // The adapter gets the item click callback each time a list is built, so newInstance must
        // have stored it first.
        popupMenuAdapter.setMenuItemClick(mMenuItemClick);
        int menuSize = Constants.IndoorMenuType.values().length;
        for (int i = 0; i < menuSize; i ++) {
            PopupMenuItem item = new PopupMenuItem();
            String menuPOIType = Constants.MenuPOITypes[i];
            Log.i(TAG, "menuPOIType " + menuPOIType);
            item.setName(mContext.getString(Constants.POI_TYPE_NAME.TYPE_NAME_MAP.get(menuPOIType)));
            item.setIndoorMenu(true);
            item.setIconResourceId(Constants.IndoorMenuResourceIDs[i]);
            item.setIndoorMenuType(menuPOIType);
            indoorMenuItemList.add(item);
        }
    }

    /**
     * Follows the same pattern as the indoor list. The count comes from VenueResourceIDs, and
     * MenuVenueTypes is read at the same index, so it must be at least as long.
     */
    private void initOutdoorMenuData() {
        isOutdoorMenuInitialized = true;

        outdoorMenuItemList = new ArrayList<>();
        popupMenuAdapter.setMenuItemClick(mMenuItemClick);
        int menuSize = Constants.VenueResourceIDs.length;
        for (int i = 0; i < menuSize; i++) {
            PopupMenuItem item = new PopupMenuItem();
            item.setIconResourceId(Constants.VenueResourceIDs[i]);
            item.setIndoorMenu(false);
            item.setOutdoorMenuType(Constants.MenuVenueTypes[i]);
            item.setName(mContext.getString(Constants.VENUE_TYPE_NAME.TYPE_NAME_MAP.get(item.getOutdoorMenuType())));
            outdoorMenuItemList.add(item);
        }
    }

    /**
     * The application context is cast to ApplicationLoader, which throws ClassCastException if the
     * app uses another Application class. Fields are assigned here after the constructor has
     * already wired the views.
     */
    public static MenuPopupWindow newInstance(Context context, View parentView, PopupMenuAdapter.MenuItemClick menuItemClick, MenuPopupClickListener menuPopupClickListener) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.dialog_fragment_menu, null);
        MenuPopupWindow menuPopupWindow = new MenuPopupWindow(layoutView);
        menuPopupWindow.mContext = context;
        menuPopupWindow.mViewParent = parentView;
        menuPopupWindow.mMenuItemClick = menuItemClick;
        menuPopupWindow.mMenuPopupClickListener = menuPopupClickListener;
        final ApplicationLoader applicationLoader = (ApplicationLoader) context.getApplicationContext();
        int widthPixels = applicationLoader.getWidthPixels();
        menuPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
        menuPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        menuPopupWindow.setFocusable(true);
        menuPopupWindow.setOutsideTouchable(true);
        // Loads a color resource as a Drawable through the deprecated getDrawable(int), which
        // applies no theme.
        menuPopupWindow.mBackground = context.getResources().getDrawable(R.color.torrevia_light_gray);
        menuPopupWindow.setBackgroundDrawable(menuPopupWindow.mBackground);
        return menuPopupWindow;
    }

    /**
     * The account header and the setting view both report onSettingClick. Unlike the indoor popup,
     * these handlers do not dismiss the window.
     */
    private void setupAccView() {
        mViewAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMenuPopupClickListener.onSettingClick();
            }
        });
    }

    private void setupHelpView() {
        mViewHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMenuPopupClickListener.onHelpClick();
            }
        });
    }

    /**
     * The adapter is created only once, here. Later calls only replace its item list.
     */
    private void setupRecyclerView() {
        popupMenuAdapter = new PopupMenuAdapter();
        mRecyclerMenu.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerMenu.setAdapter(popupMenuAdapter);
    }

    private void setupSettingView() {
        mViewSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mMenuPopupClickListener.onSettingClick();
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * Only the list is hidden, and the adapter data is left as it is, so the header, setting and
     * help views stay and onIndoorDataFound can show the list again.
     */
    public void onEnterExternalMode() {
        mRecyclerMenu.setVisibility(View.GONE);
    }

    /**
     * Shows the menu list, building the indoor menu items on first use.
     */
    public void onIndoorDataFound() {
        mRecyclerMenu.setVisibility(View.VISIBLE);
        if (!isIndoorMenuInitialized) initIndoorMenuData();
        // The same list instance is passed on every call after the first build.
        popupMenuAdapter.setPopupMenuItem(indoorMenuItemList);
    }

    /**
     * Runs the default build, which sets the flag and the adapter callback, and then replaces the
     * list with the caller's. A later onIndoorDataFound shows the supplied list without rebuilding
     * it. mContext must already be set, because the default build reads it.
     */
    public void setIndoorMenuItemList(List<PopupMenuItem> indoorMenuItemList) {
        initIndoorMenuData();
        this.indoorMenuItemList = indoorMenuItemList;
    }

    public void showPopupBelowAnchorView(final View anchorView) {
        setContentView(mViewContent);
        // The 10 ms post on the parent lets it be attached and laid out before showAsDropDown
        // needs its window.
        mViewParent.postDelayed(new Runnable() {
            @Override
            public void run() {
                int p[] = new int[2];
                mViewParent.getLocationOnScreen(p);

                // Logs the parent's vertical position on screen.
                Log.i(TAG, "y = " + p[1]);
                showAsDropDown(anchorView);
            }
        }, 10);

    }

    /**
     * Callbacks for the setting, account and help views. They are called without dismissing the
     * popup.
     */
    public interface MenuPopupClickListener {

        void onSettingClick();

        void onHelpClick();
    }

}
