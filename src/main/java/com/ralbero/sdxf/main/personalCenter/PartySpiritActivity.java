/*
 * Shows the logged-in user's party spirit report. Loading is chained: initView checks login and
 * requests the user profile; onUserInfoData fills the profile fields and only then requests the
 * report; onPartySpiritData fills the rank, star ratings and the study, exam and meeting
 * statistics. Each report section is skipped when its part of the data is null, so missing parts
 * leave their views unchanged.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.databinding.ActivityPartySpiritBinding;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartySpiritBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.presenter.PartySpiritPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IPartySpiritView;

public class PartySpiritActivity extends BaseActivity<IPartySpiritView, PartySpiritPresenter> implements
        IPartySpiritView{

    private ActivityPartySpiritBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_party_spirit);

        initView();
    }

    private void initView(){
        mBinding.backLl.setOnClickListener(mBackListener);

        // setFlags sets the text paint's flags to UNDERLINE_TEXT_FLAG, so the score-rule link is
        // drawn underlined.
        mBinding.scoreBtn.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        mBinding.scoreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PartySpiritActivity.this, ScoreRuleActivity.class);
                startActivity(intent);
            }
        });

        // When the user is not logged in, only a toast appears and neither load is started.
        showLoading(0);
        if(getPresenter().isLoginIn()){
            getPresenter().loadUserInfoData();
        }else{
            ToastUtil.toast("未登录");
        }
    }

    @Override
    protected PartySpiritPresenter createPresenter() {
        return new PartySpiritPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public void onUserInfoData(UserInfoBean data) {
        // Null data leaves the fields empty and ends the chain, so the report is never requested.
        if(data != null){
            mBinding.tvName.setText(data.getUsername());
            mBinding.tvMobile.setText(data.getMobile());
            mBinding.tvPosition.setText(data.getPosition());
            mBinding.tvEmail.setText(data.getEmail());
            mBinding.tvPartyTime.setText(data.getPartyDate());
            mBinding.tvParty.setText(data.getOrgName());
            mBinding.tvPioneer.setText(data.getGarde());
            // The report is requested only after the profile has arrived, so the two responses
            // always come in this order.
            getPresenter().loadPartySpiritData();
        }
    }

    @Override
    public void onPartySpiritData(PartySpiritBean data) {
        if(data != null){
            // The heading uses the first four characters of the report date, and is set only when
            // the date has at least four characters.
            if(!TextUtils.isEmpty(data.getReportDate()) && data.getReportDate().length() >= 4)
                mBinding.tvYear.setText(data.getReportDate().substring(0,4) + "党性分析报告");
            mBinding.tvTime.setText(data.getReportDate());
            // A rank of 0 is shown as no ranking; any other value is shown after a "No." prefix.
            if(data.getRank() == 0){
                mBinding.tvRank.setText("暂无排名");
            }else{
                mBinding.tvRank.setText("党组织排名No." + data.getRank());
            }

            if(data.getStars() != null){
                // The five star values map in order to value1 through value5: ability, volume,
                // attent, activity, degree.
                mBinding.viewStar.setValue1(data.getStars().getAbility());
                mBinding.viewStar.setValue2(data.getStars().getVolume());
                mBinding.viewStar.setValue3(data.getStars().getAttent());
                mBinding.viewStar.setValue4(data.getStars().getActivity());
                mBinding.viewStar.setValue5(data.getStars().getDegree());
            }

            if(data.getStudyLine() != null){
                // Each number is shown with its unit appended: points, percent, items or times.
                mBinding.tvScore.setText(data.getStudyLine().getScore() + "分");
                mBinding.tvStudyRate.setText(data.getStudyLine().getStudyRate() + "%");
                mBinding.tvViewItems.setText(data.getStudyLine().getViewItems() + "个");
                mBinding.tvLoginItems.setText(data.getStudyLine().getLoginItems() + "次");
            }

            if(data.getExam() != null){
                mBinding.tvExamRate.setText(data.getExam().getTakeRate() + "%");
                mBinding.tvExamCount.setText(data.getExam().getNumber() + "次");
            }

            if(data.getMeet() != null){
                // The three meeting kinds are checked separately, so one missing kind does not
                // block the others.
                if(data.getMeet().getThreeSessions() != null){
                    mBinding.tvThreeSessionsCount.setText(data.getMeet().getThreeSessions().getNumber() + "次");
                    mBinding.tvThreeSessionsRate.setText(data.getMeet().getThreeSessions().getTakeRate() + "%");
                }
                if(data.getMeet().getThemeParty() != null){
                    mBinding.tvPartyDayCount.setText(data.getMeet().getThemeParty().getNumber() + "次");
                    mBinding.tvPartyDayRate.setText(data.getMeet().getThemeParty().getTakeRate() + "%");
                }
                if(data.getMeet().getVolunteer() != null){
                    mBinding.tvVolunteerCount.setText(data.getMeet().getVolunteer().getNumber() + "次");
                    mBinding.tvVolunteerRate.setText(data.getMeet().getVolunteer().getTakeRate() + "%");
                }
            }
        }
    }
}
