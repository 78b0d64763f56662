/*
 * Builds the home page: a banner of content items, a grid of folder tips with a trailing "more"
 * tile, a message notice for logged-in users, and a list of channels. loadData clears presenter
 * state and fires the banner, tip and channel requests. The presenter answers through the onGet
 * callbacks, which fill the bound views. Pull-to-refresh empties the channel list and reruns
 * loadData. Each time the fragment becomes visible, the current login state is compared with the
 * last one seen, so the notice is fetched or hidden only on a change.
 */
package com.ralbero.sdxf.main.portal.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshFragment;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.common.util.DateUtils;
import com.ralbero.sdxf.databinding.FragmentFirstBinding;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.personalCenter.MessageActivity;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.portal.adapter.ChannelAdapter;
import com.ralbero.sdxf.main.portal.adapter.PortalTipAdapter;
import com.ralbero.sdxf.main.portal.model.JumpUtil;
import com.ralbero.sdxf.main.portal.model.bean.Channel;
import com.ralbero.sdxf.main.portal.presenter.FirstPresenter;
import com.ralbero.sdxf.main.portal.view.IView.IFirstView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class FirstFragment extends BaseRefreshFragment<IFirstView,FirstPresenter> implements IFirstView {

    private FragmentFirstBinding mBinding;
    private ChannelAdapter mChannelAdapter;
    /**
     * Holds the last login state acted on. Starting at false means a first visible pass while
     * logged in fetches messages, while a first pass while logged out changes nothing.
     */
    private boolean mLoginIn=false;  //默认未登录
    /**
     * Shared with mChannelAdapter, so the channel list changes by adding to or clearing this list
     * and then notifying the adapter.
     */
    private List<Channel> mChannels=new ArrayList<>();

    public static FirstFragment newInstance(){
        return new FirstFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding= DataBindingUtil.inflate(inflater,R.layout.fragment_first,container,false);
        initView();
        return mBinding.getRoot();
    }

    private void initView(){
        pullRefresh();
        mBinding.channelRecycler.setLayoutManager(getVerticalLinearLayout());
        mBinding.channelRecycler.setNestedScrollingEnabled(false);
        mChannelAdapter=new ChannelAdapter(getContext(),mChannels);
        mBinding.channelRecycler.setAdapter(mChannelAdapter);
        mBinding.notice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });
        // The adapter is attached before loadData so that channel callbacks always have an adapter
        // to notify.
        mChannels.clear();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Presenter state is cleared when the view goes away; loadData makes the same call before
        // each new round of requests.
        mPresenter.clearData();
    }

    private void loadData(){
        // Cleared first so each round, including a refresh, starts from a fresh presenter state.
        mPresenter.clearData();
        mPresenter.getBanner();
        mPresenter.getTips();
        mPresenter.getChannelData();
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Rechecked on every return to visibility, because the login state may have changed while
        // the fragment was hidden.
        initViewByLogin();
    }

    private void initViewByLogin(){
        boolean loginIn=mPresenter.isLoginIn();
        // Acts only on a change. Going from logged out to logged in fetches messages once, and
        // staying logged in across visits does not refetch.
        if (loginIn!=mLoginIn){
            mLoginIn=loginIn;
            if (mLoginIn){
                mPresenter.getMessage();
            } else {
                mBinding.notice.setVisibility(View.GONE);
                mBinding.noticeLine.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected FirstPresenter createPresenter() {
        return new FirstPresenter();
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onGetChannelData(Channel channel) {
        // Channels arrive one at a time. Each arrival is appended, and then the presenter is asked
        // for the next, so the list grows through chained requests.
        mChannels.add(channel);
        mChannelAdapter.notifyDataSetChanged();
        mPresenter.getChannelData();
    }

    @Override
    public void onGetBanner(RelativeContentQueryBean data) {
        // A null reply or null content list shows the placeholder in place of the banner.
        if (data!=null && data.getContent()!=null){
            mBinding.bannerPlaceholder.setVisibility(View.GONE);
            mBinding.banner.setVisibility(View.VISIBLE);
            // Final so the click listener can map the clicked position back to its content item.
            final List<RelativeContentQueryBean.ContentListBean> beans=data.getContent();
            mBinding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    JumpUtil.jump(getActivity(),beans.get(position));
                }
            });
            // The content beans themselves are passed as the images. GlideImageLoader casts each
            // one back to read its name and picture.
            mBinding.banner.setImages(beans);   //设置数据
            mBinding.banner.setBannerStyle(1);
            mBinding.banner.setImageLoader(new GlideImageLoader());
            mBinding.banner.setBannerAnimation(Transformer.Default);
            mBinding.banner.isAutoPlay(false);
            mBinding.banner.setIndicatorGravity(6);
            mBinding.banner.start();
        } else {
            mBinding.bannerPlaceholder.setVisibility(View.VISIBLE);
            mBinding.banner.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetTips(FolderQueryBean data) {
        // With no folders, the tip grid is left untouched.
        if (data==null|| data.getFolder()==null || data.getFolder().size()==0){
            return;
        }
        // At most seven folders are kept, and the appended "more" tile makes at most eight cells,
        // two rows of four. For example, with ten folders, seven are kept plus the tile, giving 8
        // cells.
        List<FolderQueryBean.FolderListBean> beans=data.getFolder().subList(0,Math.min(7,data.getFolder().size()));
        FolderQueryBean.FolderListBean more=new FolderQueryBean.FolderListBean();
        more.setName("更多内容");
        // The code "-1" goes with the use value -1 to set this local entry apart from real
        // folders.
        more.setCode("-1");
        more.setUse(-1); //标志更多内容
        more.setLocalIcon(R.mipmap.icon_tip_more);
        beans.add(more);
        mBinding.tip.setLayoutManager(new GridLayoutManager(getActivity(),4));
        mBinding.tip.setNestedScrollingEnabled(false);
        mBinding.tip.setAdapter(new PortalTipAdapter(getActivity(),beans));
    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    @Override
    public void refresh() {
        // Emptied here because onGetChannelData only appends; without this, a refresh would list
        // every channel twice.
        mChannels.clear();
        loadData();
    }

    @Override
    public void onGetMessage(MessageListBean data) {
        List<MessageListBean.MessageBean> msgs=data.getMsg();
        if (msgs.size()==0){ //用户没有消息
            mBinding.notice.setVisibility(View.GONE);
            mBinding.noticeLine.setVisibility(View.GONE);
        } else {
            mBinding.notice.setVisibility(View.VISIBLE);
            mBinding.noticeLine.setVisibility(View.VISIBLE);
            mBinding.tvMsgTitle1.setText(msgs.get(0).getMsgTitle());
            mBinding.tvMsgTime1.setText(DateUtils.distanceTime(msgs.get(0).getPublishTime()));
            // One message hides the second row. Two or more fill both rows from the first two
            // messages and ignore the rest.
            if (msgs.size()==1){
                mBinding.msg2.setVisibility(View.GONE);
            } else {
                mBinding.msg2.setVisibility(View.VISIBLE);
                mBinding.tvMsgTitle2.setText(msgs.get(1).getMsgTitle());
                mBinding.tvMsgTime2.setText(DateUtils.distanceTime(msgs.get(1).getPublishTime()));
            }
        }
    }

    /**
     * Banner item loader: createImageView inflates the item layout, and displayImage fills its
     * image and title.
     */
    public static class GlideImageLoader implements ImageLoaderInterface<View> {
        @Override
        public void displayImage(Context context, Object path, View view) {
            ImageView imageView=view.findViewById(R.id.image);
            TextView title=view.findViewById(R.id.title);
            // The path is a content bean because onGetBanner hands the bean list to setImages.
            RelativeContentQueryBean.ContentListBean bean= (RelativeContentQueryBean.ContentListBean) path;
            title.setText(bean.getName());
            GlideApp.with(context).load(bean.getShowImage()).placeholder(R.drawable.p_1048_426).error(R.drawable.p_1048_426).into(imageView);
        }

        @Override
        public View createImageView(Context context) {
            return LayoutInflater.from(context).inflate(R.layout.item_first_banner,null);
        }
    }
}
