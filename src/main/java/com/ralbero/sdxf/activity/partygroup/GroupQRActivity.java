/*
 * Shows a group's name and a QR code built from the launching intent's "name" and "gid" extras,
 * and fetches nothing from the server. All the work happens in initViews after initVariables has
 * copied the extras; loadData is empty.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.WriterException;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.utils.QRCodeUtil;

public class GroupQRActivity extends AppBaseActivity {

    /**
     * Prefix put before the group id, so gid "42" is encoded as "group142".
     */
    private String QRhead = "group1";
    /**
     * Defaults to the empty string, so when the extra is missing the QR step below is skipped.
     */
    private String gid = "";
    private String name = "";
    private TextView tvName;
    private TextView tvGroupName;
    private ImageView ivBarCode;

    @Override
    protected void initVariables() {
        Intent intent = getIntent();
         String data = intent.getStringExtra("name");
        if (data != null && data.length() > 0) {
            name = data;
        }
        String data1 = intent.getStringExtra("gid");
        if (data1 != null && data1.length() > 0) {
            gid = data1;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_my_qr);

        tvName = (TextView) findViewById(R.id.tvName);
        tvGroupName = (TextView) findViewById(R.id.tvGroupName);
        // The layout's group-name line is hidden; only tvName carries the name.
        tvGroupName.setVisibility(View.INVISIBLE);

        ivBarCode = (ImageView) findViewById(R.id.ivBarCode);

        if (name != null && name.length() > 0) {
            tvName.setText(name);
        }

        if (gid != null && gid.length() > 0) {
            String QRString = QRhead + gid;

            Bitmap bitmapQRCode = null;
            try {
                // If encoding throws, bitmapQRCode stays null and the image view is given no
                // bitmap.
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
}
