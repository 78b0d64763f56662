/*
 * Shows a single message fetched by id. onCreate reads the id extra and inflates the layout.
 * initView asks the presenter for the message and shows loading. onMessageDataGet then writes the
 * title, publish time and content into their text views.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityMessageDetailBinding;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageBean;
import com.ralbero.sdxf.main.personalCenter.presenter.MessageDetailPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IMessageDetailView;

public class MessageDetailActivity extends BaseActivity<IMessageDetailView, MessageDetailPresenter>
        implements IMessageDetailView {
    /**
     * Extra key written by newInstance and read in onCreate.
     */
    private static final String EXTRA_MSG_ID = "extra_msg_id";
    private ActivityMessageDetailBinding mBinding;
    private int mMsgId;

    public static Intent newInstance(Context context, int msgId) {
        Intent intent = new Intent(context, MessageDetailActivity.class);
        intent.putExtra(EXTRA_MSG_ID, msgId);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Becomes 0 when the activity is launched without the extra.
        mMsgId = getIntent().getIntExtra(EXTRA_MSG_ID, 0);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_message_detail);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        getPresenter().getMessage(mMsgId);
        showLoading(0);
    }

    @Override
    protected MessageDetailPresenter createPresenter() {
        return new MessageDetailPresenter();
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

    @Override
    public void onMessageDataGet(MessageBean data) {
        // The title, publish time and content are shown exactly as the bean returns them, with no
        // formatting.
        mBinding.tvTitle.setText(data.getMsgTitle());
        mBinding.tvTime.setText(data.getPublishTime());
        mBinding.tvContent.setText(data.getMsgContent());
    }
}
