/*
 * Base activity that inflates a data-binding layout, obtains a view model of the subclass's chosen
 * class, and shows that model's messages as toasts and its loading flag as a progress dialog.
 * onCreate fixes the order: binding, view model, initView, setOnClick, then bindStateView, so
 * subclass hooks can already use both binding and viewModel.
 */
package com.brivevex.app.ui.base.mvvm;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.brivevex.app.common.utils.DialogUtils;
import com.brivevex.app.ui.base.BaseActivity;

public abstract class BaseMVVMActivity<BD extends ViewDataBinding, VM extends BaseViewModel> extends BaseActivity {

    public BD binding;
    public VM viewModel;

    /**
     * Class handed to ViewModelProvider; the instance is scoped to this activity and survives
     * configuration changes.
     */
    public abstract Class<VM> modelClass();

    public void setOnClick(){}

    public void initView(Bundle savedInstanceState) {
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager mInputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        mInputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    /**
     * An Integer is shown as a string resource id and a String as text; any other type shows
     * nothing.
     */
    void showStateMessage(Object message) {
        if (message instanceof Integer) {
            Toast.makeText(BaseMVVMActivity.this, (int) message, Toast.LENGTH_SHORT).show();
        }

        if (message instanceof String) {
            Toast.makeText(BaseMVVMActivity.this, (String) message, Toast.LENGTH_SHORT).show();
        }
    }

    void showLoadingDialog(Boolean loading) {
        DialogUtils.showProgress(BaseMVVMActivity.this, loading);
    }

    public void bindStateView() {
        // loading starts as false, so observing it delivers false once the activity starts.
        viewModel.messageEvent.observe(this, new StateObserver(this, 0));
        viewModel.loading.observe(this, new StateObserver(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BINDING
        binding = DataBindingUtil.setContentView(this, getContentView());
        binding.setLifecycleOwner(this);
        // VM
        viewModel = new ViewModelProvider(this).get(modelClass());
        // INIT VIEW
        initView(savedInstanceState);
        // INIT EVENT
        setOnClick();
        //BIND STATE
        bindStateView();
    }

    @Override
    public void onDestroy() {

        // unregisters each of the binding's local field observers
        binding.unbind();
        // binding is null from here on, so nothing may touch it after destroy begins.
        binding = null;

        super.onDestroy();
    }

    public void showLoading(boolean display) {
        viewModel.loading.setValue(display);
    }
}
