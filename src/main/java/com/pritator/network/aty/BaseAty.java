/*
 * Base activity that adds itself to ActivityStack on create and removes itself on destroy. It
 * builds the screen in a fixed order: initBeforeContent, then the subclass's layout, then a
 * LoadingDialog, then initData.
 */
package com.pritator.network.aty;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.log.ActivityStack;

import ui.LoadingDialog;

public abstract class BaseAty extends AppCompatActivity {
    protected LoadingDialog loadingDialog;

    protected void initBeforeContent() {
    }

    protected abstract int getLayoutId();

    protected abstract void initData(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityStack.getInstance().addActivity(this);
        initBeforeContent();
        setContentView(getLayoutId());
        // The dialog is created before initData runs, so subclasses may show it there.
        loadingDialog = new LoadingDialog(this);
        initData(savedInstanceState);
    }

    public void dismissLoading() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissLoading();
        ActivityStack.getInstance().removeActivity(this);
    }
}
