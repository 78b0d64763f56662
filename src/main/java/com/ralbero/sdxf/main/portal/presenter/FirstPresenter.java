/*
 * Gathers the home feed data (channels, a banner, tips and recent messages), fetches each part
 * asynchronously through the model classes and pushes it to the attached IFirstView. Channels load
 * step by step. getChannelData first fetches the channel folder list, then on each call resolves
 * the channel at channelGetIndex to its child folders and hands them to getChannelBean, which
 * sends content requests and reports the assembled Channel once all replies are in. getBanner and
 * getTips share two flags so that the refresh indicator stops only after both have completed, and
 * clearData resets all of this state before a fresh load.
 */
package com.ralbero.sdxf.main.portal.presenter;

import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.courseCenter.model.bean.FolderQueryBean;
import com.ralbero.sdxf.main.courseCenter.model.bean.RelativeContentQueryBean;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.modal.MessageModal;
import com.ralbero.sdxf.main.personalCenter.modal.bean.MessageListBean;
import com.ralbero.sdxf.main.portal.model.BaseQueryModel;
import com.ralbero.sdxf.main.portal.model.EmptyCallback;
import com.ralbero.sdxf.main.portal.model.bean.Channel;
import com.ralbero.sdxf.main.portal.model.bean.ChannelBean;
import com.ralbero.sdxf.main.portal.view.IView.IFirstView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstPresenter extends BasePresenter<IFirstView> {

    /**
     * Top-level channel folders; null means they have not been fetched yet, so the next
     * getChannelData call requests them.
     */
    private List<FolderQueryBean.FolderListBean> channelList;
    /**
     * Name and code of the first subfolder found under the "1133" channel, kept in fields so the
     * nested callback can read them.
     */
    private String tempName;
    private String tempCode;
    /**
     * Position of the channel being resolved. It is read inside reply callbacks, so it must not
     * change between a request and its reply.
     */
    private int channelGetIndex = 0;
    /**
     * Set in the onComplete of getBanner and getTips respectively; the refresh stops only when
     * both are true.
     */
    private boolean isBannerGet;
    private boolean isTipsGet;

    /**
     * Collected list items per channel, filled step by step by the content replies in
     * getChannelBean.
     */
    private Map<Channel, List<ChannelBean>> channelBeanMap = new HashMap<>();

    /**
     * Resets the flags, the index, the channel list and the collected items, so the next
     * getChannelData starts again from the folder list.
     */
    public void clearData() {
        isBannerGet = false;
        isTipsGet = false;
        channelList = null;
        channelGetIndex = 0;
        channelBeanMap.clear();
    }

    /**
     * Each call resolves at most one channel. After a channel's children arrive the index is
     * advanced, but the next channel is requested only when this method is called again. Once the
     * index reaches the list size, calls do nothing.
     */
    public void getChannelData() {
        if (!isViewAttached()) return;
        if (channelList == null) {
            BaseQueryModel.queryFoldersProper("1132", new EmptyCallback<FolderQueryBean>() {
                @Override
                public void onSuccess(FolderQueryBean data) {
                    channelList = data.getFolder();
                    // Calls itself again now that the list is known, so the first call both
                    // fetches the list and starts channel 0.
                    getChannelData();
                }
            });
        } else if (channelGetIndex < channelList.size()) {
            final String code = channelList.get(channelGetIndex).getCode();
            // The "1133" channel is resolved one level deeper. Its first subfolder becomes the
            // channel, that subfolder's children supply the content, and the display name stays
            // the top-level channel's name.
            if ("1133".equals(code)) {
                BaseQueryModel.queryFoldersProper(channelList.get(channelGetIndex).getCode(), new EmptyCallback<FolderQueryBean>() {
                    @Override
                    public void onSuccess(FolderQueryBean data) {
                        // Relies on the folder having at least one subfolder.
                        tempName = data.getFolder().get(0).getName();
                        tempCode = data.getFolder().get(0).getCode();
                        BaseQueryModel.queryFoldersProper(tempCode, new EmptyCallback<FolderQueryBean>() {
                            @Override
                            public void onSuccess(FolderQueryBean data) {
                                Channel channel = new Channel();
                                channel.setCode(tempCode);
                                channel.setName(tempName);
                                channel.setPioneer(true);
                                channel.setShowName(channelList.get(channelGetIndex).getName());
                                getChannelBean(channel, data.getFolder());
                                // Incremented once getChannelBean has only sent its requests;
                                // those reply callbacks use the captured parent, not the index.
                                channelGetIndex++;
                            }
                        });
                    }
                });
            } else {
                BaseQueryModel.queryFoldersProper(code, new EmptyCallback<FolderQueryBean>() {
                    @Override
                    public void onSuccess(FolderQueryBean data) {
                        Channel channel = new Channel();
                        // Code and name come from the top-level entry itself, so for ordinary
                        // channels showName equals name.
                        channel.setCode(channelList.get(channelGetIndex).getCode());
                        channel.setName(channelList.get(channelGetIndex).getName());
                        channel.setPioneer(false);
                        channel.setShowName(channel.getName());
                        getChannelBean(channel, data.getFolder());
                        channelGetIndex++;
                    }
                });
            }
        }
    }

    /**
     * Requests content for each child folder: 1 item for the first child and 4 for each later one.
     * Entries from the first child are type 10 and kept at the front; entries from later children
     * are type 30 and appended. The view is notified once every child has replied.
     */
    private void getChannelBean(final Channel parent, final List<FolderQueryBean.FolderListBean> children) {
        // A one-element array lets the anonymous callbacks share and increment one reply counter.
        final int[] replies = {0};
        for (int i = 0; i < children.size(); i++) {
            FolderQueryBean.FolderListBean child = children.get(i);
            final int index = i;
            // Example: children [A, B, C] give requests for 1, 4 and 4 items, and the channel is
            // reported after the third reply, whatever order the replies arrive in.
            BaseQueryModel.queryRelativeContentWithLimitProper(child.getCode(), i == 0 ? 1 : 4, new EmptyCallback<RelativeContentQueryBean>() {
                @Override
                public void onSuccess(RelativeContentQueryBean data) {
                    super.onSuccess(data);
                    List<ChannelBean> channelBeans = channelBeanMap.get(parent);
                    // A null content list is replaced by an empty one, so the loops below add
                    // nothing and the reply still counts toward completion.
                    if (data.getContent() == null) data.setContent(new ArrayList<RelativeContentQueryBean.ContentListBean>());
                    if (channelBeans == null) {
                        channelBeans = new ArrayList<>();
                        channelBeanMap.put(parent, channelBeans);
                    }
                    // Inserting at positions counted up from 0 keeps the first child's items in
                    // order, ahead of anything later children appended before it replied.
                    if (index == 0) {
                        int pos = 0;
                        for (RelativeContentQueryBean.ContentListBean contentBean : data.getContent()) {
                            channelBeans.add(pos++, new ChannelBean(10, contentBean));
                        }
                    } else {
                        for (RelativeContentQueryBean.ContentListBean contentBean : data.getContent()) {
                            channelBeans.add(new ChannelBean(30, contentBean));
                        }
                    }
                    // The shared counter reaches children.size() only on the last reply. With no
                    // children no request is sent and the view is never called.
                    if (++replies[0] < children.size()) return;
                    parent.setData(channelBeans);
                    if (isViewAttached()) getView().onGetChannelData(parent);

                }
            });
        }
    }

    /**
     * Banner content for folder "1122". The flag is set in onComplete, not onSuccess.
     */
    public void getBanner() {
        if (!isViewAttached()) return;
        BaseQueryModel.queryRelativeContentProper("1122", new EmptyCallback<RelativeContentQueryBean>() {
            @Override
            public void onSuccess(RelativeContentQueryBean data) {
                if (isViewAttached()) getView().onGetBanner(data);
            }

            @Override
            public void onComplete() {
                isBannerGet = true;
                // Whichever of banner and tips completes second stops the refresh.
                if (isViewAttached() && isTipsGet && isBannerGet) {
                    getView().stopRefresh();
                }
            }
        });
    }

    public void getTips() {
        if (!isViewAttached()) return;
        BaseQueryModel.queryFoldersProper("1184", new EmptyCallback<FolderQueryBean>() {
            @Override
            public void onSuccess(FolderQueryBean data) {
                if (isViewAttached()) getView().onGetTips(data);
            }

            @Override
            public void onComplete() {
                isTipsGet = true;
                if (isViewAttached() && isTipsGet && isBannerGet) {
                    getView().stopRefresh();
                }
            }
        });
    }

    public void getMessage() {
        // Requires a logged-in user, because getLoginInfo() must be non-null here (isLoginIn
        // reports this). Unlike the other loaders, it does not check the view before sending.
        MessageModal.msgList(LoginModal.getLoginInfo().getUserId(), "1,2,3", 1, 2, new EmptyCallback<MessageListBean>() {
            @Override
            public void onSuccess(MessageListBean data) {
                if (isViewAttached()) getView().onGetMessage(data);
            }
        });
    }

    public boolean isLoginIn() {
        return LoginModal.getLoginInfo() != null;
    }
}
