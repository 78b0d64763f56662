/*
 * Shows the user's learning tests as a deck of swipeable cards, with a counter of the current card
 * and a popup filter over test status. The presenter delivers a list to getLearningTestList, which
 * numbers each entry, stores it in mlist and refreshes the CardSlidePanel. The panel's adapter
 * reads mlist live. The card-switch listener moves swiped cards to the back of mlist so the deck
 * keeps going. Picking a filter stores a status code in status, reloads through the presenter and
 * relabels the header. Each card's TestViewHolder picks its state from the test's start and end
 * times, and that state decides whether its start button opens TestPaperActivity.
 */
package com.ralbero.sdxf.main.learningTask.view;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseActivity;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.common.util.DateUtils;
import com.ralbero.sdxf.common.util.DeviceUtils;
import com.ralbero.sdxf.databinding.ActivityLearningTestTowBinding;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamListBean;
import com.ralbero.sdxf.main.learningTask.presenter.LearningTestPresenter;
import com.ralbero.sdxf.main.learningTask.view.IView.ILearningTestView;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.widget.commonPopup.CommonPopupWindow;
import com.ralbero.sdxf.widget.dialog.AVLoadingDialog;
import com.ralbero.sdxf.widget.infinatecard.CardAdapter;
import com.ralbero.sdxf.widget.infinatecard.CardSlidePanel;

import java.util.ArrayList;
import java.util.List;

public class LearningTestActivity extends BaseActivity implements ILearningTestView, View.OnClickListener {

    private ActivityLearningTestTowBinding binding;
    private CardSlidePanel slidePanel;
    /**
     * Cards backing the panel, in display order; both the adapter and the listener index straight
     * into it, so it must only change alongside notifyDataSetChanged.
     */
    private List<ExamListBean.ExamBean> mlist = new ArrayList<>();
    /**
     * Holds cards that have vanished since the last rotation, in swipe order, until they are moved
     * to the back of mlist.
     */
    private List<ExamListBean.ExamBean> deleteMlist = new ArrayList<>();
    private CardSlidePanel.CardSwitchListener cardSwitchListener;
    /**
     * Set right after a rotation so the next onShow reads position 0 instead of the index it is
     * given.
     */
    private boolean isReset;
    private AVLoadingDialog dialog;
    private AVLoadingDialog.Builder loadBuilder;
    private LearningTestPresenter mPresenter;
    private CommonPopupWindow popupWindow;
    /**
     * Filter code sent with every load: "0" all tests, "1" not yet taken, "2" already taken,
     * matching the popup labels set in onClick.
     */
    private String status = "0";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //view绑定
        binding = DataBindingUtil.setContentView(this, R.layout.activity_learning_test_tow);
        loadBuilder = new AVLoadingDialog.Builder(this);
        dialog = loadBuilder.create();
        initView();
    }

    private void initView() {
        binding.backLl.setOnClickListener(this);
        binding.learningTestFilterLl.setOnClickListener(this);
        slidePanel = (CardSlidePanel) findViewById(R.id.image_slide_panel);
        cardSwitchListener = new CardSlidePanel.CardSwitchListener() {
            @Override
            public void onShow(int index) {
                // After a rotation the counter shows the item now at position 0. Clearing the flag
                // makes later calls use the panel's index again.
                if (isReset) {
                    binding.learningTestCurrentPaper.setText(mlist.get(0).getOrderIndex());
                    isReset = false;
                } else {
                    binding.learningTestCurrentPaper.setText(mlist.get(index).getOrderIndex());
                }
            }

            @Override
            public void onCardVanish(int index, int type) {
                // Every vanished card is kept so it can be appended again at the end of the deck.
                deleteMlist.add(mlist.get(index));
                // When the vanished card is third from last, the list is rebuilt as the last two
                // cards, then everything swiped. Example with five cards A–E: after A, B and C
                // vanish (index 2, size 5 == 2 + 3), deleteMlist is [A,B,C]. Inserting D and E at
                // the front gives [D,E,A,B,C]. Lists shorter than three never meet this condition,
                // so their cards are not recycled.
                if (mlist.size() == index + 3) {
                    isReset = true;
                    deleteMlist.add(0, mlist.get(mlist.size() - 2));
                    deleteMlist.add(1, mlist.get(mlist.size() - 1));
                    mlist.clear();
                    mlist.addAll(deleteMlist);
                    slidePanel.getAdapter().notifyDataSetChanged();
                    deleteMlist.clear();
                }
            }
        };
        slidePanel.setCardSwitchListener(cardSwitchListener);
        // The adapter holds no copy of its own. Count, items and bindings all come from mlist at
        // call time.
        slidePanel.setAdapter(new CardAdapter() {
            @Override
            public int getLayoutId() {
                return R.layout.learning_test_item;
            }

            @Override
            public int getCount() {
                return mlist.size();
            }

            @Override
            public void bindView(View view, int index) {
                // Card views are reused, so the holder is cached in the view's tag and only built
                // on first use.
                Object tag = view.getTag();
                TestViewHolder viewHolder;
                if (tag != null) {
                    viewHolder = (TestViewHolder) tag;
                } else {
                    viewHolder = new TestViewHolder(view);
                    view.setTag(viewHolder);
                }
                viewHolder.bindData(mlist.get(index));
            }

            @Override
            public Object getItem(int index) {
                return mlist.get(index);
            }

            @Override
            public Rect obtainDraggableArea(View view) {
                // 限制卡片只能在内容区域拖动，起始就是去掉阴影部分
                View contentView = view.findViewById(R.id.learning_test_item);
                View topLayout = view.findViewById(R.id.learning_test_item);
                View bottomLayout = view.findViewById(R.id.learning_test_item);
                // Each edge of the card's bounds is pulled in by the item padding, so drags start
                // only on the content and not on its shadow margin.
                int left = view.getLeft() + contentView.getPaddingLeft() + topLayout.getPaddingLeft();
                int right = view.getRight() - contentView.getPaddingRight() - topLayout.getPaddingRight();
                int top = view.getTop() + contentView.getPaddingTop() + topLayout.getPaddingTop();
                int bottom = view.getBottom() - contentView.getPaddingBottom() - bottomLayout.getPaddingBottom();
                return new Rect(left, top, right, bottom);
            }
        });
        loadData();
    }

    private void loadData() {
        // mPresenter is assigned only in createPresenter, so this needs that call to have happened
        // first. The logged-in user's id is sent together with the current filter code.
        mPresenter.getLearningTestList(String.valueOf(LoginModal.getLoginInfo().getUserId()), status);
    }

    @Override
    public void showLoading(int type) {
        if (loadBuilder != null && dialog != null) {
            dialog.show();
        }
    }

    @Override
    public void hideLoading() {
        if ((loadBuilder != null) && (dialog != null)) {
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
        mPresenter = new LearningTestPresenter(this);
        return mPresenter;
    }

    @Override
    public void getLearningTestList(List<ExamListBean.ExamBean> list) {
        // Every load replaces the deck, so an empty result clears the cards and resets the counter.
        mlist.clear();
        deleteMlist.clear();
        isReset = false;
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                ExamListBean.ExamBean bean = list.get(i);
                // orderIndex is the 1-based position as text (the third test gets "3"). It is what
                // onShow writes into the counter, and it survives rotations because it travels
                // with the item.
                bean.setOrderIndex(String.valueOf(i + 1));
            }
            // The counter starts at 1, and the total is shown as "/n" for n loaded tests.
            binding.learningTestCurrentPaper.setText("1");
            binding.learningTestTotalPaper.setText("/" + list.size());
            mlist.addAll(list);
        } else {
            binding.learningTestCurrentPaper.setText("0");
            binding.learningTestTotalPaper.setText("/0");
        }
        slidePanel.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.learning_test_filter_ll:
                createPopWindow();
                break;
            // The popup's three text views keep their own ids but carry the labels set in
            // createPopWindow. Each case stores its code, reloads, updates the header and closes
            // the popup if one exists.
            case R.id.task_filter_unlearn://全部测试
                status = "0";
                loadData();
                binding.learningTestTxt.setText("全部测试");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.task_filter_learning://未参加测试
                status = "1";
                loadData();
                binding.learningTestTxt.setText("未参加测试");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
            case R.id.task_filter_learned://已参加测试
                status = "2";
                loadData();
                binding.learningTestTxt.setText("已参加测试");
                if (popupWindow != null) {
                    popupWindow.dismiss();
                }
                break;
        }
    }

    private void createPopWindow() {
        // A new popup is built on every filter tap, and the field keeps the latest one so the
        // filter cases can dismiss it.
        popupWindow = new CommonPopupWindow.Builder(this)
                .setView(R.layout.task_filter_popup)
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackGroundLevel(1f)
                .setViewOnclickListener(new CommonPopupWindow.ViewInterface() {
                    @Override
                    public void getChildView(View view, int layoutResId) {
                        TextView unlearnTv = (TextView) view.findViewById(R.id.task_filter_unlearn);
                        TextView learningTv = (TextView) view.findViewById(R.id.task_filter_learning);
                        TextView learnedTv = (TextView) view.findViewById(R.id.task_filter_learned);
                        TextView allTv = (TextView) view.findViewById(R.id.task_filter_all);
                        // Only three options are offered: the fourth view is hidden and the rest
                        // get test-status labels. Their clicks go to this activity's onClick.
                        allTv.setVisibility(View.GONE);
                        unlearnTv.setText("全部测试");
                        learningTv.setText("未参加测试");
                        learnedTv.setText("已参加测试");
                        unlearnTv.setOnClickListener(LearningTestActivity.this);
                        learningTv.setOnClickListener(LearningTestActivity.this);
                        learnedTv.setOnClickListener(LearningTestActivity.this);
                    }
                })
                .setOutsideTouchable(true)
                .create();
        //需要先测量PopupWindow还未弹出时的宽高
        popupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The content is measured unspecified because the popup has not been laid out yet and
        // would otherwise report no width.
        int width = popupWindow.getContentView().getMeasuredWidth();
        //获取控件的位置信息
        int[] location = new int[2];
        binding.learningTestFilterLl.getLocationOnScreen(location);
        int distance = DeviceUtils.getScreenWidth(LearningTestActivity.this) - location[0];
        // width becomes how far the popup would run past the screen's right edge if its left side
        // lined up with the anchor. Example: popup 300px, screen 1080px, anchor at x 900 gives
        // distance 180 and width 120.
        width = width - distance;
        // Shifting left by that overflow plus 10dp puts the popup's right edge 10dp inside the
        // screen: 900 − 120 − 10dp + 300 = 1080 − 10dp. It drops 12dp below the anchor.
        popupWindow.showAsDropDown(binding.learningTestFilterLl, -(DeviceUtils.dip2px(10, this) + width), DeviceUtils.dip2px(12, this));
    }

    /**
     * Caches one card's child views, found once in the constructor, so rebinding a reused card
     * only sets values.
     */
    public class TestViewHolder {

        TextView titleTv, timeTv, fullScoreTv, passScoreTv, topicNumTv, timeLimtTv, joinNumTv, maxScoreTv;
        Button startBtn;
        CharSequence startLabel;
        LinearLayout statusll;
        TextView statusTv;
        ImageView statusImg;
        LinearLayout historySorcell;

        public TestViewHolder(View itemView) {
            titleTv = (TextView) itemView.findViewById(R.id.learning_test_item_title);
            timeTv = (TextView) itemView.findViewById(R.id.learning_test_item_time);
            fullScoreTv = (TextView) itemView.findViewById(R.id.learning_test_item_full_score);
            passScoreTv = (TextView) itemView.findViewById(R.id.learning_test_item_pass_score);
            topicNumTv = (TextView) itemView.findViewById(R.id.learning_test_item_pass_topic_num);
            timeLimtTv = (TextView) itemView.findViewById(R.id.learning_test_item_pass_time_limit);
            maxScoreTv = (TextView) itemView.findViewById(R.id.learning_test_item_pass_max_score);
            joinNumTv = (TextView) itemView.findViewById(R.id.learning_test_item_join_num);
            historySorcell = (LinearLayout) itemView.findViewById(R.id.learning_test_item_history_score_ll);
            statusImg = (ImageView) itemView.findViewById(R.id.learning_test_item_status_img);
            statusTv = (TextView) itemView.findViewById(R.id.learning_test_item_status_txt);
            startBtn = (Button) itemView.findViewById(R.id.learning_test_item_start);
            startLabel = startBtn.getText();
            statusll = (LinearLayout) itemView.findViewById(R.id.learning_test_item_status_ll);
        }

        /**
         * Fills the static fields first, then picks one of three visual states from
         * DateUtils.compare_date on the start and end times. The start button reads that state
         * later through statusTv.
         */
        public void bindData(final ExamListBean.ExamBean itemData) {
            titleTv.setText(itemData.getPaperName());
            timeTv.setText(itemData.getStartTime() + " － " + itemData.getEndTime());
            fullScoreTv.setText(itemData.getFullScore() + "分");
            passScoreTv.setText(itemData.getPassScore() + "分");
            topicNumTv.setText((itemData.getRadio() + itemData.getJudge() + itemData.getChecks()) + "个");
            timeLimtTv.setText(itemData.getTimeLimit() + "分钟");
            joinNumTv.setText(String.valueOf(itemData.getJoinNum()));
            // In progress when compare_date gives -1 for the start and 1 for the end. The
            // previous-score row is shown only when the user already has a score above 0.
            if ((DateUtils.compare_date(itemData.getStartTime()) == -1) && (DateUtils.compare_date(itemData.getEndTime()) == 1)) {
                if (itemData.getUserMaxScore() > 0) {
                    maxScoreTv.setText(itemData.getUserMaxScore() + "分");
                    historySorcell.setVisibility(View.VISIBLE);
                } else {
                    historySorcell.setVisibility(View.INVISIBLE);
                }
                startBtn.setBackground(getContext().getResources().getDrawable(R.drawable.red_radius_7_bg));
                startBtn.setText(startLabel);
                statusTv.setText("进行中");
                statusImg.setImageResource(R.mipmap.learning_test_label_start);
                statusll.setBackground(getContext().getResources().getDrawable(R.drawable.white_radius_9_bg));
            } else if (DateUtils.compare_date(itemData.getStartTime()) == 1) {//未开始
                historySorcell.setVisibility(View.INVISIBLE);
                startBtn.setBackground(getContext().getResources().getDrawable(R.drawable.gray_radius_7_bg));
                statusTv.setText("未开始");
                startBtn.setText(startLabel);
                statusll.setBackground(getContext().getResources().getDrawable(R.drawable.meeting_detial_end_status_bg));
                statusImg.setImageResource(R.mipmap.guoqi);
            } else if (DateUtils.compare_date(itemData.getEndTime()) == -1) {
                maxScoreTv.setText(itemData.getUserMaxScore() + "分");
                historySorcell.setVisibility(View.VISIBLE);
                startBtn.setBackground(getContext().getResources().getDrawable(R.drawable.gray_radius_7_bg));
                statusTv.setText("已过期");
                statusll.setBackground(getContext().getResources().getDrawable(R.drawable.meeting_detial_end_status_bg));
                statusImg.setImageResource(R.mipmap.guoqi);
                startBtn.setText("答题结束");
            }
            startBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click branches on the label text rather than on the times, so only cards
                    // bound as "进行中" open the paper. Any other state just toasts its own label.
                    if (statusTv.getText().toString().trim().equals("进行中")) {
                        Intent intent = new Intent(getContext(), TestPaperActivity.class);
                        // The exam id and paper name are passed as the "examId" and "title"
                        // extras.
                        intent.putExtra("examId", itemData.getExamId());
                        intent.putExtra("title", itemData.getPaperName());
                        startActivity(intent);
                    } else {
                        ToastUtil.toast(statusTv.getText().toString().trim());
                    }
                }
            });
        }
    }
}
