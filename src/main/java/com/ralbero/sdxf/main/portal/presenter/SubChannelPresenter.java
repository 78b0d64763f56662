package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;
import com.ralbero.sdxf.main.portal.model.bean.Channel;
import com.ralbero.sdxf.main.portal.model.bean.ChannelBean;
import com.ralbero.sdxf.main.portal.view.IView.ISubChannelView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 表现层：查询
 */

public class SubChannelPresenter extends BasePresenter<ISubChannelView> {

    /**
     * Top-level folders under "1133"; null means not yet fetched, which makes the next call of
     * getChannelData query the list first.
     */
    private List<FolderQueryBean.FolderListBean> channelList;
    /**
     * Position in channelList of the next sub-channel to load; it advances by one per request,
     * so each call loads at most one channel.
     */
    private int channelGetIndex = 0;//需要加载的频道索引
    private boolean isInit;//频道是否已经加载

    /**
     * Collected beans per channel. The first reply stored for a channel creates the list, and the
     * channel is pushed to the view once all its folders have replied.
     */
    private Map<Channel, List<ChannelBean>> channelBeanMap = new HashMap<>();

    /**
     * Resets all loading state, so the next getChannelData starts again from the top-level folder
     * list.
     */
    public void clearData() {
        isInit = false;
        channelList = null;
        channelGetIndex = 0;
        channelBeanMap.clear();
    }

    /**
     * 研学导航
     * @param code 所属目录code
     * @param name 所属目录name
     */
    public void getChannelData(String code, String name) {
        if (!isViewAttached()) {
            return;
        }
        // "1133" loads its channels one at a time, each call fetching only the next one; any other
        // code loads a single channel built from code and name.
        if ("1133".equals(code)) {

            if (channelList == null) {//加载频道列表

                BaseQueryModel.queryFoldersProper(code, new EmptyCallback<FolderQueryBean>() {
                    @Override
                    public void onSuccess(FolderQueryBean data) {
                        channelList = data.getFolder();
                        // Recurses once now that channelList is set, so the first sub-channel
                        // starts loading without another call from the view.
                        getChannelData(code, name);
                        isInit = true;
                    }
                });
                
            } else if (channelGetIndex < channelList.size()) {//channelList非空，加载子频道列表

                final FolderQueryBean.FolderListBean folder = channelList.get(channelGetIndex++);
                BaseQueryModel.queryFoldersProper(folder.getCode(), new EmptyCallback<FolderQueryBean>() {
                    @Override
                    public void onSuccess(FolderQueryBean data) {
                        Channel channel = new Channel();
                        // folder was taken when the request was made, so it is the channel this
                        // reply belongs to.
                        channel.setCode(folder.getCode());
                        channel.setName(folder.getName());
                        channel.setPioneer(false);
                        channel.setShowName(channel.getName());
                        getChannelBean(channel, data.getFolder());//根据频道，获取频道专栏
                    }
                });
            }

        }  else {//非研学导航

            // Loads only once until clearData resets isInit, so repeated calls do nothing.
            if (!isInit) {//未初始化频道

                BaseQueryModel.queryFoldersProper(code, new EmptyCallback<FolderQueryBean>() {
                    @Override
                    public void onSuccess(FolderQueryBean data) {
                        Channel channel = new Channel();
                        channel.setCode(code);
                        channel.setName(name);
                        channel.setPioneer(false);
                        getChannelBean(channel, data.getFolder());//根据频道，获取频道专栏

                        isInit = true;
                    }
                });
            }
        }

    }

    /**
     * Queries every folder in list for its content. Entries from the first folder are type 10 and
     * kept at the front; entries from later folders are type 30 and appended. The view is told once
     * every folder has replied.
     */
    private void getChannelBean(Channel channel, List<FolderQueryBean.FolderListBean> list) {
        final int[] replies = {0};
        for (int i = 0; i < list.size(); i++) {//获取专栏

            FolderQueryBean.FolderListBean folderListBean = list.get(i);
            final int index = i;
            // The first folder asks for 1 item and the rest for 4, so the channel starts with one
            // type-10 bean followed by type-30 beans.
            BaseQueryModel.queryRelativeContentWithLimitProper(folderListBean.getCode(), i == 0 ? 1 : 4, new EmptyCallback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean data) {
                    super.onSuccess(data);
                    List<ChannelBean> channelBeen = channelBeanMap.get(channel);
                    if (data.getContent() == null) {
                        // Replaces a null content list with an empty one so the loops below can
                        // run and an empty reply still counts as a completed folder.
                        data.setContent(new ArrayList<RelativeContentQueryBean.ContentListBean>());
                    }
                    if (channelBeen == null) {
                        channelBeen = new ArrayList<>();
                        channelBeanMap.put(channel, channelBeen);
                    }
                    if (index == 0) {
                        int pos = 0;
                        for (RelativeContentQueryBean.ContentListBean contentListBean : data.getContent()) {
                            channelBeen.add(pos++, new ChannelBean(10, contentListBean));
                        }
                    } else {
                        for (RelativeContentQueryBean.ContentListBean contentListBean : data.getContent()) {
                            channelBeen.add(new ChannelBean(30, contentListBean));
                        }
                    }
                    if (++replies[0] < list.size()) return;
                    channel.setData(channelBeen);

                    if (isViewAttached()) {
                        getView().onChannelGet(channel);
                        getView().stopRefresh();
                        getView().hideLoading();
                    }
                }
            });
        }
    }
}
