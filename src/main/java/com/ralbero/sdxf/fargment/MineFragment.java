/*
 * Builds the personal profile screen: it shows the stored name and avatar from HAccountManager and
 * routes each tapped entry to its own screen or action through one shared listener. The settings
 * and avatar entries open activities for result with request code 1. On return, onActivityResult
 * reloads the avatar if the stored URL has changed meanwhile. Three entries are blocked for
 * accounts whose id starts with "unknown". One of them, the dues entry, queries a remote service
 * with the stored id and shows the first returned name in a dialog.
 */
package com.ralbero.sdxf.fargment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.utils.ActivityJumpHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.mine.AppWallActivity;
import com.ralbero.sdxf.activity.mine.CacheActivity;
import com.ralbero.sdxf.activity.mine.DangXingFenXiActivity;
import com.ralbero.sdxf.activity.mine.GuidanceActivity;
import com.ralbero.sdxf.activity.mine.LearnInfoActivity;
import com.ralbero.sdxf.activity.mine.MyCollectActivity;
import com.ralbero.sdxf.activity.mine.MyEventActivity;
import com.ralbero.sdxf.activity.mine.MyGroupInfoActivity;
import com.ralbero.sdxf.activity.mine.MyInfoActivity;
import com.ralbero.sdxf.activity.mine.MyQRActivity;
import com.ralbero.sdxf.activity.mine.MyRankActivity;
import com.ralbero.sdxf.activity.mine.MyStudyHistoryActivity;
import com.ralbero.sdxf.activity.mine.MyStudyTaskActivity;
import com.ralbero.sdxf.activity.mine.setting.MineDataActivity;
import com.ralbero.sdxf.activity.mine.setting.SettingActivity;
import com.ralbero.sdxf.base.AppBaseFragment;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.UserInfoEntity;
import com.ralbero.sdxf.utils.ToastTools;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

/**
 * 我的
 */
public class MineFragment extends AppBaseFragment {
    /**
     * Views found in onCreateView; the click listener compares the clicked view to these fields by
     * reference, so each must be assigned before clicks arrive.
     */
    private ImageView ivSetting;
    private RoundedImageView roundedImageViewAvatar;
    private TextView tvLearnInfo;
    private RelativeLayout rlMyEvent;
    private RelativeLayout myGroup;
    private RelativeLayout rlMyIdQR;
    private TextView tvName;
    private RelativeLayout rlCollect;
    private RelativeLayout rlMessage;
    private TextView tvRanking;
    private TextView tvDangXingBaoGao;
    private TextView tvGuidance;
    private RelativeLayout rlStudyTask;
    private RelativeLayout rlStudyHistory;
    private RelativeLayout rlAppWall;
    private TextView tvCache;
    private RelativeLayout rlGroupDues;

    private UserInfoEntity userInfoEntity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frament_mine, container, false);
        ivSetting = (ImageView) root.findViewById(R.id.ivSetting);
        roundedImageViewAvatar = (RoundedImageView) root.findViewById(R.id.roundedImageViewAvatar);
        tvLearnInfo = (TextView) root.findViewById(R.id.tvLearnInfo);
        rlMyEvent = (RelativeLayout) root.findViewById(R.id.rlMyEvent);
        myGroup = (RelativeLayout) root.findViewById(R.id.myGroup);
        rlMyIdQR = (RelativeLayout) root.findViewById(R.id.rlMyIdQR);
        tvName = (TextView) root.findViewById(R.id.tvName);
        rlMessage = (RelativeLayout) root.findViewById(R.id.rlMessage);
        rlCollect = (RelativeLayout) root.findViewById(R.id.rlCollect);
        tvRanking = (TextView) root.findViewById(R.id.tvRanking);
        tvDangXingBaoGao = (TextView) root.findViewById(R.id.tvDangXingBaoGao);
        tvGuidance = (TextView) root.findViewById(R.id.tvGuidance);
        rlGroupDues = (RelativeLayout) root.findViewById(R.id.rlGroupDues);
        rlStudyTask = (RelativeLayout) root.findViewById(R.id.rlStudyTask);
        rlStudyHistory = (RelativeLayout) root.findViewById(R.id.rlStudyHistory);
        rlAppWall = (RelativeLayout) root.findViewById(R.id.rlAppWall);
        tvCache = (TextView) root.findViewById(R.id.tvCache);

        // Every clickable entry shares mOnClickListener, which picks the action by the identity of
        // the tapped view.
        ivSetting.setOnClickListener(mOnClickListener);
        tvLearnInfo.setOnClickListener(mOnClickListener);
        roundedImageViewAvatar.setOnClickListener(mOnClickListener);
        rlMyEvent.setOnClickListener(mOnClickListener);
        myGroup.setOnClickListener(mOnClickListener);
        rlMessage.setOnClickListener(mOnClickListener);
        rlCollect.setOnClickListener(mOnClickListener);
        tvRanking.setOnClickListener(mOnClickListener);
        tvDangXingBaoGao.setOnClickListener(mOnClickListener);
        tvGuidance.setOnClickListener(mOnClickListener);
        rlMyIdQR.setOnClickListener(mOnClickListener);
        rlGroupDues.setOnClickListener(mOnClickListener);
        rlStudyTask.setOnClickListener(mOnClickListener);
        rlStudyHistory.setOnClickListener(mOnClickListener);
        rlAppWall.setOnClickListener(mOnClickListener);
        tvCache.setOnClickListener(mOnClickListener);

        // When no name is stored, the label keeps its layout default.
        String name = HAccountManager.sharedInstance().getName();
        if (name != null && name.length() > 0) {
            tvName.setText(name);
        }

        userInfoEntity = new UserInfoEntity();
        // setAvatar runs only after roundedImageViewAvatar is assigned above, because it loads the
        // image into that view.
        setAvatar();

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * URL recorded by the last setAvatar call; onActivityResult compares the currently stored URL
     * against it to decide whether to reload.
     */
    private String avatarString;

    /**
     * Builds display options that show the default avatar icon while loading, for an empty URI and
     * on failure, with memory and disk caching. It then loads NetworkConfig.SERVER followed by the
     * stored avatar path. Exceptions are swallowed, leaving the view as it was.
     */
    public void setAvatar() {
        try {
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.mine_avatar_icon) // 设置图片下载期间显示的图片
                    .showImageForEmptyUri(R.mipmap.mine_avatar_icon) // 设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(R.mipmap.mine_avatar_icon) // 设置图片加载或解码过程中发生错误显示的图片
                    .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
                    .build(); // 创建配置过得DisplayImageOption对象

            // Recorded before the load, so onActivityResult compares against the URL that was
            // requested.
            avatarString = HAccountManager.sharedInstance().getAvatarUrl();
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + avatarString, roundedImageViewAvatar, options);
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 comes from both the settings and avatar screens. resultCode and data are
        // ignored, so any return reloads only when the stored URL differs. For example, "a.jpg"
        // recorded and "b.jpg" stored reloads. A null recorded URL skips the check entirely.
        if (requestCode == 1) {
            if (avatarString != null) {
                String avatarString2 = HAccountManager.sharedInstance().getAvatarUrl();
                if (!avatarString.equals(avatarString2)) {
                    setAvatar();
                }
            }
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The settings and avatar entries use startActivityForResult with code 1, so
            // onActivityResult can refresh the avatar on return; the other entries start plain
            // activities.
            if (v == ivSetting) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), SettingActivity.class);
                startActivityForResult(intent, 1);
            } else if (v == tvLearnInfo) {
                // The stored account id is passed to the learning-info screen as the "id" extra.
                String id = HAccountManager.sharedInstance().getId();
                Intent intent = new Intent();
                intent.putExtra("id", id);
                intent.setClass(context, LearnInfoActivity.class);
                startActivity(intent);
            } else if (v == roundedImageViewAvatar) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), MineDataActivity.class);
                startActivityForResult(intent, 1);
            } else if (v == rlMyEvent) {//我的活动
                ActivityJumpHelper.startActivity(getActivity(), MyEventActivity.class);
            } else if (v == myGroup) {
                ActivityJumpHelper.startActivity(getActivity(), MyGroupInfoActivity.class);
            } else if (v == rlMessage) {
                ActivityJumpHelper.startActivity(getActivity(), MyInfoActivity.class);
            } else if (v == rlCollect) {
                ActivityJumpHelper.startActivity(getActivity(), MyCollectActivity.class);
            } else if (v == tvRanking) {
                // Accounts whose id begins with the seven characters "unknown" (e.g. "unknown42")
                // get the error toast instead. The length check keeps substring from throwing on
                // shorter ids, and a null id skips the gate and opens the ranking screen.
                if (HAccountManager.sharedInstance().getId() != null && HAccountManager.sharedInstance().getId().length() >= 7 && HAccountManager.sharedInstance().getId().substring(0, 7).equals("unknown")) {
                    ToastTools.showToast(HuApplication.sharedInstance().getString(R.string.unknown_error4));
                } else {
                    ActivityJumpHelper.startActivity(getActivity(), MyRankActivity.class);
                }
            } else if (v == tvDangXingBaoGao) {
                // Same "unknown" id gate as the ranking entry.
                if (HAccountManager.sharedInstance().getId() != null && HAccountManager.sharedInstance().getId().length() >= 7 && HAccountManager.sharedInstance().getId().substring(0, 7).equals("unknown")) {
                    ToastTools.showToast(HuApplication.sharedInstance().getString(R.string.unknown_error4));
                } else {
                    ActivityJumpHelper.startActivity(getActivity(), DangXingFenXiActivity.class);
                }
            } else if (v == tvGuidance) {
                ActivityJumpHelper.startActivity(getActivity(), GuidanceActivity.class);
            } else if (v == rlMyIdQR) {
                ActivityJumpHelper.startActivity(getActivity(), MyQRActivity.class);
            } else if (v == rlGroupDues) {
                //党费查询
                if (HAccountManager.sharedInstance().getId() != null && HAccountManager.sharedInstance().getId().length() >= 7 && HAccountManager.sharedInstance().getId().substring(0, 7).equals("unknown")) {
                    // Same "unknown" id gate again, applied before the dues request is made.
                    ToastTools.showToast(HuApplication.sharedInstance().getString(R.string.unknown_error4));
                } else {
                    // Runs only after the gate, so the request is never sent with an id starting
                    // with "unknown".
                    getGroupDues();
                }
            } else if (v == rlStudyTask) {
                ActivityJumpHelper.startActivity(getActivity(), MyStudyTaskActivity.class);
            } else if (v == rlStudyHistory) {
                ActivityJumpHelper.startActivity(getActivity(), MyStudyHistoryActivity.class);
            } else if (v == rlAppWall) {
                ActivityJumpHelper.startActivity(getActivity(), AppWallActivity.class);
            } else if (v == tvCache) {
                ActivityJumpHelper.startActivity(getActivity(), CacheActivity.class);
            }
        }
    };

    //党费查询
    private void getGroupDues() {
        // The stored account id is sent as-is as the "shenfen" query parameter.
        String _id = HAccountManager.sharedInstance().getId();

        // Both callbacks dismiss this indicator before showing any message.
        showLoadingProgress();

        OkHttpUtils.get()
                .url("http://dues.example/ebranch2/login/memberShipDuesPaymentReminder.do")
                .addParams("shenfen", _id)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast("查询失败，请联系党员智能卡系统");
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        // Starts as the failure text, so the dialog shows it whenever the response
                        // lacks a usable first "data" entry.
                        String resultBack = "查询失败，请联系党员智能卡系统";
                        if (result == null || result.length() <= 0) {
                            toast(resultBack);
                        } else {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if (resultJSONObject != null) {
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    // Only the first element's "pmName" is used; with two entries
                                    // in "data", the name in the first one is shown.
                                    if (datas != null && datas.size() > 0) {
                                        JSONObject data = datas.getJSONObject(0);
                                        if (data != null) {
                                            resultBack = data.getString("pmName");
                                        }
                                    }
                                    // Shown whenever the body parses to an object, with either the
                                    // found name or the failure text; the OK button only closes
                                    // it.
                                    new AlertDialog.Builder(getActivity())
                                            .setTitle("党费查询")
                                            .setMessage(resultBack)
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                }
                                            })
                                            .show();
                                }
                            } catch (Throwable e) {
                                // Parse or lookup errors end in the failure toast instead of the
                                // dialog.
                                e.printStackTrace();
                                toast(resultBack);
                            }
                        }
                    }
                });
    }

}
