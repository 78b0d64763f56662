/*
 * Shows one party news item. The item id and title arrive through the launching Intent, and the
 * title goes straight into the header. initView then asks GraphicAssetsPresenter for the item's
 * details, using the logged-in user's user id and party id. The presenter reports back through the
 * IGraphicAssetsView callbacks: it shows and hides the loading dialog around the request, then
 * calls getPartyNewsInfo, which fills in the title, time, rounded image and body text.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.common.image.ImageLoader;
import com.ralbero.sdxf.databinding.ActivityGraphicAssetsBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsInfoBean;
import com.ralbero.sdxf.main.eBranch.presenter.GraphicAssetsPresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IGraphicAssetsView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;

public class GraphicAssetsActivity extends BaseActivity implements IGraphicAssetsView {

    private GraphicAssetsPresenter mPresenter;
    private ActivityGraphicAssetsBinding binding;
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    private String newId;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getIntent() != null){
            // Either extra may be absent, which leaves newId or title null; a null title only
            // leaves the header text empty.
            newId = getIntent().getStringExtra("newsId");
            title = getIntent().getStringExtra("title");
        }
        binding = DataBindingUtil.setContentView(this,R.layout.activity_graphic_assets);
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }
    
    /**
     * Runs after the binding exists. The request at its end uses mPresenter, which is assigned
     * only in createPresenter, so that hook must already have run during super.onCreate.
     */
    private void initView(){
        binding.title.setText(title);
        binding.backLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //党员id
        mPresenter.getPartyNewsInfo(String.valueOf(LoginModal.getLoginInfo().getUserId()), String.valueOf(LoginModal.getLoginInfo().getPartyId()), newId);
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new GraphicAssetsPresenter(this);
        return mPresenter;
    }

    @Override
    public void showLoading(int loadType) {
        // loadType is ignored, so every request shows the same dialog. The null checks cover calls
        // that arrive before onCreate has built the dialog.
        if (loadBuilder != null && dialog != null){
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadBuilder != null && dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void getPartyNewsInfo(PartyNewsInfoBean partyNewsInfo) {
        binding.graphicAssetsTitle.setText(partyNewsInfo.getTitle());
        binding.graphicAssetsTime.setText(partyNewsInfo.getPublishTime());
        ImageLoader.withRoundAndHolder(this,partyNewsInfo.getIcorUrl(),R.mipmap.item_list_default_img,binding.graphicAssetsImg);
        binding.graphicAssetsDesc.setText(partyNewsInfo.getContent());
    }
}
