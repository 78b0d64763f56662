/*
 * Shows a titled screen that hosts one RecyclerViewFragment for a code passed in the launching
 * intent. Callers build the intent with newInstance; onCreate sets up the status bar helper and
 * the data-bound layout. initView then reads the title and code back from the extras, makes the
 * back row finish the activity, and adds the list fragment to the container.
 */
package com.ralbero.sdxf.main.portal.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.gyf.barlibrary.ImmersionBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.MySupportActivity;
import com.ralbero.sdxf.databinding.ActivityTitleRecyclerViewBinding;
import com.ralbero.sdxf.main.portal.view.IView.ITitleRecyclerView;

/**
 * RecyclerViewFragment 展示
 * <p>
 * flag code
 */
public class TitleRecyclerViewActivity extends MySupportActivity implements ITitleRecyclerView {
    /**
     * Extra keys shared by newInstance and initView; both sides must use the same key or the value
     * reads back as null.
     */
    private static String EXTRA_TITLE = "extra_title";
    private static String EXTRA_CODE = "extra_code";
    private ActivityTitleRecyclerViewBinding mBinding;
    private ImmersionBar mImmersionBar;

    /**
     * Builds the launch intent. The title becomes the header text, and the code is handed
     * unchanged to the list fragment.
     */
    public static Intent newInstance(Context context, String title, String code) {
        Intent intent = new Intent(context, TitleRecyclerViewActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_CODE, code);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ImmersionBar bound here is released in onDestroy, so the two calls stay paired.
        mImmersionBar = ImmersionBar.with(this);
        mImmersionBar.init();
        // The binding must exist before initView runs, because initView reads its views.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_title_recycler_view);
        initView();
    }

    private void initView() {
        // A missing extra reads back as null, and that null is what goes to the header and the
        // fragment.
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        String code = getIntent().getStringExtra(EXTRA_CODE);
        mBinding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mBinding.title.setText(title);
        // Adds the list fragment only when the container does not already hold one, so a recreated
        // activity keeps the restored list.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            getSupportFragmentManager().beginTransaction().
                    add(R.id.container, RecyclerViewFragment.newInstance(code)).
                    commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mImmersionBar.destroy();
    }

    /**
     * The view callbacks below do nothing here, since this activity has no presenter and requests
     * no data itself.
     */
    @Override
    public void showLoading(int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public Context getContext() {
        return null;
    }
}
