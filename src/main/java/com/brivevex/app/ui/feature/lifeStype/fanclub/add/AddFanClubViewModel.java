/*
 * Holds the state of the add-or-edit review screen: the selectable stores and categories, the
 * chosen store and category, and the actions and reviewResult LiveData. The constructor reads the
 * language code and the cached store and category lists from shared preferences, so the lists are
 * filled before any screen code runs. selectStoreByTitle turns a chosen title into store and
 * category ids, picking the id that matches the language. Network results come back through the
 * on...Success and onError methods, which hand them to AddFanClubConsumer.
 */
package com.brivevex.app.ui.feature.lifeStype.fanclub.add;

import androidx.lifecycle.MutableLiveData;

import com.brivevex.app.common.utils.SharedPreferencesUtil;
import com.brivevex.app.network.lifeStyle.LifeStyleApiManager;
import com.brivevex.app.ui.AeonApplication;
import com.brivevex.app.ui.base.mvvm.BaseViewModel;
import com.brivevex.app.ui.base.mvvm.SingleLiveEvent;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.CatObj;
import com.brivevex.app.ui.feature.tabstores.liststores.objects.StoreObj;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public class AddFanClubViewModel extends BaseViewModel {


    public ArrayList<CatObj> categories;
    public ArrayList<StoreObj> stores;
    public String keyword;
    public final MutableLiveData
            reviewResult = new MutableLiveData(),
            state = new MutableLiveData();
    /**
     * One-shot events for the screen, posted by AddFanClubConsumer when an add or an update
     * succeeds.
     */
    public final SingleLiveEvent<ActionAddFanClub> actions;
    /**
     * Starts at 0 and is set from the chosen store's category by selectStoreByTitle.
     */
    public int categoryId;
    public String selectedCategoryName;
    /**
     * -1 means no store is chosen; selectStoreByTitle resets it to -1 before searching.
     */
    public int storeId;
    public String selectedTitle;
    /**
     * phần xử lý back-end cho add-fan-club
     */
    public final LifeStyleApiManager apiManager;

    /**
     * check language
     */
    public final String languageCode;

    public AddFanClubViewModel() {

        categories = new ArrayList<>();
        stores = new ArrayList<>();
        keyword = "";
        actions = new SingleLiveEvent();
        categoryId = 0;
        storeId = -1;
        selectedCategoryName = "";
        selectedTitle = "";

        apiManager = LifeStyleApiManager.getInstance(AeonApplication.getContext());

        // get language code
        {
            SharedPreferencesUtil sf = SharedPreferencesUtil.getInstance();
            // A stored lang_code wins. Otherwise language_key is used, and if that is absent too,
            // the device locale's language is used.
            if (sf.preferences.getString("lang_code", null) != null) {
                languageCode = sf.preferences.getString("lang_code", null);
            } else {
                languageCode = sf.preferences.getString("language_key", Locale.getDefault().getLanguage());
            }
        }

        // get data local
        Gson gson = new Gson();

        {
            // get store
            {
                String STORE_LIST = "store_list";
                String STORE_LIST_JSON = SharedPreferencesUtil.getInstance().preferences.getString(STORE_LIST, "");
                Type STORE_LIST_TYPE = new TypeToken<List<StoreObj>>() {
                }.getType();
                ArrayList<StoreObj> _stores = new ArrayList();

                // Stores are kept only when they have a positive category id and a positive id for
                // the current language: id for English, otherLangId for any other language.
                // selectStoreByTitle relies on this filter to pick a usable id.
                if (!STORE_LIST_JSON.equals("")) {
                    _stores.addAll(gson.fromJson(STORE_LIST_JSON, STORE_LIST_TYPE));
                    for (StoreObj storeObject : _stores) {
                        if (languageCode.equalsIgnoreCase("en")) {
                            if (storeObject.getCatId() > 0 && storeObject.getId() > 0) {
                                stores.add(storeObject);
                            }
                        } else {
                            if (storeObject.getCatId() > 0 && storeObject.getOtherLangId() > 0) {
                                stores.add(storeObject);
                            }
                        }
                    }
                } else {
                    stores = new ArrayList();
                }

                // Sorted by title ignoring case, so the chooser lists stores alphabetically, for
                // example "apple" before "Banana".
                Collections.sort(stores, new Comparator<StoreObj>() {
                    @Override
                    public int compare(StoreObj lhs, StoreObj rhs) {
                        return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
                    }
                });
            }
            // get cat
            {
                String CATEGORY_LIST_JSON = SharedPreferencesUtil.getInstance().preferences.getString("category_list", "");
                String STORE_LIST = "store_list";
                String STORE_LIST_JSON = SharedPreferencesUtil.getInstance().preferences.getString(STORE_LIST, "");
                Type CATEGORY_LIST_TYPE = new TypeToken<List<CatObj>>() {
                }.getType();
                // Categories are parsed only when the cached store list is non-empty. The null
                // check skips a category string that parses to nothing.
                if (!STORE_LIST_JSON.equals("")) {
                    List<CatObj> _categories = gson.fromJson(CATEGORY_LIST_JSON, CATEGORY_LIST_TYPE);
                    if (_categories != null) {
                        categories.addAll(_categories);
                    }
                } else {
                    this.categories = new ArrayList();
                }
            }
        }

    }

    /**
     * caculate
     * categoryId
     * storeId
     */
    public void selectStoreByTitle(String title) {
        // The first store whose title equals the given one exactly wins, and title must be
        // non-null because equals is called on it. With no match, storeId stays -1, while
        // categoryId and selectedTitle keep their previous values.
        this.storeId = -1;
        for (StoreObj store : stores) {
            if (title.equals(store.getTitle())) {
                // Uses the same language rule as the constructor's filter, so the id taken here is
                // always positive.
                if (languageCode.equalsIgnoreCase("en")) {
                    this.storeId = store.getId();
                } else {
                    this.storeId = store.getOtherLangId();
                }
                this.selectedTitle = store.getTitle();
                this.categoryId = store.getCatId();
                break;
            }
        }

    }

    /**
     * generate action, then goi view chuyen sang dispatch
     */
    // The screen's callbacks, run by AddFanClubConsumer: 0 add, 1 update, 6 review load, 3 error.

    public final void onAddReviewSuccess(Object response) {
        // A new consumer is made on each call, so no state carries over between responses.
        new AddFanClubConsumer(this, 0).accept(response);
    }

    public final void onUpdateReviewSuccess(Object response) {
        new AddFanClubConsumer(this, 1).accept(response);
    }

    public final void onDetailReviewSuccess(Object response) {
        new AddFanClubConsumer(this, 6).accept(response);
    }

    public final void onError(Throwable throwable) {
        // Errors go through the consumer's throwable branch, which calls handleError2.
        new AddFanClubConsumer(this, 3).accept(throwable);
    }

    /**
     * Base of the one-shot events sent through actions. The screen tells them apart by subclass
     * after AddFanClubObserver with index 0 passes them on.
     */
    public static abstract class ActionAddFanClub {

        /**
         * Names a field to validate, its current value and whether it must be filled.
         */
        public static class ValidatesFields extends ActionAddFanClub {
            public final type_validate validateType;
            public final String fieldValue;
            public final boolean required;

            public ValidatesFields(type_validate validateType, String fieldValue, boolean required) {
                this.validateType = validateType;
                this.fieldValue = fieldValue;
                this.required = required;
            }

        }

        public static class ActionUpDateReviewComplete extends ActionAddFanClub {

        }

        public static class ActionAddReviewComplete extends ActionAddFanClub {

        }
    }

    /**
     * Fields that a ValidatesFields event can name: the store, the review text and the images.
     */
    public enum type_validate {
        STORE,
        CONTENT_REVIEW,
        IMAGE;
    }

}
