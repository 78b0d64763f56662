/*
 * Shows the logged-in user's card: avatar, name, group name and a QR code built from the user id,
 * all read from the account singleton while the views are set up. The QR payload is the fixed
 * prefix in QRhead followed by the id. The avatar is loaded asynchronously by the image loader,
 * with a default icon in its place until then. Nothing is fetched in loadData.
 */
package com.ralbero.sdxf.activity.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HAccountManager;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.utils.QRCodeUtil;

public class MyQRActivity extends AppBaseActivity {
    //头像
    private RoundedImageView roundedImageViewAvatar;
    //姓名
    private TextView tvName;
    //组织名
    private TextView tvGroupName;

    //条码
    private ImageView ivBarCode;


    /**
     * Prefix joined to the user id to form the QR payload.
     */
    private String QRhead = "person";
    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_my_qr);
        roundedImageViewAvatar = (RoundedImageView) findViewById(R.id.roundedImageViewAvatar);
        tvName = (TextView) findViewById(R.id.tvName);
        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        ivBarCode = (ImageView) findViewById(R.id.ivBarCode);
        String name = HAccountManager.sharedInstance().getName();
        if (name!=null && name.length()>0){
            tvName.setText(name);
        }
        String groupName = HAccountManager.sharedInstance().getGroupName();
        if (groupName!=null && groupName.length()>0){
            tvGroupName.setText(groupName);
        }

        setAvatar();
        Bitmap bitmapQRCode = null;
        String personId = HAccountManager.sharedInstance().getId();
        // Without a user id the code image is left as the layout gives it.
        if (personId!=null && personId.length()>0){
            // For an id of 42 the payload is person42.
            String QRString = QRhead + personId;
            try {
                // On WriterException the bitmap stays null and the next line clears the image
                // view.
                bitmapQRCode = QRCodeUtil.createQRCode(QRString, 400);
            } catch (WriterException e) {
                e.printStackTrace();
            }
            ivBarCode.setImageBitmap(bitmapQRCode);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * 设置头像
     */
    public void setAvatar() {

        try {
            // The default avatar icon stands in while loading, for an empty address and on
            // failure. Loaded images are cached in memory and on disk.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.mine_avatar_icon)
                    .showImageForEmptyUri(R.mipmap.mine_avatar_icon)
                    .showImageOnFail(R.mipmap.mine_avatar_icon)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .build();
            String avatarString = HAccountManager.sharedInstance().getAvatarUrl();
            // The stored avatar value is appended to the server base address to form the image
            // URL.
            ImageLoader.getInstance().displayImage(NetworkConfig.SERVER+avatarString, roundedImageViewAvatar, options);
        }catch (Exception e){
        }
    }
}
