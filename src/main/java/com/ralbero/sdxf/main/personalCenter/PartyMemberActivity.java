/*
 * Lists the members of the logged-in user's party as a paged, searchable list, and lets each
 * member be checked, edited or deleted. Requests carry the party id read from LoginModal, the
 * current keyword and a 1-based page index. Pages come back through onPartyMemberGet or
 * onListGetError, which update mData, mTotalCount and the footer of LoadsMoreAdapter. Scrolling to
 * the end fetches the next page while fewer rows are held than the reported total. Searching,
 * retry, a confirmed edit and a successful check or delete all call clearRefresh, which empties
 * the list and reloads page 1.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseRefreshActivity;
import com.ralbero.sdxf.databinding.ActivityPartyMemberBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyMemberBean;
import com.ralbero.sdxf.main.personalCenter.adapter.PartyMemberAdapter;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.presenter.PartyMemberPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IPartyMemberView;
import com.ralbero.sdxf.widget.SuperSwipeRefreshLayout;
import com.ralbero.sdxf.widget.recyclerView.OnScrollListener;
import com.ralbero.sdxf.widget.recyclerView.adapter.LoadsMoreAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 党员信息
 */
public class PartyMemberActivity extends BaseRefreshActivity<IPartyMemberView,
    PartyMemberPresenter> implements IPartyMemberView {

    /**
     * Request code for PartyMemberEditActivity; onActivityResult reloads only when it comes back
     * with RESULT_OK.
     */
    private static final int REQUEST_UPDATE = 109;

    private ActivityPartyMemberBinding mBinding;
    /**
     * mPageIndex is the page last requested, and mTotalCount is the total from the last response,
     * compared with mData.size() to know whether more pages exist.
     */
    private int mPageIndex = 1, mTotalCount;
    /**
     * True while a page request is pending, so further scrolls send no other.
     */
    private boolean mLoading;
    /**
     * Wraps the member adapter and adds the footer states and the empty view.
     */
    private LoadsMoreAdapter mLoadMoreAdapter;
    /**
     * Handed to PartyMemberAdapter; the callbacks change it in place and then call
     * notifyDataSetChanged.
     */
    private List<PartyMemberBean.MemberBean> mData = new ArrayList<>();
    /**
     * Read once in initView and sent with every request.
     */
    private String mPartyId;
    /**
     * Stays null until the first search action and is sent as it stands; after a search, later
     * pages keep that filter.
     */
    private String mKeyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_party_member);
        initView();
    }

    private void initView() {
        mBinding.backLl.setOnClickListener(mBackListener);
        // Read before the first request at the end of initView, which needs it.
        mPartyId = LoginModal.getLoginInfo().getPartyId();
        mBinding.search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the search action is handled; for any other action it returns false, so the
                // default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mKeyword = mBinding.search.getText().toString().trim();
                    clearRefresh();
                    handled = true;
                }
                return handled;
            }
        });
        pullRefresh();
        mBinding.recyclerView.setLayoutManager(getVerticalLinearLayout());
        PartyMemberAdapter adapter = new PartyMemberAdapter(this, mData);
        adapter.setOnClickListener(new PartyMemberAdapter.OnClickListener() {
            @Override
            public void onCheckClick(PartyMemberBean.MemberBean bean, int status) {
                // The status comes from the adapter and is passed on as it stands;
                // onMemberCheckSuccess then reloads the list.
                getPresenter().checkPartyMember(bean.getUserId(), status);
            }

            @Override
            public void onEditClick(PartyMemberBean.MemberBean bean) {
                // Opens the edit screen for this member's user id and waits for its result under
                // REQUEST_UPDATE.
                Intent intent = PartyMemberEditActivity.newInstance(PartyMemberActivity.this,
                    bean.getUserId());
                startActivityForResult(intent, REQUEST_UPDATE);
            }

            @Override
            public void onDeleteClick(PartyMemberBean.MemberBean bean) {
                // The list is reloaded only when onMemberDeleteSuccess reports the delete.
                getPresenter().deletePartyMember(bean.getUserId());
            }
        });
        mLoadMoreAdapter = new LoadsMoreAdapter(adapter);
        mLoadMoreAdapter.setOnRetryClickListener(new LoadsMoreAdapter.OnRetryClickListener() {
            @Override
            public void retry() {
                // Retry starts again from page 1 rather than asking for the failed page again.
                clearRefresh();
            }
        });
        // Empty-state text and icon aimed at a search that found nothing.
        mLoadMoreAdapter.setEmptyInfo(R.drawable.icon_empty_search, "没有找到相关内容", "减少一些搜索条件试试吧");
        mBinding.recyclerView.setAdapter(mLoadMoreAdapter);
        mBinding.recyclerView.addOnScrollListener(new OnScrollListener() {
            @Override
            public void onLoadMore() {
                // The page counter moves forward only when a request is actually sent.
                if (!mLoadMoreAdapter.isComplete() && !mLoading) {
                    // For example, with 20 of 45 rows held and mPageIndex 2, page 3 is requested;
                    // once mData.size() reaches 45, nothing is sent.
                    if (mData.size() < mTotalCount) {
                        mPageIndex++;
                        // Set before the request goes out, so scroll events during it send nothing
                        // more.
                        mLoading = true;
                        mLoadMoreAdapter.loading();
                        getPresenter().getPartyMember(mPartyId, mKeyword, mPageIndex);
                    }
                }
            }
        });
        // First load: page 1, with a null keyword unless a search already ran.
        getPresenter().getPartyMember(mPartyId, mKeyword, mPageIndex);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_UPDATE && resultCode == RESULT_OK) {
            clearRefresh();
        }
    }

    @Override
    protected PartyMemberPresenter createPresenter() {
        return new PartyMemberPresenter();
    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    public SuperSwipeRefreshLayout getRefreshLayout() {
        return mBinding.refreshLayout;
    }

    /**
     * Resets to page 1. The loading footer appears only over an empty list, so a pull refresh
     * keeps the old rows until onPartyMemberGet replaces them.
     */
    @Override
    public void refresh() {
        mPageIndex = 1;
        mLoading = true;
        if (mData.size() == 0) {
            mLoadMoreAdapter.loading();
        }
        getPresenter().getPartyMember(mPartyId, mKeyword, mPageIndex);
    }

    public void clearRefresh() {
        // Emptying first makes refresh show the loading footer.
        mData.clear();
        mLoadMoreAdapter.notifyDataSetChanged();
        refresh();
    }

    @Override
    public void onPartyMemberGet(PartyMemberBean data) {
        mLoading = false;
        if (data == null) {
            mLoadMoreAdapter.complete();
        } else {
            mTotalCount = data.getItems();
            if (mPageIndex == 1) {
                mData.clear();
            }
            if (data.getMember() != null) {
                mData.addAll(data.getMember());
            }
            if (mData.size() >= mTotalCount) {
                mLoadMoreAdapter.complete();
            } else {
                mLoadMoreAdapter.loading();
            }
            mLoadMoreAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onListGetError(String msg) {
        mLoading = false;
        // A failed next page is asked for again on the next scroll instead of being skipped.
        if (mPageIndex > 1) {
            mPageIndex--;
        }
        // Shows msg in the footer; its retry reloads from page 1.
        mLoadMoreAdapter.error(msg);
    }

    @Override
    public void onMemberDeleteSuccess() {
        clearRefresh();
    }

    @Override
    public void onMemberCheckSuccess() {
        clearRefresh();
    }
}
