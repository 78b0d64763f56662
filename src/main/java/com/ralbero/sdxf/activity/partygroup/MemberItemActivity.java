/*
 * Shows one member's profile, fetched by the person id from the launching intent, and opens four
 * detail screens for that person. loadData sends a GET request with the id. A "0" code fills the
 * text fields, sets a gender icon and loads the avatar with the image options built in initViews.
 * Each detail row starts its screen with the same id under the "id" extra, or shows a toast when
 * no id was received. A "403" code goes to onCookieExpired; other failures show a failure toast.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.mine.DangXingFenXiActivity;
import com.ralbero.sdxf.activity.mine.LearnInfoActivity;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class MemberItemActivity extends AppBaseActivity {

    /**
     * Stays null when the intent has no non-empty "id" extra; the detail clicks then only toast,
     * but loadData still sends the request with it.
     */
    private String personId;

    private TextView tvName;
    private TextView tvSex;
    private TextView tvGroupName;
    private TextView tvAge;
    private TextView tvJoinDate;
    private TextView tvLearnInfo;
    private TextView tvDangXingBaoGao;
    private TextView tvEventHistory;
    private TextView tvGuidance;
    private TextView tvId;
    private TextView tvBirth;
    private TextView tvFav;
    private RoundedImageView roundedImageViewAvatar;

    /**
     * Built in initViews and read in the response handler, so it has to exist before the avatar is
     * displayed.
     */
    private DisplayImageOptions options;

    /**
     * The four branches share the same id guard and the same "id" extra key, and differ only in
     * the target screen: learning info, DangXingFenXi, event history or guidance.
     */
    private OnClickListener mOnClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v == tvLearnInfo) {
                if (personId != null && personId.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("id", personId);
                    intent.setClass(context, LearnInfoActivity.class);
                    startActivity(intent);
                } else {
                    toast("获取发送对象失败!");
                }
            } else if (v == tvDangXingBaoGao) {
                if (personId != null && personId.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("id", personId);
                    intent.setClass(context, DangXingFenXiActivity.class);
                    startActivity(intent);
                } else {
                    toast("获取发送对象失败!");
                }
            } else if (v == tvEventHistory) {
                if (personId != null && personId.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("id", personId);
                    intent.setClass(context, EventHistoryActivity.class);
                    startActivity(intent);
                } else {
                    toast("获取发送对象失败!");
                }
            } else if (v == tvGuidance) {
                if (personId != null && personId.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("id", personId);
                    intent.setClass(context, GiveGuidanceActivity.class);
                    startActivity(intent);
                } else {
                    toast("获取发送对象失败!");
                }
            }

        }
    };

    @Override
    protected void initVariables() {
        String data = getIntent().getStringExtra("id");
        if (data != null && data.length() > 0) {
            personId = data;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {


        setContentView(R.layout.act_member_item);

        tvName = (TextView) findViewById(R.id.tvName);
        tvSex = (TextView) findViewById(R.id.tvSex);
        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        tvAge = (TextView) findViewById(R.id.tvAge);
        tvJoinDate = (TextView) findViewById(R.id.tvJoinDate);
        tvLearnInfo = (TextView) findViewById(R.id.tvLearnInfo);
        tvDangXingBaoGao = (TextView) findViewById(R.id.tvDangXingBaoGao);
        tvEventHistory = (TextView) findViewById(R.id.tvEventHistory);
        tvGuidance = (TextView) findViewById(R.id.tvGuidance);
        tvId = (TextView) findViewById(R.id.tvId);
        tvBirth = (TextView) findViewById(R.id.tvBirth);
        tvFav = (TextView) findViewById(R.id.tvFav);
        roundedImageViewAvatar = (RoundedImageView) findViewById(R.id.roundedImageViewAvatar);


        tvLearnInfo.setOnClickListener(mOnClickListener);
        tvDangXingBaoGao.setOnClickListener(mOnClickListener);
        tvEventHistory.setOnClickListener(mOnClickListener);
        tvGuidance.setOnClickListener(mOnClickListener);

        // The same placeholder covers loading, an empty URI and failure, so a member without an
        // avatar looks the same as one whose avatar is still loading.
        this.options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.mine_avatar_icon) // 设置图片加载期间显示的图片
                .showImageForEmptyUri(R.mipmap.mine_avatar_icon) // 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.mine_avatar_icon) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true).build(); // 设置下载的图片是否缓存在SD卡中

        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {
        // The progress is dismissed at the start of both callbacks, so it always closes whatever
        // the outcome.
        showLoadingProgress();
        String url = NetworkConfig.ACCOUNT_INFO;
        OkHttpUtils.get()
                .url(url)
                .addParams("id", personId)
                .tag(this.context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        dismissLoadingProgress();
                        e.printStackTrace();
                        toast("拉取信息失败");
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        // A null or empty body gets the same toast as a network error.
                        if (result != null && result.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // A missing "code" throws here and is caught below, which
                                // shows a failure toast.
                                if (resultJSONObject.getString("code").equals("0")) {

                                    // 显示基本信息
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    // A "0" code without a "data" object leaves every field
                                    // unchanged and shows no toast.
                                    if(data != null) {
                                        // A missing key gives null, which TextView shows as empty
                                        // text.
                                        tvName.setText(data.getString("name"));

                                        String sex = data.getString("sex");

                                        // A null "sex" and values other than the two handled leave
                                        // no icon.
                                        if ("男".equals(sex)) {
                                            Drawable drawable = getResources().getDrawable(R.mipmap.video_male_icon);
                                            // setCompoundDrawables uses the drawable's bounds as
                                            // they are, so without this call the icon would have
                                            // zero size and not appear.
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            // The icon goes in the right-hand slot, after the
                                            // text.
                                            tvSex.setCompoundDrawables(null, null, drawable, null);
                                        } else if ("女".equals(sex)) {
                                            Drawable drawable = getResources().getDrawable(R.mipmap.video_female_icon);
                                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                            tvSex.setCompoundDrawables(null, null, drawable, null);
                                        }
                                        tvGroupName.setText(data.getString("groupName"));
                                        tvAge.setText(data.getString("age"));
                                        tvJoinDate.setText(data.getString("joinDate"));
                                        tvId.setText(data.getString("id"));
                                        tvBirth.setText(data.getString("birth"));
                                        tvFav.setText(data.getString("fav"));
                                        // The avatar value is appended to NetworkConfig.SERVER as
                                        // it stands, with no separator added.
                                        ImageLoader.getInstance().displayImage(NetworkConfig.SERVER + data.getString("avatar"), roundedImageViewAvatar, options);
                                    }
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                } else {
                                    toast("拉取信息失败");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("拉取信息失败");
                            }
                        } else {
                            toast("拉取信息失败");
                        }
                    }
                });
    }
}
