/*
 * Shows the signed-in user's profile from the account store and lets them replace their avatar.
 * initViews copies each stored field into its TextView and loads the current avatar image. Tapping
 * the avatar row opens a dialog to pick a gallery photo or take a picture; the image is cropped to
 * a square and returned through galleryCallback. The image then goes through two requests in
 * order. setPic uploads the file and receives a server-side url, and changeAvatar sends that url
 * to be set as the account's avatar, after which the stored url is updated and the image reloaded.
 */
package com.ralbero.sdxf.activity.mine.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.infrastructure.utils.Tools;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.List;

import okhttp3.Call;

/**
 * 我的资料页面
 */
public class MineDataActivity extends AppBaseActivity {

    public final static String ACTION_CHANGE_AVATAR = "com.ralbero.sdxf.MineDataActivity.ACTION_CHANGE_AVATAR";
    
    private RoundedImageView roundedImageViewAvatar;
    private RelativeLayout rlAvatar;
    
    private TextView tvName;
    private TextView tvId;
    
    private TextView tvBelong;
    private TextView tvAge;
    private TextView tvSex;
    private TextView tvBirth;
    private TextView tvJoinDate;

    /**
     * Built once in initViews and shared by the gallery and camera entries, so both paths get the
     * same crop settings.
     */
    private FunctionConfig functionConfig;
    
    /**
     * The order of this array fixes the indices the dialog reports: index 0 is the local-image
     * entry and index 1 is the camera entry, matching PIC＿LOCALPHOTO and PIC_FROM_CAMERA.
     */
    private String[] items = { "选择本地图片", "拍照" };
    /**
     * These values serve both as dialog item indices and as the request codes passed to
     * GalleryFinal. Reordering items without changing them would open the wrong picker.
     */
    private final int PIC_FROM_CAMERA = 1;
    private final int PIC＿LOCALPHOTO = 0;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_mine_data);
        roundedImageViewAvatar = (RoundedImageView) findViewById(R.id.roundedImageViewAvatar);
        rlAvatar = (RelativeLayout) findViewById(R.id.rlAvatar);
        
        tvName = (TextView) findViewById(R.id.tvName);
        tvId = (TextView) findViewById(R.id.tvId);
  
        tvBelong = (TextView) findViewById(R.id.tvBelong);
        tvAge = (TextView) findViewById(R.id.tvAge);
        tvSex = (TextView) findViewById(R.id.tvSex);
        tvBirth = (TextView) findViewById(R.id.tvBirth);
        tvJoinDate = (TextView) findViewById(R.id.tvJoinDate);

        rlAvatar.setOnClickListener(mOnClickListener);
        
        // Each field is set only when its stored value is non-empty, so a missing value leaves
        // whatever text the layout supplies.
        String name = HAccountManager.sharedInstance().getName();
        if(name != null && name.length() > 0){
            tvName.setText(name);
        }
        String id = HAccountManager.sharedInstance().getId();
        if(id != null && id.length() > 0){
            tvId.setText(id);
        }
        String groupName = HAccountManager.sharedInstance().getGroupName();
        if(groupName != null && groupName.length() > 0){
            tvBelong.setText(groupName);
        }
        String age = HAccountManager.sharedInstance().getAge();
        if(age != null && age.length() > 0){
            tvAge.setText(age);
        }
        String sex = HAccountManager.sharedInstance().getSex();
        if(sex != null && sex.length() > 0){
            tvSex.setText(sex);
        }
        String birth = HAccountManager.sharedInstance().getBirth();
        if(birth != null && birth.length() > 0){
            tvBirth.setText(birth);
        }
        String joinDate = HAccountManager.sharedInstance().getJoinDate();
        if(joinDate != null && joinDate.length() > 0){
            tvJoinDate.setText(joinDate);
        }
        
        // Loads the avatar right after the text fields, using the url already held by the account
        // store.
        setAvatar();
        
        // Editing, rotation and preview are enabled. setForceCrop makes cropping mandatory, and
        // setCropSquare with 137 by 137 makes the result a square of that size.
        functionConfig = new FunctionConfig.Builder()
        .setEnableCamera(true)
        .setEnableEdit(true)
        .setEnableCrop(true)
        .setEnableRotate(true)
        .setCropSquare(true)
        .setEnablePreview(true)
        .setForceCrop(true)
        .setCropWidth(137)
        .setCropHeight(137)
        .build();
    }

    @Override
    protected void loadData() {
        
    }
    
    private void setAvatar(){
        try {
            // The same icon stands in while the image loads, when the uri is empty and when
            // loading fails. Caching is on in both memory and disk.
            DisplayImageOptions options=new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.mine_avatar_icon)
                    .showImageForEmptyUri(R.mipmap.mine_avatar_icon)
                    .showImageOnFail(R.mipmap.mine_avatar_icon)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
    
            String avatar = HAccountManager.sharedInstance().getAvatarUrl();
            // The stored avatar value is a path joined to the server base address, not a full url:
            // a stored path p is loaded from SERVER followed by p.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER+avatar, roundedImageViewAvatar, options);
        } catch (Exception e) {
        }
       
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == rlAvatar){
                showAvatarDialog();
            }
        }
    };
    
    /**
     * 选择图片dialog
     */
    public void showAvatarDialog() {
        // Without an SD card the dialog is not shown, and only an error toast appears.
        if (Tools.hasSdcard()) {
            new AlertDialog.Builder(this)
                    .setTitle("提交照片")
                    .setItems(items,
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // which is the tapped item's index in items, so these case
                                    // labels depend on that array's order.
                                    switch (which) {
                                    case PIC＿LOCALPHOTO:
                                        // Opens single selection; the callback later reads only
                                        // the first PhotoInfo.
                                        GalleryFinal.openGallerySingle(PIC＿LOCALPHOTO, functionConfig, galleryCallback);
                                        break;
                                    case PIC_FROM_CAMERA:
                                        GalleryFinal.openCamera(PIC_FROM_CAMERA, functionConfig, galleryCallback);
                                        break;
                                    }
    
                                }
                            })
                    .setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                        int which) {
                                    // Cancel only dismisses the dialog; nothing is picked and no
                                    // request is sent.
                                    dialog.dismiss();
                                }
                            }).show();
        } else {
            toast("读取SD卡错误!");
        }
    }
    
    /**
     * 上传头像图片
     * @param uri
     */
    private void setPic(String uri) {
        // A null path from the picker skips the upload entirely.
        if(uri != null){
            try {
                File file = new File(uri);
    
                // The multipart part is always named avatar.jpg under the field "file", whatever
                // the picked file's real name is.
                String FileName = "avatar.jpg";
                String url = NetworkConfig.ACCOUNT_AVATAR_UPLOAD;
                
                // The callback dismisses this indicator, and changeAvatar shows a new one, so each
                // of the two requests has its own loading period.
                showLoadingProgress();
                
                OkHttpUtils
                .post()
                .url(url)
                .addFile("file", FileName, file)
                .build()
                .execute(new StringCallback() {                    
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast("上传失败！");
                    }
    
                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        if(result != null && result.length() > 0){
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                // Code 0 here only means the file was stored; the avatar changes
                                // after changeAvatar's request also returns code 0.
                                if(resultJSONObject.getString("code").equals("0")){
                                    // The url returned by the upload is the value sent to
                                    // changeAvatar and, when that request succeeds, the one stored
                                    // as the new avatar path.
                                    final String picName = resultJSONObject.getString("url");
                                    changeAvatar(picName);
                                }else if(resultJSONObject.getString("code").equals("403")){
                                    onCookieExpired();
                                }else{
                                    toast("上传失败！");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("上传失败！");
                            }
                        }else{
                            toast("上传失败！");
                        }
                    }   
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    private void changeAvatar(final String avatarUrl){
        if(avatarUrl != null){
            try {
                String url = NetworkConfig.ACCOUNT_CHANGE_AVATAR;
                
                showLoadingProgress();
                
                // The url goes as a query parameter of a GET request, unlike the multipart POST
                // used for the upload.
                OkHttpUtils.get()
                .url(url)
                .addParams("url", avatarUrl)
                .build()
                .execute(new StringCallback() {
                    
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        dismissLoadingProgress();
                        toast("上传失败！");
                    }
    
                    @Override
                    public void onResponse(String result, int id) {
                        dismissLoadingProgress();
                        if(result != null && result.length() > 0){
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(result);
                                if(resultJSONObject.getString("code").equals("0")){
                                    // The url must be stored before setAvatar runs, because
                                    // setAvatar reads it back from the account store to build the
                                    // image address.
                                    HAccountManager.sharedInstance().setAvatarUrl(avatarUrl);
                                    setAvatar();
                                }else if(resultJSONObject.getString("code").equals("403")){
                                    onCookieExpired();
                                }else{
                                    // This second step reuses the upload-failure text for every
                                    // failure.
                                    toast("上传失败！");
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                toast("上传失败！");
                            }
                        }else{
                            toast("上传失败！");
                        }
                    }    
                });
                
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    
    private GalleryFinal.OnHanlderResultCallback galleryCallback = new GalleryFinal.OnHanlderResultCallback() {
        @Override
        public void onHanlderSuccess(int requestCode, List<PhotoInfo> photoList) {
            // Only the first photo's path is used; with single selection that is the chosen image,
            // already cropped by functionConfig.
            setPic(photoList.get(0).getPhotoPath());
        }
        
        // A failure or cancel from the picker shows nothing and leaves the avatar unchanged.
        @Override
        public void onHanlderFailure(int requestCode, String errorMessage) {
            
        }
    };
}
