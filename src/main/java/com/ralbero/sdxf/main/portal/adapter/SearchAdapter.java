/*
 * Renders mixed search results, choosing one of four row layouts for each result from its type
 * string, then binding that result's fields and click actions into the row. getItemViewType maps
 * the bean type to a view-type constant, onCreateViewHolder inflates the matching layout and
 * holder class, and onBindViewHolder branches on the holder's class to fill it, so the three must
 * stay in step. News and course rows hand taps to JumpUtil, while series and movie rows start
 * CourseVideoActivity directly with the result's code. Series rows also build a six-button episode
 * strip, and can open SeriesChooseDialog when a series has more episodes than fit.
 */
package com.ralbero.sdxf.main.portal.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.erongdu.wireless.tools.utils.StringUtil;
import com.erongdu.wireless.tools.utils.ToastUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.main.courseCenter.view.CourseVideoActivity;
import com.ralbero.sdxf.main.portal.model.JumpUtil;
import com.ralbero.sdxf.main.portal.model.bean.SearchListBean;
import com.ralbero.sdxf.widget.dialog.SeriesChooseDialog;

import java.util.ArrayList;
import java.util.List;

public class SearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mLayoutInflater;
    private Context context;
    private List<SearchListBean.SearchBean> data;

    /**
     * View-type ids returned by getItemViewType and switched on in onCreateViewHolder; they only
     * need to differ from each other.
     */
    private static final int TYPE_NEWS = 10;
    private static final int TYPE_COURSE = 20;
    private static final int TYPE_TV = 30;
    private static final int TYPE_MOVIE = 40;

    public SearchAdapter(Context context, List<SearchListBean.SearchBean> data) {
        this.context = context;
        this.data = data;
        mLayoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // Any view type other than the four constants gets the news layout, the same fallback that
        // getItemViewType uses.
        switch (viewType) {
            case TYPE_NEWS:
                view = mLayoutInflater.inflate(R.layout.item_search_news, parent, false);
                holder = new NewsViewHolder(view);
                break;
            case TYPE_COURSE:
                view = mLayoutInflater.inflate(R.layout.item_search_course, parent, false);
                holder = new CourseViewHolder(view);
                break;
            case TYPE_TV:
                view = mLayoutInflater.inflate(R.layout.item_search_tvs, parent, false);
                holder = new TvViewHolder(view);
                break;
            case TYPE_MOVIE:
                view = mLayoutInflater.inflate(R.layout.item_search_movie, parent, false);
                holder = new MovieViewHolder(view);
                break;
            default:
                view = mLayoutInflater.inflate(R.layout.item_search_news, parent, false);
                holder = new NewsViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder class was chosen from this same position's type, so the instanceof chain
        // below reaches the branch that fits this bean.
        final SearchListBean.SearchBean bean = data.get(position);

        if (holder instanceof NewsViewHolder) {
            NewsViewHolder newsViewHolder = (NewsViewHolder) holder;
            newsViewHolder.tvTitle.setText(bean.getName());
            newsViewHolder.tvTime.setText(bean.getPublishTime());
            newsViewHolder.tvNum.setText(bean.getShowCount());
            newsViewHolder.tvSource.setText(bean.getSource());
            newsViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Navigation for news rows is left to JumpUtil, keyed by the result's type,
                    // name and code, so no per-type routing is needed here.
                    JumpUtil.jump(context,
                            bean.getType(),
                            bean.getName(),
                            bean.getCode(),
                            "",
                            "");
                }
            });
        } else if (holder instanceof CourseViewHolder) {
            CourseViewHolder courseViewHolder = (CourseViewHolder) holder;
            courseViewHolder.tvTitle.setText(bean.getName());
            // The course layout reuses general search fields: the publish time fills the state
            // view and the source fills the credit view.
            courseViewHolder.tvState.setText(bean.getPublishTime());
            courseViewHolder.tvScore.setText(bean.getSource());
            courseViewHolder.tvNum.setText(bean.getShowCount());
            GlideApp.with(context)
                    .load(bean.getShowImage())
                    .placeholder(R.drawable.p_378_224)
                    .error(R.drawable.p_378_224)
                    .into(courseViewHolder.ivMain);
            courseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    JumpUtil.jump(context,
                            bean.getType(),
                            bean.getName(),
                            bean.getCode(),
                            "",
                            "");
                }
            });
        } else if (holder instanceof TvViewHolder) {
            TvViewHolder tvViewHolder = (TvViewHolder) holder;
            tvViewHolder.tvTitle.setText(bean.getName());
            String desc;
            // The two counts are compared as parsed integers. When they match, the text marks a
            // complete series, e.g. "20集全". Otherwise it shows the updated count against the
            // total: items "20" with updateItems "12" gives "更新至12集/全20集".
            if (StringUtil.parseInt(bean.getItems(), 0) == StringUtil.parseInt(bean.getUpdateItems(), 0)) {
                desc = bean.getItems() + "集全";
            } else {
                desc = "更新至" + bean.getUpdateItems() + "集/全" + bean.getItems() + "集";
            }
            // Joins the year, the country, the fixed genre label and the episode text, with " / "
            // between each.
            tvViewHolder.tvDesc.setText(bean.getProducedYear() + " / " + bean.getOriginalCountry() + " / 电视剧 / " + desc);
            tvViewHolder.tvType.setText("类型：" + bean.getCategory());
            tvViewHolder.tvStar.setText("主演：" + bean.getActor());
            GlideApp.with(context)
                    .load(bean.getShowImage())
                    .placeholder(R.drawable.p_352_494)
                    .error(R.drawable.p_352_494)
                    .into(tvViewHolder.ivMain);
            // Like the parse above, a null or non-numeric item count defaults to 0.
            int items = StringUtil.parseInt(bean.getItems(), 0);
            // Buttons 0 and 1 are never relabelled here and keep their layout text; only buttons 2
            // to 5 change. With up to six episodes they read 3 to 6. With more, button 2 becomes
            // "..." and buttons 3 to 5 show the last three episodes, e.g. 10 items give "...", 8,
            // 9, 10.
            if (items <= 6) {//小于等于6完全显示
                tvViewHolder.btns.get(2).setText("3");
                tvViewHolder.btns.get(3).setText("4");
                tvViewHolder.btns.get(4).setText("5");
                tvViewHolder.btns.get(5).setText("6");
            } else {
                tvViewHolder.btns.get(2).setText("...");
                tvViewHolder.btns.get(3).setText(String.valueOf(Integer.valueOf(bean.getItems()) - 2));
                tvViewHolder.btns.get(4).setText(String.valueOf(Integer.valueOf(bean.getItems()) - 1));
                tvViewHolder.btns.get(5).setText(String.valueOf(Integer.valueOf(bean.getItems())));
            }
            //在对应范围显示btn
            for (int i = 0; i < 6; i++) {
                TextView textView = tvViewHolder.btns.get(i);
                if (i < items) {
                    textView.setVisibility(View.VISIBLE);
                } else {
                    textView.setVisibility(View.INVISIBLE);
                }
                // The label is read at tap time, so the action follows whatever text the branch
                // above set on this button during the latest bind.
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String text = ((TextView) view).getText().toString();
                        // The "..." button opens SeriesChooseDialog with the total and updated
                        // episode counts, then toasts whichever item number the dialog reports.
                        if ("...".equals(text)) {
                            SeriesChooseDialog seriesChooseDialog = new SeriesChooseDialog(context,
                                    StringUtil.parseInt(bean.getItems(), 0),
                                    StringUtil.parseInt(bean.getUpdateItems(), 0));
                            seriesChooseDialog.setOnClickListener(new SeriesChooseDialog.OnClickListener() {
                                @Override
                                public void onItemClick(int item) {
                                    ToastUtil.toast(item + "");
                                }
                            });
                            seriesChooseDialog.show();
                        } else {
                            // A numbered button toasts its own label as a number, with 1 passed as
                            // the parse fallback.
                            ToastUtil.toast(StringUtil.parseInt(text, 1) + "");
                        }
                    }
                });
            }
            // A tap anywhere else on a series row opens the video screen with the series code and
            // type "Series". The source extra is set to 1 here and in the movie branch.
            tvViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CourseVideoActivity.class);
                    intent.putExtra("video_code", bean.getCode());
                    intent.putExtra("video_type", "Series");
                    intent.putExtra("video_source", 1);
                    context.startActivity(intent);
                }
            });
        } else if (holder instanceof MovieViewHolder) {
            MovieViewHolder movieViewHolder = (MovieViewHolder) holder;
            movieViewHolder.tvTitle.setText(bean.getName());
            movieViewHolder.tvDesc.setText(bean.getProducedYear() + " / " + bean.getOriginalCountry() + " / 电影");
            movieViewHolder.tvType.setText("类型：" + bean.getCategory());
            movieViewHolder.tvStar.setText("主演：" + bean.getActor());
            GlideApp.with(context)
                    .load(bean.getShowImage())
                    .placeholder(R.drawable.p_352_494)
                    .error(R.drawable.p_352_494)
                    .into(movieViewHolder.ivMain);
            // Movie rows respond only to the play button, not to taps on the row itself. They open
            // the same video screen with the type "Movie".
            movieViewHolder.btnPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, CourseVideoActivity.class);
                    intent.putExtra("video_code", bean.getCode());
                    intent.putExtra("video_type", "Movie");
                    intent.putExtra("video_source", 1);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // "Columns" and "Ebook" use the course layout; "News" and every other type, including
        // unknown ones, use the news layout. A null type throws in the string switch.
        int type = TYPE_NEWS;
        SearchListBean.SearchBean bean = data.get(position);
        switch (bean.getType()) {
            case "Series":
                type = TYPE_TV;
                break;
            case "Movie":
                type = TYPE_MOVIE;
                break;
            case "News":
                type = TYPE_NEWS;
                break;
            case "Columns":
            case "Ebook":
                type = TYPE_COURSE;
                break;
            default:
                break;
        }
        return type;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, matching the null check the other adapters in this package
        // use.
        return data == null ? 0 : data.size();
    }

    /**
     * 新闻
     */
    private static class NewsViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TextView tvSource;
        TextView tvNum;

        NewsViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvSource = itemView.findViewById(R.id.tv_source);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }

    /**
     * 教程、电子书、专栏
     */
    private static class CourseViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivMain;
        TextView tvState;
        TextView tvScore;
        TextView tvNum;

        CourseViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivMain = itemView.findViewById(R.id.iv_main);
            tvState = itemView.findViewById(R.id.tv_state);
            tvScore = itemView.findViewById(R.id.tv_credit);
            tvNum = itemView.findViewById(R.id.tv_num);
        }
    }

    private static class TvViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivMain;
        TextView tvDesc;
        TextView tvType;
        TextView tvStar;
        TextView btnPlay;
        /**
         * Holds the six episode buttons in order btn0 to btn5. onBindViewHolder indexes positions
         * 0 to 5, so the layout must provide all six ids.
         */
        List<TextView> btns = new ArrayList<>();

        TvViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivMain = itemView.findViewById(R.id.iv_main);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvType = itemView.findViewById(R.id.tv_type);
            tvStar = itemView.findViewById(R.id.tv_star);
            btnPlay = itemView.findViewById(R.id.btn_play);
            btns.add((TextView) itemView.findViewById(R.id.btn0));
            btns.add((TextView) itemView.findViewById(R.id.btn1));
            btns.add((TextView) itemView.findViewById(R.id.btn2));
            btns.add((TextView) itemView.findViewById(R.id.btn3));
            btns.add((TextView) itemView.findViewById(R.id.btn4));
            btns.add((TextView) itemView.findViewById(R.id.btn5));
        }
    }

    private static class MovieViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivMain;
        TextView tvDesc;
        TextView tvType;
        TextView tvStar;
        TextView btnPlay;

        MovieViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            ivMain = itemView.findViewById(R.id.iv_main);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            tvType = itemView.findViewById(R.id.tv_type);
            tvStar = itemView.findViewById(R.id.tv_star);
            btnPlay = itemView.findViewById(R.id.btn_play);
        }
    }
}
