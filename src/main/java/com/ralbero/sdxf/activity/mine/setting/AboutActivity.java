/*
 * Shows the app's version name and lets the user tap a phone number to open the dialer. initViews
 * inflates the layout, fills in the version text and attaches the one click listener, which builds
 * the dial intent.
 */
package com.ralbero.sdxf.activity.mine.setting;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.infrastructure.utils.SystemUtils;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;

/**
 * 关于
 */
public class AboutActivity extends AppBaseActivity {

    private TextView tvPhone;
    private TextView tvVersion;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_about);
        tvPhone = (TextView) findViewById(R.id.tvPhone);
        tvVersion = (TextView) findViewById(R.id.tvVersion);

        // Appending "" hands setText a String, whatever type getVersionName returns.
        tvVersion.setText(SystemUtils.getVersionName(context) + "");
        tvPhone.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void loadData() {

    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            if (v == tvPhone){
                // ACTION_DIAL opens the dialer with the number filled in but does not place the
                // call; the user still has to confirm it.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:000-0000-0000"));  
                 intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                AboutActivity.this.startActivity(intent);
            }
        }
    };
}
