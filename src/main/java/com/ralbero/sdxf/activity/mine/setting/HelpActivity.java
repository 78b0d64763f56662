package com.ralbero.sdxf.activity.mine.setting;

import android.os.Bundle;
import android.widget.TextView;

import com.infrastructure.ui.TitleBar;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;

/**
 * 帮助：使用说明文字
 */
public class HelpActivity extends AppBaseActivity {

    private static final String HELP_TEXT =
            "一、登录\n"
                    + "党员选择“党员”登录，党组织选择“党组织”登录，账号和密码由所在党组织提供。\n\n"
                    + "二、学习\n"
                    + "首页“看”“听”“读”提供课件视频、党章播报和书籍文章，观看课件会自动记录学习时长。"
                    + "“我的”中可查看学习任务、学习记录、收藏和离线缓存。\n\n"
                    + "三、活动\n"
                    + "在“活动”中查看活动详情并报名，报名成功后出示活动二维码，由党组织扫码签到。\n\n"
                    + "四、党组织\n"
                    + "党组织可查看党员和下级组织，创建和管理活动，查看学习排名和月度、年度报告，并向党员发送指导。\n\n"
                    + "五、其他\n"
                    + "长时间未操作需重新登录。意见和建议可在“设置-意见反馈”中提交。";

    @Override
    protected void initVariables() {

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_help_text);
        TitleBar titleBar = (TitleBar) findViewById(R.id.titleBar);
        titleBar.setTitle("帮助");
        TextView tvHelp = (TextView) findViewById(R.id.tvHelp);
        tvHelp.setText(HELP_TEXT);
    }

    @Override
    protected void loadData() {

    }
}
