/*
 * Shows the answer options of one exam question as rows and grades the user's picks locally. The
 * constructor and setDatas both build options A to G from the question's first content entry and
 * skip the empty ones. Clicks go to a listener that gets positions from the row tags and reaches
 * the option beans through getDataBean. getChoose2Answer compares the checked options with the
 * correct answer, sets each option's wrong flag, records the picks in chooseList, turns off isInit
 * and redraws. onBindViewHolder then shows right and wrong marks from isRadio, isCheck, isWorng
 * and isInit.
 */
package com.ralbero.sdxf.main.learningTask.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.learningTask.model.bean.AnswerBean;
import com.ralbero.sdxf.main.learningTask.model.bean.ExamPaperBean;
import com.ralbero.sdxf.main.learningTask.model.bean.UserChooseAnswerBean;
import com.zhy.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

public class TestPaperAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private LayoutInflater mInflater;
    private Context mContext;

    /**
     * Holds the options in label order A to G; its indices are the adapter positions.
     */
    private List<AnswerBean> dataList;
    private OnItemClickListener mOnItemClickListener;

    /**
     * True from construction or setDatas until grading. In multi-choice mode it decides whether an
     * unchecked option that is not wrong shows no mark (before grading) or the right mark (after
     * grading).
     */
    private boolean isInit;
    /**
     * Selects single-choice mode when true; setRadio sets it, and so does every getChoose2Answer
     * call.
     */
    private boolean isRadio;
    //用户选择的答案封装的list集合
    private List<UserChooseAnswerBean> chooseList = new ArrayList<>();

    public TestPaperAdapter(Context context, ExamPaperBean.QuestionsBean datas) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        dataList = new ArrayList<>();
        isInit = true;
        // A null question leaves the list empty. Otherwise the first content entry must exist,
        // since every option is read from get(0).
        if (datas != null) {
            // Each non-empty option text becomes one row with its letter and the question's
            // detailId as a string. For example, a question with only A to D filled yields four
            // rows.
            if (!TextUtils.isEmpty(datas.getContent().get(0).getA())){
                AnswerBean bean = new AnswerBean();
                bean.setAnswerLabel("A");
                bean.setAnswerContent(datas.getContent().get(0).getA());
                bean.setDetailId(String.valueOf(datas.getDetailId()));
                dataList.add(bean);
            }
            if (!TextUtils.isEmpty(datas.getContent().get(0).getB())){
                AnswerBean bean = new AnswerBean();
                bean.setAnswerLabel("B");
                bean.setAnswerContent(datas.getContent().get(0).getB());
                bean.setDetailId(String.valueOf(datas.getDetailId()));
                dataList.add(bean);
            }
            if (!TextUtils.isEmpty(datas.getContent().get(0).getC())){
                AnswerBean bean = new AnswerBean();
                bean.setAnswerLabel("C");
                bean.setAnswerContent(datas.getContent().get(0).getC());
                bean.setDetailId(String.valueOf(datas.getDetailId()));
                dataList.add(bean);
            }
            if (!TextUtils.isEmpty(datas.getContent().get(0).getD())){
                AnswerBean bean = new AnswerBean();
                bean.setAnswerLabel("D");
                bean.setAnswerContent(datas.getContent().get(0).getD());
                bean.setDetailId(String.valueOf(datas.getDetailId()));
                dataList.add(bean);
            }
            if (!TextUtils.isEmpty(datas.getContent().get(0).getE())){
                AnswerBean bean = new AnswerBean();
                bean.setAnswerLabel("E");
                bean.setAnswerContent(datas.getContent().get(0).getE());
                bean.setDetailId(String.valueOf(datas.getDetailId()));
                dataList.add(bean);
            }
            if (!TextUtils.isEmpty(datas.getContent().get(0).getF())){
                AnswerBean bean = new AnswerBean();
                bean.setAnswerLabel("F");
                bean.setAnswerContent(datas.getContent().get(0).getF());
                bean.setDetailId(String.valueOf(datas.getDetailId()));
                dataList.add(bean);
            }
            if (!TextUtils.isEmpty(datas.getContent().get(0).getG())){
                AnswerBean bean = new AnswerBean();
                bean.setAnswerLabel("G");
                bean.setAnswerContent(datas.getContent().get(0).getG());
                bean.setDetailId(String.valueOf(datas.getDetailId()));
                dataList.add(bean);
            }

        }

        }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.test_paper_item, parent, false);
        // All rows share this adapter as their click handler; the position comes from the tag set
        // in onBindViewHolder.
        view.setOnClickListener(this);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TestPaperAdapter.ItemViewHolder mHolder = (TestPaperAdapter.ItemViewHolder) holder;
        // Refreshed on every bind so that a recycled row reports its current position in onClick.
        holder.itemView.setTag(position);

        mHolder.labelTv.setText(dataList.get(position).getAnswerLabel());
        mHolder.contentTv.setText( dataList.get(position).getAnswerContent());

        // In single choice the two marks follow the two flags independently. After grading, a
        // wrongly picked option shows both marks, and the correct option, which getChoose2Answer
        // sets to checked, shows the right mark.
        if (isRadio) {
            if (dataList.get(position).isCheck()) {
                mHolder.answerImage.setVisibility(View.VISIBLE);
            } else {
                mHolder.answerImage.setVisibility(View.GONE);
            }
            if (dataList.get(position).isWorng()) {
                mHolder.wrongImage.setVisibility(View.VISIBLE);
            } else {
                mHolder.wrongImage.setVisibility(View.GONE);
            }
        } else{
            // In multi choice, after getChoose2Answer each option's wrong flag means its label is
            // outside the correct set. The four branches therefore cover picked-right,
            // picked-wrong, missed-right and ignored-wrong options.
            if (dataList.get(position).isCheck() && !dataList.get(position).isWorng()) {//选对了，用户选中的
                mHolder.answerImage.setVisibility(View.VISIBLE);
                mHolder.wrongImage.setVisibility(View.GONE);
            } else if (dataList.get(position).isCheck() && dataList.get(position).isWorng()) {//选错了，用户选中的
                mHolder.answerImage.setVisibility(View.GONE);
                mHolder.wrongImage.setVisibility(View.VISIBLE);
            } else if (!dataList.get(position).isCheck() && !dataList.get(position).isWorng()) {//还没选择，或者是选对了，用户未选择的
                if (isInit){//进入页面时，重置的
                    mHolder.answerImage.setVisibility(View.GONE);
                    mHolder.wrongImage.setVisibility(View.GONE);
                }else{//还没选择的
                    mHolder.answerImage.setVisibility(View.VISIBLE);
                    mHolder.wrongImage.setVisibility(View.GONE);
                }
            } else if (!dataList.get(position).isCheck() && dataList.get(position).isWorng()) {//选错了，用户没选择的
                mHolder.answerImage.setVisibility(View.GONE);
                mHolder.wrongImage.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // The tag is the Integer position stored in onBindViewHolder, unboxed here.
            mOnItemClickListener.onItemClick(v, (int) v.getTag());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View v, int pos);
    }

    /**
     * Returns the live bean, so changes a click listener makes to it, such as its check flag, are
     * seen by the next bind and by grading.
     */
    public AnswerBean getDataBean(int pos) {
        return dataList.get(pos);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView answerImage;
        ImageView wrongImage;
        TextView labelTv;
        TextView contentTv;


        public ItemViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);

            answerImage = itemView.findViewById(R.id.test_paper_answer_img);
            wrongImage = itemView.findViewById(R.id.test_paper_answer_wrong_img);
            labelTv = itemView.findViewById(R.id.test_paper_answer_label);
            contentTv = itemView.findViewById(R.id.test_paper_answer_content);
        }
    }

    /**
     * Only stores the mode; it takes effect when rows are next bound.
     */
    public void setRadio(boolean radio) {
        isRadio = radio;
    }

    //重置button时候，将选择答案全部设置为false(未选择)，控件根据逻辑处理为未选择隐藏状态
    public void resetAnswer() {
        // Clears only the check flags. Wrong flags and isInit stay as they are, and no redraw is
        // requested here.
        for (int i = 0; i < dataList.size(); i++) {
            dataList.get(i).setCheck(false);
        }
    }

    public List<UserChooseAnswerBean> getChooseBeanList(){
        // Returns the live list, which grows with every grading call until clearChooseList empties
        // it.
        return chooseList;
    }

    public void clearChooseList(){
        chooseList.clear();
    }

    //取到用户选择的答案
    public String getChooseAnswer(){
        // Joins the checked labels in list order with commas. For example, A and C checked gives
        // "A,C"; with nothing checked no label is added.
        String answer = "";
        for (AnswerBean bean: dataList){
            if (bean.isCheck()){
                if (!TextUtils.isEmpty(answer)){
                    answer = answer + "," + bean.getAnswerLabel();
                }else answer = bean.getAnswerLabel();
            }
        }
        return answer;
    }

    //提交本地比较选项是否与正确答案相同
    public boolean getChoose2Answer(String correctAnswer,boolean radio) {
        // Stored so that the redraw at the end binds in the same mode that was graded.
        this.isRadio = radio;
        boolean rightAnswer = false;
        // Only the multi-choice branch uses this split; single choice compares each label with the
        // whole correctAnswer string.
        String [] answers = correctAnswer.split(",");
        for (AnswerBean bean: dataList){
            // In single choice, each checked option is recorded as its own chooseList entry and
            // marked right or wrong. An unchecked option matching the answer is set to checked so
            // that the bind shows it as the correct one. rightAnswer becomes true only when a
            // checked label equals correctAnswer.
            if (radio){
                if (bean.isCheck() && bean.getAnswerLabel().equals(correctAnswer)){
                    rightAnswer = true;
                    bean.setWorng(false);
                    UserChooseAnswerBean userChooseAnswerBean = new UserChooseAnswerBean();
                    userChooseAnswerBean.setDetailId(bean.getDetailId());
                    userChooseAnswerBean.setAnswer(bean.getAnswerLabel());
                    chooseList.add(userChooseAnswerBean);
                }else if (bean.isCheck() && !bean.getAnswerLabel().equals(correctAnswer)){
                    bean.setWorng(true);

                    UserChooseAnswerBean userChooseAnswerBean = new UserChooseAnswerBean();
                    userChooseAnswerBean.setDetailId(bean.getDetailId());
                    userChooseAnswerBean.setAnswer(bean.getAnswerLabel());
                    chooseList.add(userChooseAnswerBean);

                }else if (!bean.isCheck()&& bean.getAnswerLabel().equals(correctAnswer)){
                    bean.setCheck(true);
                    bean.setWorng(false);
                }
            }else{
                // For each option, the scan over the correct labels stops at the first match and
                // leaves wrong false; without a match the wrong flag ends true whether the option
                // is checked or not. For example, with correct "A,C", A and C end not wrong and B
                // ends wrong. rightAnswer from this loop is provisional and is recomputed below.
                for (int i = 0; i < answers.length; i++){
                    if (bean.isCheck() && bean.getAnswerLabel().equals(answers[i])){ //正确答案，用户选中的
                        bean.setWorng(false);
                        rightAnswer = true;
                        break;
                    }else if (bean.isCheck() && !bean.getAnswerLabel().equals(answers[i])){ //错误答案，用户选中的

                        bean.setWorng(true);
                        rightAnswer = false;

                    }else if (!bean.isCheck() && bean.getAnswerLabel().equals(answers[i])){ //正确答案，用户未选中

                        bean.setWorng(false);
                        rightAnswer = false;
                        break;
                    }else if (!bean.isCheck() && !bean.getAnswerLabel().equals(answers[i])){ //错误答案，用户未选中
                        bean.setWorng(true);
                        rightAnswer = false;
                    }
                }

            }
        }

        //判断是否全选对了
        if (!radio){
            // A checked wrong option or an unchecked correct option breaks with false, a checked
            // correct option sets true, and an unchecked wrong option changes nothing. With
            // correct "A,C": checking A and C gives true, checking A alone stops at C with false,
            // and checking A, B and C stops at B with false.
            for (AnswerBean bean : dataList) {
                if (bean.isCheck() && !bean.isWorng()) {
                    rightAnswer = true;
                } else if (bean.isCheck() && bean.isWorng()) {
                    rightAnswer = false;
                    break;
                } else if (!bean.isCheck() && !bean.isWorng()) {
                    rightAnswer = false;
                    break;
                }
            }

            // Multi-choice picks go into chooseList as a single entry holding the comma-joined
            // labels.
            String currentAnswer = "";
            //多选 选项A,B,C,D
            for (int i = 0; i < dataList.size(); i++) {
                AnswerBean bean = dataList.get(i);
                if (bean.isCheck()) {
                    if (TextUtils.isEmpty(currentAnswer)) {
                        currentAnswer = bean.getAnswerLabel();
                    } else {
                        currentAnswer = currentAnswer + "," + bean.getAnswerLabel();
                    }
                }
            }
            //将用户选择的答案封装

            if (!TextUtils.isEmpty(currentAnswer)){
                UserChooseAnswerBean userChooseAnswerBean = new UserChooseAnswerBean();
                // Every row was built from one question with the same detailId, so the first row's
                // id stands for the whole pick. A non-empty currentAnswer guarantees that row
                // exists.
                userChooseAnswerBean.setDetailId(dataList.get(0).getDetailId());
                userChooseAnswerBean.setAnswer(currentAnswer);
                chooseList.add(userChooseAnswerBean);
            }
        }

        // From now on the multi-choice bind shows the right mark on correct options the user did
        // not pick.
        isInit = false;
        notifyDataSetChanged();
        return rightAnswer;
    }

    public void setDatas(ExamPaperBean.QuestionsBean items) {
        // Replaces the rows with a new question's options, built the same way as in the
        // constructor, but here items must not be null. chooseList is left as is; clearChooseList
        // empties it.
        dataList.clear();
        if (!TextUtils.isEmpty(items.getContent().get(0).getA())){
            AnswerBean bean = new AnswerBean();
            bean.setAnswerLabel("A");
            bean.setAnswerContent(items.getContent().get(0).getA());
            bean.setDetailId(String.valueOf(items.getDetailId()));
            dataList.add(bean);
        }
        if (!TextUtils.isEmpty(items.getContent().get(0).getB())){
            AnswerBean bean = new AnswerBean();
            bean.setAnswerLabel("B");
            bean.setAnswerContent(items.getContent().get(0).getB());
            bean.setDetailId(String.valueOf(items.getDetailId()));
            dataList.add(bean);
        }
        if (!TextUtils.isEmpty(items.getContent().get(0).getC())){
            AnswerBean bean = new AnswerBean();
            bean.setAnswerLabel("C");
            bean.setAnswerContent(items.getContent().get(0).getC());
            bean.setDetailId(String.valueOf(items.getDetailId()));
            dataList.add(bean);
        }
        if (!TextUtils.isEmpty(items.getContent().get(0).getD())){
            AnswerBean bean = new AnswerBean();
            bean.setAnswerLabel("D");
            bean.setAnswerContent(items.getContent().get(0).getD());
            bean.setDetailId(String.valueOf(items.getDetailId()));
            dataList.add(bean);
        }
        if (!TextUtils.isEmpty(items.getContent().get(0).getE())){
            AnswerBean bean = new AnswerBean();
            bean.setAnswerLabel("E");
            bean.setAnswerContent(items.getContent().get(0).getE());
            bean.setDetailId(String.valueOf(items.getDetailId()));
            dataList.add(bean);
        }
        if (!TextUtils.isEmpty(items.getContent().get(0).getF())){
            AnswerBean bean = new AnswerBean();
            bean.setAnswerLabel("F");
            bean.setAnswerContent(items.getContent().get(0).getF());
            bean.setDetailId(String.valueOf(items.getDetailId()));
            dataList.add(bean);
        }
        if (!TextUtils.isEmpty(items.getContent().get(0).getG())){
            AnswerBean bean = new AnswerBean();
            bean.setAnswerLabel("G");
            bean.setAnswerContent(items.getContent().get(0).getG());
            bean.setDetailId(String.valueOf(items.getDetailId()));
            dataList.add(bean);
        }
            // Returns to the pre-grading display and redraws for the new option list.
            isInit = true;
            notifyDataSetChanged();
        }







    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
