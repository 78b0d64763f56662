/*
 * Acts as a menu of three rows, each opening a matching message screen. All three rows share one
 * click listener, which tells them apart by comparing the clicked view with the stored row
 * references.
 */
package com.ralbero.sdxf.activity.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.infrastructure.utils.ActivityJumpHelper;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;

public class MyInfoActivity extends AppBaseActivity {

    //消息委员会
    private RelativeLayout rlMessageGroup;
    //消息委员
    private RelativeLayout rlMessagePerson;
    //消息推送
    private RelativeLayout rlMessagePush;

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        this.setContentView(R.layout.act_my_info);
        rlMessageGroup = (RelativeLayout) findViewById(R.id.rlMessageGroup);
        rlMessagePerson = (RelativeLayout) findViewById(R.id.rlMessagePerson);
        rlMessagePush = (RelativeLayout) findViewById(R.id.rlMessagePush);
        rlMessageGroup.setOnClickListener(mOnClickListener);
        rlMessagePerson.setOnClickListener(mOnClickListener);
        rlMessagePush.setOnClickListener(mOnClickListener);
    }

    @Override
    protected void loadData() {

    }

    /**
     * This is a field initializer, so the listener already exists when initViews attaches it to
     * the rows.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Views are compared by reference, so a click from any view other than the three rows
            // does nothing.
            if (v == rlMessageGroup) {
                ActivityJumpHelper.startActivity(MyInfoActivity.this, MessageGroupActivity.class);
            } else if (v == rlMessagePerson) {
                ActivityJumpHelper.startActivity(MyInfoActivity.this, MessagePersonActivity.class);
            } else if (v == rlMessagePush) {
                ActivityJumpHelper.startActivity(MyInfoActivity.this, MessagePushActivity.class);
            }
        }
    };
}
