/*
 * Shows one party meeting and lets the logged-in member respond to it. The meeting id arrives in
 * the Intent; initView requests the details, and getPartyMeetInfo stores the returned bean and
 * chooses the visible controls from the meeting status and the member's own attendee entry. The
 * join, leave and scan-to-sign actions each set the status field before calling getPartyMeetSign,
 * and the success callback of the same name reads that field to know what changed. changeStatus
 * then edits the member's entry in the cached bean and refreshes the attendee grid, so the bean
 * must have loaded before any action.
 */
package com.ralbero.sdxf.main.eBranch.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.common.util.DeviceUtils;
import com.ralbero.sdxf.databinding.ActivityMeetingDetailBinding;
import com.ralbero.sdxf.google.zxing.activity.CaptureActivity;
import com.ralbero.sdxf.main.eBranch.adapter.MeetingDetailAdapter;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMeetInfoBean;
import com.ralbero.sdxf.main.eBranch.presenter.MeetingDetailPresenter;
import com.ralbero.sdxf.main.eBranch.view.IView.IMeetingDetailView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.dialog.LeaveApplicationDialog;
import com.ralbero.sdxf.widget.dialog.SignSuccessDialog;
import com.ralbero.sdxf.widget.recyclerView.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议详情Activity
 */

public class MeetingDetailActivity extends BaseActivity implements IMeetingDetailView,View.OnClickListener
        ,LeaveApplicationDialog.OnClickListener, SignSuccessDialog.OnCenterItemClickListener{

    /**
     * Request code for starting CaptureActivity; onActivityResult handles only results that carry
     * it.
     */
    private static final int REQUEST_CODE = 901;
    /**
     * Request code for the camera permission prompt, matched in onRequestPermissionsResult.
     */
    private static final int REQUEST_CAMERA_PRE = 1009;
    //扫码页面返回的结果码
    private static final int SCAN_RESULT_CODE = 161;
    /**
     * Assigned only in createPresenter; every server call goes through it.
     */
    private MeetingDetailPresenter mPresenter;
    private ActivityMeetingDetailBinding binding;
    private AVLoadingDialog.Builder loadBuilder;
    private AVLoadingDialog dialog;
    private MeetingDetailAdapter adapter;
    /**
     * Backing list given to the adapter when it is created; later data reaches the grid through
     * adapter.setDatas instead.
     */
    private List mlsit = new ArrayList();
    /**
     * Stays 0 when the Intent carries no meetId extra.
     */
    private int meetId;
    /**
     * Rebuilt on every tap of the not-started button; the popup's own entries dismiss it through
     * onClick.
     */
    private CommonPopupWindow popupWindow;
    /**
     * The leave button always creates a fresh dialog, while the popup's leave entry reuses one
     * once it exists.
     */
    private LeaveApplicationDialog leaveDialog;
    private SignSuccessDialog signDialog;
    //获取的对象
    private PartyMeetInfoBean bean;
    /**
     * Per-member status sent with the last sign request: "1" to join or sign in, "2" for leave. It
     * stays null until the first action, which is why the popup checks call TextUtils.isEmpty
     * before comparing.
     */
    private String status;

    @Nullable
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (getIntent() != null){
            meetId = getIntent().getIntExtra("meetId",0);
        }
        binding = DataBindingUtil.setContentView(this,R.layout.activity_meeting_detail);
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }
    
    private void initView(){
        // Five attendees per row; the spacing decoration below is given the same column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,5);
        //参会成员
        binding.meetingDetailRecycer.setLayoutManager(gridLayoutManager);
        binding.meetingDetailRecycer.addItemDecoration(new GridSpacingItemDecoration(5, DeviceUtils.dip2px(4,this),false));
        adapter = new MeetingDetailAdapter(this,mlsit);
        binding.meetingDetailRecycer.setAdapter(adapter);
        //党员ID   支部ID    会议ID
        mPresenter.getPartyMeetInfo(String.valueOf(LoginModal.getLoginInfo().getUserId()),String.valueOf(LoginModal.getLoginInfo().getPartyId()),String.valueOf(meetId));
        // Every clickable control routes into this activity's onClick, which switches on the view
        // id.
        binding.backLl.setOnClickListener(this);
        binding.meetingDetailSummaryLl.setOnClickListener(this);
        binding.meetingLeaveTv.setOnClickListener(this);
        binding.meetingJionTv.setOnClickListener(this);
        binding.meetingDetailGuoqiBtn.setOnClickListener(this);
        binding.meetingDetailNoStartBtnLl.setOnClickListener(this);
        binding.meetingDetailStartLl.setOnClickListener(this);
    }

    @Override
    public void getPartyMeetInfo(PartyMeetInfoBean meetInfo) {
        // Kept so that later clicks and the sign callback can read the meeting status and the
        // attendee list.
        bean = meetInfo;
        binding.meetingDetailTitle.setText(meetInfo.getTitle());
        binding.meetingDetailCreator.setText("发起人：" + meetInfo.getCreator());
        binding.meetingDetailBranchName.setText(meetInfo.getPartyName());
        binding.meetingDetailTime.setText(meetInfo.getStartDate() + "  " + meetInfo.getEndDate());
        binding.meetingDetailAddress.setText(meetInfo.getAddress());
        //0:未开始 1：进行中  2：过期
        if (!meetInfo.getStatus().equals("0") && !meetInfo.getStatus().equals("2")){
            binding.meetingDetailStatusBg.setBackground(getContext().getResources().getDrawable(R.drawable.white_radius_9_bg));
            binding.meetingDetailStatusImg.setImageResource(R.mipmap.learning_test_label_start);
            binding.meetingDetailStatusTxt.setText("进行中");
            //当前人已签到则显示已签到，否则显示扫码签到
            if (findStatus(meetInfo).equals("1")){
                binding.meetingDetailGuoqiBtn.setVisibility(View.VISIBLE);
                binding.meetingDetailGuoqiBtn.setText("已签到");
                binding.meetingDetailStartLl.setVisibility(View.GONE);
            }else {
                binding.meetingDetailGuoqiBtn.setVisibility(View.GONE);
                binding.meetingDetailStartLl.setVisibility(View.VISIBLE);
            }
            binding.meetingDetailNoStartLl.setVisibility(View.GONE);
        }else {
            binding.meetingDetailStatusBg.setBackground(getContext().getResources().getDrawable(R.drawable.meeting_detial_end_status_bg));
            binding.meetingDetailStatusImg.setImageResource(R.mipmap.guoqi);
            binding.meetingDetailStartLl.setVisibility(View.GONE);
            if (meetInfo.getStatus().equals("0")) {
                binding.meetingDetailStatusTxt.setText("未开始");
                binding.meetingDetailGuoqiBtn.setVisibility(View.GONE);
                //判断当前人的状态
                if (!TextUtils.isEmpty(findStatus(meetInfo))) {
                    if (findStatus(meetInfo).equals("0")){
                        //0：未定
                        binding.meetingDetailNoStartLl.setVisibility(View.VISIBLE);
                    }else if (findStatus(meetInfo).equals("1")){
                        //1：参加
                        binding.meetingDetailNoStartBtnLl.setVisibility(View.VISIBLE);
                        binding.meetingDetailNoStartBtnTxt.setText("参加");
                    }else if (findStatus(meetInfo).equals("2")){
                        //2：请假
                        binding.meetingDetailNoStartBtnLl.setVisibility(View.VISIBLE);
                        binding.meetingDetailNoStartBtnTxt.setText("请假");
                    }
                }else{
                    binding.meetingDetailNoStartLl.setVisibility(View.VISIBLE);
                }
            }
            // An ended meeting shows the gray button and hides the choice row;
            // meetingDetailStartLl was already hidden above.
            if (meetInfo.getStatus().equals("2")){
                binding.meetingDetailStatusTxt.setText("已结束");
                binding.meetingDetailGuoqiBtn.setVisibility(View.VISIBLE);
                binding.meetingDetailNoStartLl.setVisibility(View.GONE);
            }
        }
        binding.meetingThemeTv.setText(meetInfo.getSubject());
        // The subject is prefixed with three filler characters painted transparent over range 0 to
        // 3, so the visible text appears indented by three character widths.
        SpannableStringBuilder span = new SpannableStringBuilder("缩进缩" + binding.meetingThemeTv.getText());
        span.setSpan(new ForegroundColorSpan(Color.TRANSPARENT),0,3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.meetingThemeTv.setText(span);
        // The summary block appears only for an ended meeting with a non-empty summary. The
        // summary gets the same indent trick, with four transparent characters over range 0 to 4.
        if (meetInfo.getStatus().equals("2")){
            if (!TextUtils.isEmpty(meetInfo.getSummary())){
                binding.meetingDetailSummarFl.setVisibility(View.VISIBLE);
                binding.meetingDetailSummaryLl.setVisibility(View.VISIBLE);
                binding.meetingSummarTv.setText(meetInfo.getSummary());
                SpannableStringBuilder summarSpan = new SpannableStringBuilder("缩进缩进" + binding.meetingSummarTv.getText());
                summarSpan.setSpan(new ForegroundColorSpan(Color.TRANSPARENT), 0, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.meetingSummarTv.setText(summarSpan);
            }else {
                binding.meetingDetailSummarFl.setVisibility(View.GONE);
                binding.meetingDetailSummaryLl.setVisibility(View.GONE);
            }
        }else {
            binding.meetingDetailSummarFl.setVisibility(View.GONE);
            binding.meetingDetailSummaryLl.setVisibility(View.GONE);
        }
        //签到数量
        binding.meetingDetailComeItems.setText(meetInfo.getComeItems()+ "人签到");
        //缺勤人数
        if (meetInfo.getStatus().equals("2")){
            binding.meetingDetailAbsenceItems.setText(meetInfo.getAbsenceItems() + "人缺席");
        }else if (meetInfo.getStatus().equals("1")){
            binding.meetingDetailAbsenceItems.setText(meetInfo.getAbsenceItems() + "人未签到");
        }else if (meetInfo.getStatus().equals("0")){
            binding.meetingDetailAbsenceItems.setText(meetInfo.getAbsenceItems() + "人未待定");
        }
        //请假人数
        binding.meetingDetailLeaveItems.setText(meetInfo.getLeaveItems() + "人请假");
        //会议成员
        if (meetInfo.getMeetOrders().getMeetOrder() != null){
            adapter.setDatas(meetInfo.getMeetOrders().getMeetOrder());
        }
    }

    /**
     * 签到、参加或请假成功后，将状态更改显示
     */
    @Override
    public void getPartyMeetSign() {
        // Reads the status field that was set just before the request, so it reflects the action
        // that led to this callback. A leave shows the leave label and a toast. A join while the
        // meeting is in progress (bean status 1) counts as a sign-in and opens the success dialog;
        // otherwise it is a pre-meeting join.
        if (status.equals("2")){
            binding.meetingDetailNoStartLl.setVisibility(View.GONE);
            binding.meetingDetailNoStartBtnLl.setVisibility(View.VISIBLE);
            binding.meetingDetailNoStartBtnTxt.setText("请假");
            showToast("请假成功");
            changeStatus("2");
        }else if (status.equals("1")){
            if (bean.getStatus().equals("1")){
                //显示签到成功弹出框
                showDialog();
                changeStatus("1");
                binding.meetingDetailGuoqiBtn.setText("已签到");
                binding.meetingDetailStartLl.setVisibility(View.GONE);
                binding.meetingDetailGuoqiBtn.setVisibility(View.VISIBLE);
            }else{
                binding.meetingDetailNoStartLl.setVisibility(View.GONE);
                binding.meetingDetailNoStartBtnLl.setVisibility(View.VISIBLE);
                binding.meetingDetailNoStartBtnTxt.setText("参加");
                showToast("参加成功");
                changeStatus("1");
            }
        }
    }

    /**
     * 改变更新状态
     */
    private void changeStatus(String status){
        // Matches the userId as a string and updates only the first matching entry.
        // Integer.valueOf turns "2" into 2. If the member is not in the list, nothing changes, but
        // the grid is still refreshed with the same list.
        String userId = String.valueOf(LoginModal.getLoginInfo().getUserId());
        List<PartyMeetInfoBean.MeetOrdersBean.MeetOrderBean> joinList = bean.getMeetOrders().getMeetOrder();
        if (joinList == null)
            return;
        //先更改自己当前的状态
        for (PartyMeetInfoBean.MeetOrdersBean.MeetOrderBean b : joinList){
            if (b.getUserId().equals(userId)){
                b.setStatus(Integer.valueOf(status));
                break;
            }
        }
        adapter.setDatas(bean.getMeetOrders().getMeetOrder());
    }

    @Override
    public void showLoading(int loadType) {
        // loadType is ignored; all request kinds share one dialog.
        if (loadBuilder != null && dialog != null){
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if (loadBuilder != null && dialog != null){
            dialog.dismiss();
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.toast(msg);
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new MeetingDetailPresenter(this);
        return mPresenter;
    }

    /**
     * requestPermissions in the scan branch needs API 23, which is why the whole handler carries
     * this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_ll:
                finish();
                break;
            case R.id.meeting_detail_summary_ll:
                //会议纪要
                Intent intent = new Intent(MeetingDetailActivity.this,MeetingSummaryActivity.class);
                // Passes only the cached summary text, so it relies on bean having loaded.
                intent.putExtra("summary",bean.getSummary());
                startActivity(intent);
                break;
            case R.id.meeting_leave_tv:
                //请假
                leaveDialog = new LeaveApplicationDialog(MeetingDetailActivity.this, R.layout.leave_application_dialog,new int[]{R.id.leave_dialog_cancel,R.id.leave_dialog_confirm});
                leaveDialog.setOnClickListener(MeetingDetailActivity.this);
                leaveDialog.show();
                break;
            case R.id.meeting_jion_tv:
                //参加
                status = "1";
                // Joins before the meeting starts, with an empty reason; the result arrives in
                // getPartyMeetSign.
                mPresenter.getPartyMeetSign(String.valueOf(LoginModal.getLoginInfo().getUserId()),String.valueOf(LoginModal.getLoginInfo().getPartyId()),String.valueOf(meetId),status,"");
                break;
            case R.id.meeting_jion_popup_leave:
                if (popupWindow != null)
                    popupWindow.dismiss();
                // Blocks a second leave if either the member's server-side entry or the last local
                // action already says leave. status may be null before any action, hence the
                // emptiness check first.
                if (findStatus(bean).equals("2") || (!TextUtils.isEmpty(status) && status.equals("2"))){
                    showToast("已请假");
                    return;
                }
                // Reuses an existing dialog, so its listener is registered only once.
                if (leaveDialog == null){
                    leaveDialog = new LeaveApplicationDialog(MeetingDetailActivity.this, R.layout.leave_application_dialog,new int[]{R.id.leave_dialog_cancel,R.id.leave_dialog_confirm});
                    leaveDialog.setOnClickListener(MeetingDetailActivity.this);
                    leaveDialog.show();
                }else {
                    leaveDialog.show();
                }
                break;
            case R.id.meeting_jion_popup_jion:
                // The same guard for join; the popup is dismissed in both outcomes.
                if (findStatus(bean).equals("1") || (!TextUtils.isEmpty(status) && status.equals("1"))){
                    showToast("已参加");
                }else {
                    status = "1";
                    mPresenter.getPartyMeetSign(String.valueOf(LoginModal.getLoginInfo().getUserId()),String.valueOf(LoginModal.getLoginInfo().getPartyId()),String.valueOf(meetId),status,"");
                }
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
            case R.id.meeting_jion_popup_cancel:
                if (popupWindow != null)
                    popupWindow.dismiss();
                break;
            case R.id.meeting_detail_no_start_btn_ll:
                //加入弹出框 更改参加人员状态
                createPopWindow();
                break;
            case R.id.meeting_detail_guoqi_btn:
                // The gray button only reports state. After the meeting ends it refuses changes;
                // otherwise it echoes its own label, so 已签到 becomes 您已签到.
                if (bean.getStatus().equals("2")){
                    showToast("会议结束不支持状态修改");
                }else{
                    showToast("您" + binding.meetingDetailGuoqiBtn.getText().toString().trim());
                }
                break;
            case R.id.meeting_detail_start_ll:
                //扫码签到
                int hasWriteStoragePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
                if (hasWriteStoragePermission == PackageManager.PERMISSION_GRANTED) {
                    Intent capIntent = new Intent(this,CaptureActivity.class);
                    startActivityForResult(capIntent,REQUEST_CODE);
                }else{
                    requestPermissions(new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PRE);
                }
                break;
            default:
                break;
        }
    }
    /**
     * 申请权限的回调
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request is handled. On grant, the scanner opens the same way as in the
        // direct path; on refusal, a dialog explains that scanning needs the camera.
        if (requestCode == REQUEST_CAMERA_PRE){
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent intent = new Intent(this, CaptureActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
            }else{
                new AlertDialog.Builder(getContext()).setMessage("扫码需要读取摄像头的权限").setPositiveButton("确定",null).create().show();
            }
        }
    }
    /**
     * 扫描返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果，用扫到的内容签到
            if (resultCode == SCAN_RESULT_CODE) {
                Bundle bundle = data.getExtras();
                if (bundle != null) {
                    String scanResult = bundle.getString("qr_scan_result");
                    status = "1";
                    // The scanned text is sent in the meeting-id position in place of meetId, with
                    // status 1 and no reason. Because the bean's status is 1 while the meeting is
                    // in progress, the callback then treats this as a sign-in.
                    mPresenter.getPartyMeetSign(String.valueOf(LoginModal.getLoginInfo().getUserId()),String.valueOf(LoginModal.getLoginInfo().getPartyId()),String.valueOf(scanResult),status,"");
                }
            }
        }
    }

    /**
     * 参会弹出框
     */
    private void createPopWindow() {
        // The height is 147dp plus the navigation bar height, and 0.5 is passed as the background
        // level.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.meeting_jion_popup)
                .setWidthAndHeight(ViewGroup.LayoutParams.MATCH_PARENT, DeviceUtils.dip2px(147,this) + DeviceUtils.getNavigationBarHeight(this))
                .setBackGroundLevel(0.5f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        // All three entries point at this activity's onClick, which dismisses the
                        // popup for each entry.
                        TextView leaveTv = (TextView) view.findViewById(R.id.meeting_jion_popup_leave);
                        TextView jionTv = (TextView) view.findViewById(R.id.meeting_jion_popup_jion);
                        TextView cancleTv = (TextView) view.findViewById(R.id.meeting_jion_popup_cancel);
                        leaveTv.setOnClickListener(MeetingDetailActivity.this);//请假
                        jionTv.setOnClickListener(MeetingDetailActivity.this);//参会
                        cancleTv.setOnClickListener(MeetingDetailActivity.this);//取消
                    }
                })
                .setOutsideTouchable(true)
                .create();

        // Anchored below meetingJionTv and shifted down 50dp.
        popupWindow.showAsDropDown(binding.meetingJionTv, 0, DeviceUtils.dip2px(50,this));
    }

    /**
     * 取出当前人员的状态，找不到时返回空字符串
     */
    private String findStatus(PartyMeetInfoBean infoBean){
        // Compares the logged-in userId, as a string, with each entry and returns the first
        // match's status as text, so 1 becomes "1". A missing member and a null list both give "",
        // which callers compare using equals without a null check.
        String userId = String.valueOf(LoginModal.getLoginInfo().getUserId());
        List<PartyMeetInfoBean.MeetOrdersBean.MeetOrderBean> joinList = infoBean.getMeetOrders().getMeetOrder();
        if (joinList != null){
            for (PartyMeetInfoBean.MeetOrdersBean.MeetOrderBean b : joinList){
                if (b.getUserId().equals(userId)){
                    return String.valueOf(b.getStatus());
                }
            }
            return "";
        }
        return "";
    }

    //签到成功弹出框
    private void showDialog() {
        // A new success dialog is built for each sign-in; its single text view closes it through
        // OnCenterItemClick.
        signDialog = new SignSuccessDialog(this, R.layout.sign_sucess_dialog,new int[]{R.id.sign_sucess_dialog_text});
        signDialog.setOnCenterItemClickListener(this);
        signDialog.show();
    }

    @Override
    public void OnClick(LeaveApplicationDialog dialog, View view) {
        // Callback from LeaveApplicationDialog; it is distinct from View.OnClickListener.onClick,
        // named with a capital O.
        switch (view.getId()){
            case R.id.leave_dialog_cancel:
                if (dialog != null)
                    dialog.dismiss();
                break;
            case R.id.leave_dialog_confirm:
                //请假确认
                if (dialog != null){
                    // status is set before the request so that getPartyMeetSign knows this was a
                    // leave. The reason typed into the dialog is sent along, and the dialog closes
                    // without waiting for the reply.
                    status = "2";
                    mPresenter.getPartyMeetSign(String.valueOf(LoginModal.getLoginInfo().getUserId()),String.valueOf(LoginModal.getLoginInfo().getPartyId()),String.valueOf(meetId),status,dialog.getReason());
                    if (dialog != null)
                        dialog.dismiss();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void OnCenterItemClick(SignSuccessDialog dialog, View view) {
        switch (view.getId()){
            // Dismisses the signDialog field, the dialog that showDialog last built.
            case R.id.sign_sucess_dialog_text:
                if (signDialog != null)
                    signDialog.dismiss();
                break;
            default:
                break;
                }
    }
}
