package com.ralbero.sdxf.activity.partygroup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;

/**
 * 选择活动地点。地图选点是设备相关部分，这里用表单代替：输入地址和经纬度，
 * 返回"address"和"position"（"经度,纬度"）
 */
public class MapActivity extends AppBaseActivity {

    private EditText etAddress;
    private EditText etLng;
    private EditText etLat;
    private Button btnConfirm;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_map_picker);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("活动地点");

        etAddress = (EditText) findViewById(R.id.etAddress);
        etLng = (EditText) findViewById(R.id.etLng);
        etLat = (EditText) findViewById(R.id.etLat);
        btnConfirm = (Button) findViewById(R.id.btnConfirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String address = etAddress.getText().toString().trim();
                String lng = etLng.getText().toString().trim();
                String lat = etLat.getText().toString().trim();
                if (address.length() <= 0) {
                    toast("请输入活动地点");
                    return;
                }
                try {
                    Double.parseDouble(lng);
                    Double.parseDouble(lat);
                } catch (NumberFormatException e) {
                    toast("请输入正确的经纬度");
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("position", lng + "," + lat);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    @Override
    protected void loadData() {

    }
}
