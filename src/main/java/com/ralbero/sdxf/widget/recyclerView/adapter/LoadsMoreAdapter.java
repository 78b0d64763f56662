/*
 * Wraps another RecyclerView adapter and appends one footer row after all of its rows, so the list
 * can show loading, finished or failed states for paged loading. The footer's view type depends on
 * the current state and on whether the wrapped adapter is empty: at position 0 it uses full-page
 * loading, empty or error layouts, and otherwise it uses the smaller layouts below the data.
 * Callers move between states with loading(), complete() and error(), and each of these rebinds
 * the footer. Change notifications from the wrapped adapter are forwarded, and view types -105 to
 * -100 are reserved for the footer.
 */
package com.ralbero.sdxf.widget.recyclerView.adapter;

import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ralbero.sdxf.R;

/**
 * 包装其它Adapter,实现 上拉加载-更多 功能
 */

public class LoadsMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies every row except the last; its positions 0..n-1 map directly to this adapter's
     * positions 0..n-1.
     */
    private RecyclerView.Adapter mDelegateAdapter;
    private String mErrorDesc;
    /**
     * A value of 0 means no icon, and onBindViewHolder then hides the icon view.
     */
    private @DrawableRes
    int mEmptyIcon;
    private String mEmptyTitle;
    private String mEmptyDesc;

    private OnRetryClickListener mOnRetryClickListener;

    /**
     * Starts in the loading state, so a new adapter over an empty delegate first shows the
     * full-page loading row.
     */
    private int mAdapterState = STATE_LOADING;
    private static final int STATE_LOADING = 1;
    private static final int STATE_COMPLETE = 2;
    private static final int STATE_ERROR = 3;

    /**
     * Footer view types are kept negative and grouped in -105..-100 so getItemViewType can reject
     * delegate types that would collide with them.
     */
    private static final int TYPE_FULL_LOADING = -100;
    private static final int TYPE_FULL_EMPTY = -101;
    private static final int TYPE_FULL_ERROR = -102;

    private static final int TYPE_PART_LOADING = -103;
    private static final int TYPE_PART_COMPLETE = -104;
    private static final int TYPE_PART_ERROR = -105;

    public void setEmptyInfo(@DrawableRes int icon, @NonNull String title, @NonNull String desc) {
        mEmptyIcon = icon;
        mEmptyTitle = title;
        mEmptyDesc = desc;
    }

    public void setOnRetryClickListener(@Nullable OnRetryClickListener onRetryClickListener) {
        mOnRetryClickListener = onRetryClickListener;
    }

    public interface OnRetryClickListener {
        void retry();
    }


    public LoadsMoreAdapter(RecyclerView.Adapter adapter) {
        this.mDelegateAdapter = adapter;
        // The full-refresh callback is forwarded as a full refresh of this adapter; range
        // callbacks are forwarded at the same positions, and inserts or removals also rebind the footer.
        mDelegateAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
                LoadsMoreAdapter.this.notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                LoadsMoreAdapter.this.notifyItemRangeChanged(positionStart, itemCount);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                LoadsMoreAdapter.this.notifyItemRangeInserted(positionStart, itemCount);
                // The footer moves when rows are inserted, and its type can change. For example,
                // if the delegate grows from 0 to 3 rows, the footer moves from position 0 to 3
                // and goes from a full-page type to a part type, so it must be rebound.
                LoadsMoreAdapter.this.notifyItemChanged(LoadsMoreAdapter.this.getItemCount() - 1);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                LoadsMoreAdapter.this.notifyItemRangeRemoved(positionStart, itemCount);
                // Same as for insertion: removing the last delegate rows can move the footer back
                // to position 0 and switch it to a full-page type.
                LoadsMoreAdapter.this.notifyItemChanged(LoadsMoreAdapter.this.getItemCount() - 1);
            }
        });
    }

    /**
     * @description 设置状态为 加载中
     */
    public void loading() {
        mAdapterState = STATE_LOADING;
        // Rebinding the last row makes RecyclerView ask getItemViewType again, so the footer's
        // layout changes to match the new state.
        LoadsMoreAdapter.this.notifyItemChanged(LoadsMoreAdapter.this.getItemCount() - 1);//刷新底部item
    }

    /**
     * @return 是否正在加载中
     */
    public boolean isLoading() {
        return mAdapterState == STATE_LOADING;
    }

    /**
     * @description 设置状态为 全部加载完成
     */
    public void complete() {
        mAdapterState = STATE_COMPLETE;
        notifyItemChanged(LoadsMoreAdapter.this.getItemCount() - 1);//刷新底部item
    }

    /**
     * @return 是否加载完成
     */
    public boolean isComplete() {
        return mAdapterState == STATE_COMPLETE;
    }

    /**
     * @description 设置状态为 加载失败
     */
    public void error(String errorDesc) {
        mErrorDesc = errorDesc;
        mAdapterState = STATE_ERROR;
        notifyItemChanged(LoadsMoreAdapter.this.getItemCount() - 1);//刷新底部item
    }

    @Override
    public int getItemViewType(int position) {//返回每个item的type
        // The footer sits at position n, where n is the delegate's count. When n is 0 the footer
        // fills the list, which is why the full-page types are chosen.
        if (position == mDelegateAdapter.getItemCount()) {
            if (position == 0) {//recyclerView只由一个 LoadMoreItem 组成
                if (mAdapterState == STATE_LOADING) {
                    return TYPE_FULL_LOADING;
                }
                if (mAdapterState == STATE_ERROR) {
                    return TYPE_FULL_ERROR;
                }
                // A complete state with no data shows the empty page (icon, title and desc from
                // setEmptyInfo).
                return TYPE_FULL_EMPTY;
            }
            if (mAdapterState == STATE_LOADING) {
                return TYPE_PART_LOADING;
            }
            if (mAdapterState == STATE_ERROR) {
                return TYPE_PART_ERROR;
            }
            // A complete state after some data shows the short end-of-list footer.
            return TYPE_PART_COMPLETE;
        } else {
            int itemViewType = mDelegateAdapter.getItemViewType(position);
            // Rejects any delegate type in the reserved range. For example, -101 would otherwise
            // be created as the full-empty footer instead of the delegate's own holder.
            if (itemViewType >= TYPE_PART_ERROR && itemViewType <= TYPE_FULL_LOADING) {
                throw new RuntimeException("delegate adapter's itemType could not be from " + TYPE_FULL_LOADING + " to " + TYPE_PART_ERROR);
            }
            return itemViewType;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {//创建item布局
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_PART_LOADING:
                viewHolder = new PartLoadingViewHolder(parent, R.layout.item_loads_more_part_loading);
                break;
            case TYPE_PART_COMPLETE:
                viewHolder = new PartCompleteViewHolder(parent, R.layout.item_loads_more_part_complete);
                break;
            case TYPE_PART_ERROR:
                viewHolder = new PartErrorViewHolder(parent, R.layout.item_loads_more_part_error);
                break;
            case TYPE_FULL_LOADING:
                viewHolder = new FullLoadViewHolder(parent, R.layout.item_loads_more_full_loading);
                break;
            case TYPE_FULL_EMPTY:
                viewHolder = new FullEmptyViewHolder(parent, R.layout.item_loads_more_full_empty);
                break;
            case TYPE_FULL_ERROR:
                viewHolder = new FullErrorViewHolder(parent, R.layout.item_loads_more_full_error);
                break;
            default:
                // Any type outside the six footer types belongs to the delegate; the range check
                // in getItemViewType keeps these from overlapping.
                viewHolder = mDelegateAdapter.onCreateViewHolder(parent, viewType);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {//绑定数据
        // The last position always holds one of the footer holders, so the class of the holder
        // decides what to bind. The loading and part holders need no data.
        if (position == getItemCount() - 1) {
            if (holder instanceof FullLoadViewHolder) {

            } else if (holder instanceof FullEmptyViewHolder) {
                // The icon is shown only when a non-zero resource was set; otherwise the view is
                // removed from layout.
                if (mEmptyIcon != 0) {
                    ((FullEmptyViewHolder) holder).icon.setImageResource(mEmptyIcon);
                    ((FullEmptyViewHolder) holder).icon.setVisibility(View.VISIBLE);
                } else {
                    ((FullEmptyViewHolder) holder).icon.setVisibility(View.GONE);
                }
                // An empty or unset title leaves whatever text the layout already has.
                if (!TextUtils.isEmpty(mEmptyTitle)) {
                    ((FullEmptyViewHolder) holder).title.setText(mEmptyTitle);
                }
                ((FullEmptyViewHolder) holder).desc.setText(mEmptyDesc);
            } else if (holder instanceof FullErrorViewHolder) {
                ((FullErrorViewHolder) holder).desc.setText(mErrorDesc);
                // The retry button appears only when a listener is set; the listener is read again
                // at click time, so it is null-checked there too.
                if (mOnRetryClickListener == null) {
                    ((FullErrorViewHolder) holder).btnRetry.setVisibility(View.GONE);
                } else {
                    ((FullErrorViewHolder) holder).btnRetry.setVisibility(View.VISIBLE);
                    ((FullErrorViewHolder) holder).btnRetry.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mOnRetryClickListener != null) {
                                mOnRetryClickListener.retry();
                            }
                        }
                    });
                }
            } else if (holder instanceof PartLoadingViewHolder) {

            } else if (holder instanceof PartCompleteViewHolder) {

            } else if (holder instanceof PartErrorViewHolder) {

            }
        } else {
            // Delegate rows come before the footer, so the position is passed on unchanged.
            mDelegateAdapter.onBindViewHolder(holder, position);
        }
    }

    @Override
    public int getItemCount() {
        // There is always exactly one footer row, even when the delegate is empty.
        return mDelegateAdapter.getItemCount() + 1;
    }

    private static class BaseViewHolder extends RecyclerView.ViewHolder {
        BaseViewHolder(ViewGroup parent, @LayoutRes int layout) {
            // Inflates against the parent for layout params but does not attach, because
            // RecyclerView adds the item view itself.
            super(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
        }
    }

    private static class FullLoadViewHolder extends BaseViewHolder {
        TextView title;

        FullLoadViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            title = itemView.findViewById(R.id.title);
        }
    }

    private static class FullEmptyViewHolder extends BaseViewHolder {
        TextView title;
        TextView desc;
        ImageView icon;

        FullEmptyViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            icon = itemView.findViewById(R.id.icon);
        }
    }

    private static class FullErrorViewHolder extends BaseViewHolder {
        TextView title;
        TextView desc;
        View btnRetry;

        FullErrorViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            btnRetry = itemView.findViewById(R.id.btnRetry);
        }
    }

    private static class PartLoadingViewHolder extends BaseViewHolder {

        PartLoadingViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
        }
    }

    private static class PartCompleteViewHolder extends BaseViewHolder {
        TextView title;

        PartCompleteViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            title = itemView.findViewById(R.id.title);
        }
    }

    private static class PartErrorViewHolder extends BaseViewHolder {
        TextView title;

        PartErrorViewHolder(ViewGroup parent, int layout) {
            super(parent, layout);
            title = itemView.findViewById(R.id.title);
        }
    }

}
