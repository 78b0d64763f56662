/*
 * Binds exam entries to RecyclerView rows. Each row shows the name, time window, scores, question
 * count, time limit and participant count, plus a status chosen by DateUtils.compare_date on the
 * start and end times. Two lists are kept: rows and the item count come from the list passed to
 * the constructor, while mDataSet is the baseline for the DiffUtil updates in setDataSet and
 * supplies each row's view_data tag. The start button forwards a click, with the exam id and paper
 * name, only when the row's status text is the one set by the first date branch; otherwise it
 * shows the status text as a toast.
 */
package com.ralbero.sdxf.main.learningTask.adapter;

import android.content.Context;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.util.DateUtils;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamListBean;

import java.util.ArrayList;
import java.util.List;

public class LearningTestAdapter extends RecyclerView.Adapter {

    /**
     * This is the baseline for DiffUtil. It holds a copy of the items from the last setDataSet
     * call and is empty until then.
     */
    private List<ExamListBean.ExamBean> mDataSet = new ArrayList<>();
    /**
     * This is the latest list given to setDataSet, and the diff callback reads it.
     */
    private List<ExamListBean.ExamBean> mNewDataSet;
    /**
     * This is the constructor's list. Binding and getItemCount read it, and setDataSet does not
     * change it.
     */
    private List<ExamListBean.ExamBean> list = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private Context mContext;

    public LearningTestAdapter(Context context, List<ExamListBean.ExamBean> datas) {
        list = datas;
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.learning_test_item, parent, false);
        TestViewHolder myViewHolder = new TestViewHolder(convertView);


        // A freshly inflated view has no tag, so the holder is stored as its plain tag; the keyed
        // view_data tag set at bind time is kept separately from it.
        if (convertView.getTag() == null) {
            convertView.setTag(myViewHolder);
        }
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final TestViewHolder holder1 = (TestViewHolder) holder;

        holder1.titleTv.setText(list.get(position).getPaperName());
        holder1.timeTv.setText(list.get(position).getStartTime() + " － " + list.get(position).getEndTime());
        holder1.fullScoreTv.setText(list.get(position).getFullScore()+"分");
        holder1.passScoreTv.setText(list.get(position).getPassScore()+"分");
        // The topic count is the number of single-choice, true-or-false and multiple-choice
        // questions.
        holder1.topicNumTv.setText((list.get(position).getRadio()+list.get(position).getJudge()+list.get(position).getChecks())+"个");
        holder1.timeLimtTv.setText(list.get(position).getTimeLimit()+"分钟");
        holder1.joinNumTv.setText(String.valueOf(list.get(position).getJoinNum()));
        // The layout's button text is restored on each bind, because the expired branch overwrites
        // it and a recycled holder would otherwise keep that text.
        holder1.startBtn.setText(holder1.startBtnText);

        // The branch is chosen from compare_date results. A start result of 1 with an end result
        // of -1 gives the red-button state that allows answering, a start result of -1 gives the
        // not-started state, and an end result of 1 gives the expired state.
        if (DateUtils.compare_date(list.get(position).getStartTime()) == 1 && DateUtils.compare_date(list.get(position).getEndTime()) == -1) {
            // The best-score row shows only for a score above 0; INVISIBLE keeps its space, so the
            // row height stays the same.
            if (list.get(position).getUserMaxScore()>0){
                holder1.maxScoreTv.setText(list.get(position).getUserMaxScore()+"分");
                holder1.historySorcell.setVisibility(View.VISIBLE);
            }else {
                holder1.historySorcell.setVisibility(View.INVISIBLE);
            }
            holder1.startBtn.setBackground(mContext.getResources().getDrawable(R.drawable.red_radius_7_bg));
            holder1.statusTv.setText("进行中");
            holder1.statusImg.setImageResource(R.mipmap.learning_test_label_start);
            holder1.statusll.setBackground(mContext.getResources().getDrawable(R.drawable.white_radius_9_bg));
        } else if (DateUtils.compare_date(list.get(position).getStartTime()) == -1) {
            // No best score is shown before the start, whatever score is stored.
            holder1.historySorcell.setVisibility(View.INVISIBLE);
            holder1.startBtn.setBackground(mContext.getResources().getDrawable(R.drawable.gray_radius_7_bg));
            holder1.statusTv.setText("未开始");
            holder1.statusll.setBackground(mContext.getResources().getDrawable(R.drawable.meeting_detial_end_status_bg));
            holder1.statusImg.setImageResource(R.mipmap.guoqi);
        } else if (DateUtils.compare_date(list.get(position).getEndTime()) == 1) {
            if (list.get(position).getUserMaxScore()>0){
                holder1.maxScoreTv.setText(list.get(position).getUserMaxScore()+"分");
                holder1.historySorcell.setVisibility(View.VISIBLE);
            }else {
                holder1.historySorcell.setVisibility(View.INVISIBLE);
            }
            holder1.startBtn.setBackground(mContext.getResources().getDrawable(R.drawable.gray_radius_7_bg));
            holder1.statusTv.setText("已过期");
            holder1.statusll.setBackground(mContext.getResources().getDrawable(R.drawable.meeting_detial_end_status_bg));
            holder1.statusImg.setImageResource(R.mipmap.guoqi);
            // Only this state changes the button text, which is why the bind resets it first.
            holder1.startBtn.setText("答题结束");
        }

        // The keyed tag does not replace the holder tag set in onCreateViewHolder. It reads
        // mDataSet, so it needs setDataSet to have filled that list up to this position.
        holder.itemView.setTag(R.id.view_data, mDataSet.get(position));
        // The click handler is attached only if a listener exists at bind time, so a listener set
        // later reaches only the rows bound after that.
        if (mOnItemClickListener != null) {
            holder1.startBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time, so a row that moved after binding still
                    // maps to its current item.
                    final int position = holder1.getLayoutPosition();
                    // The status text decides the outcome. The text from the first date branch
                    // calls the listener with examId and the paper name, and any other text, such
                    // as the expired state, is shown in a toast.
                    if (holder1.statusTv.getText().toString().trim() .equals("进行中")){
                        mOnItemClickListener.onItemClick(holder1.itemView, list.get(position).getExamId(),list.get(position).getPaperName());
                    }else {
                        ToastUtil.toast(holder1.statusTv.getText().toString().trim());
                    }

                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Diffs the new list against mDataSet and reports item-level changes instead of redrawing
     * everything; the rows still bind from the constructor's list.
     */
    public void setDataSet(List<ExamListBean.ExamBean> dataSet) {
        mNewDataSet = dataSet;
        notifyAdapter();
    }


    private void notifyAdapter() {
        // calculateDiff must run before mDataSet is replaced, because its callback reads the old
        // list; passing true turns on move detection.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return mDataSet.size();
            }

            @Override
            public int getNewListSize() {
                return mNewDataSet.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                // Identity and contents both use equals, so an item whose equals fails against its
                // old version counts as a removal plus an insertion, never a change. For example,
                // old [A, B] and new [B, C] give a removal of A and an insertion of C.
                return mDataSet.get(oldItemPosition).equals(mNewDataSet.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return mDataSet.get(oldItemPosition).equals(mNewDataSet.get(newItemPosition));
            }
        }, true);
        // The new items are copied into the baseline after diffing, so the next setDataSet call
        // diffs against them.
        mDataSet.clear();
        mDataSet.addAll(mNewDataSet);
        // Dispatching comes last, so the notify calls arrive while mDataSet already holds the new
        // items.
        diffResult.dispatchUpdatesTo(this);
    }

    public class TestViewHolder extends RecyclerView.ViewHolder {
        int num;
        TextView titleTv;
        TextView timeTv;
        TextView fullScoreTv;
        TextView passScoreTv;
        TextView topicNumTv;
        TextView timeLimtTv;
        TextView maxScoreTv;
        TextView joinNumTv;
        LinearLayout historySorcell;
        ImageView statusImg;
        TextView statusTv;
        Button startBtn;
        /**
         * Keeps the button text as inflated from the layout, so that onBindViewHolder can restore
         * it.
         */
        CharSequence startBtnText;
        LinearLayout statusll;
        TextView testTv;

        TestViewHolder(View view) {
            super(view);
            titleTv = (TextView) view.findViewById(R.id.learning_test_item_title);
            timeTv = (TextView) view.findViewById(R.id.learning_test_item_time);
            fullScoreTv = (TextView) view.findViewById(R.id.learning_test_item_full_score);
            passScoreTv = (TextView) view.findViewById(R.id.learning_test_item_pass_score);
            topicNumTv = (TextView) view.findViewById(R.id.learning_test_item_pass_topic_num);
            timeLimtTv = (TextView) view.findViewById(R.id.learning_test_item_pass_time_limit);
            maxScoreTv = (TextView) view.findViewById(R.id.learning_test_item_pass_max_score);
            joinNumTv = (TextView) view.findViewById(R.id.learning_test_item_join_num);
            historySorcell = (LinearLayout) view.findViewById(R.id.learning_test_item_history_score_ll);
            statusImg = (ImageView) view.findViewById(R.id.learning_test_item_status_img);
            statusTv = (TextView) view.findViewById(R.id.learning_test_item_status_txt);
            startBtn = (Button) view.findViewById(R.id.learning_test_item_start);
            startBtnText = startBtn.getText();
            statusll = (LinearLayout) view.findViewById(R.id.learning_test_item_status_ll);
        }

        @Override
        public String toString() {
            return "pos : " + num;
        }

    }


    public interface OnItemClickListener {
        /**
         * Both values come from the clicked row's item; pageName receives the paper name.
         */
        void onItemClick(View view, int examId, String pageName);
    }

    /**
     * This must be called before the rows bind, because the click handler is attached only when a
     * listener is present in onBindViewHolder.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}
