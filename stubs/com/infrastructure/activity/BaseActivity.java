// Stand-in for com.infrastructure (activity base: template onCreate, toast): written from this app's callers, not the real library.
package com.infrastructure.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.infrastructure.utils.AppManager;

/**
 * onCreate runs initVariables(), initViews(savedInstanceState), then initUi(). loadData() is left to
 * the subclass (AppBaseActivity runs it on the first window focus).
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        AppManager.sharedInstance().addActivity(this);
        initVariables();
        initViews(savedInstanceState);
        initUi();
    }

    protected abstract void initVariables();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void loadData();

    public void initUi() {
    }

    public void toast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.sharedInstance().removeActivity(this);
    }
}
