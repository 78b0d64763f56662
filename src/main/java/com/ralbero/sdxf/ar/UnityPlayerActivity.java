package com.ralbero.sdxf.ar;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

/**
 * 党建AR。Unity引擎的AR场景在这里不可用，只显示说明和返回按钮。
 */
public class UnityPlayerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.ralbero.sdxf.R.layout.act_unity_player);
        findViewById(com.ralbero.sdxf.R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
