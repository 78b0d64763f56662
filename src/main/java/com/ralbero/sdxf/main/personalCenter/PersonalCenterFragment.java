/*
 * Drives the personal-center screen: it wires each entry's click handler, switches the header and
 * sections between logged-in and logged-out layouts, and fills them from presenter callbacks. On
 * each visible event it asks the presenter whether a user is logged in. Only a change from the
 * cached mLoginIn flag redraws the layout and, when logged in, fires the five presenter loads
 * whose results come back through onUserInfo, onMessage, onGetPartySpirit, pnGetPartyNews and
 * onGetWatchHistory. Picking a head photo goes through PhotoGetUtil's permission and
 * activity-result hooks, shows the local file at once, uploads it, then passes the returned icon
 * id back to the presenter.
 */
package com.ralbero.sdxf.main.personalCenter;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.erongdu.wireless.tools.utils.StringUtil;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.BaseFragment;
import com.ralbero.sdxf.base.enums.PositionEnum;
import com.ralbero.sdxf.common.image.GlideApp;
import com.ralbero.sdxf.databinding.FragmentPersonalCenterBinding;
import com.ralbero.sdxf.main.eBranch.model.bean.PartyNewsListBean;
import com.ralbero.sdxf.main.personalCenter.adapter.WatchHistoryAdapter;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PartySpiritBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.PhotoGetUtil;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserInfoBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.UserPlayListBean;
import com.ralbero.sdxf.main.personalCenter.presenter.PersonalCenterPresenter;
import com.ralbero.sdxf.main.personalCenter.view.IPersonalCenterView;
import com.ralbero.sdxf.main.portal.view.SearchActivity;

/**
 * 个人中心主页
 */

public class PersonalCenterFragment extends BaseFragment<IPersonalCenterView, PersonalCenterPresenter> implements IPersonalCenterView {
    /**
     * Request codes passed to startActivityForResult. Only REQUEST_CODE_USER_UPDATE gets its own
     * branch in onActivityResult; the login and setting codes are only sent.
     */
    public static final int REQUEST_CODE_LOGIN = 10000;
    public static final int REQUEST_CODE_SETTING = 10001;
    public static final int REQUEST_CODE_USER_UPDATE = 10002;
    /**
     * Set in onCreateView. Every click handler and presenter callback below reads views through
     * it, so none of them may run before inflation.
     */
    private FragmentPersonalCenterBinding mBinding;

    public static PersonalCenterFragment newInstance() {
        return new PersonalCenterFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_personal_center, container, false);
        initView();
        return mBinding.getRoot();
    }

    private void initView() {
        // Search, login, message and setting open without a login check. All other entries are
        // gated by checkLogin.
        mBinding.btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                startActivity(intent);
            }
        });
        mBinding.login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivityForResult(intent, REQUEST_CODE_LOGIN);
            }
        });
        mBinding.personImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // checkLogin shows a toast and returns false when logged out, so the photo picker
                // never starts for a logged-out user.
                if (checkLogin()) {
                    PhotoGetUtil.photoGet(PersonalCenterFragment.this);
                }
            }
        });
        mBinding.messageContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MessageActivity.class);
                startActivity(intent);
            }
        });
        mBinding.partySpirit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    Intent intent = new Intent(getActivity(), PartySpiritActivity.class);
                    startActivity(intent);
                }
            }
        });
        mBinding.myBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    Intent intent = new Intent(getActivity(), MyBranchActivity.class);
                    startActivity(intent);
                }
            }
        });
        mBinding.information.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_USER_UPDATE);
                }
            }
        });
        mBinding.watchHistory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkLogin()) {
                    Intent intent = new Intent(getActivity(), WatchHistoryActivity.class);
                    startActivity(intent);
                }
            }
        });
        mBinding.collection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    Intent intent = new Intent(getActivity(), CollectionActivity.class);
                    startActivity(intent);
                }
            }
        });
        mBinding.eBranch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (checkLogin()) {
                    // Needs the login info as well as mLoginIn. An isAdmin of 0 gets a toast
                    // instead of the branch screen.
                    if (mPresenter.getLoginInfo().getIsAdmin() == 0) {
                        showToast("只有管理员才有权限查看");
                    } else {
                        Intent intent = new Intent(getActivity(), EBranchActivity.class);
                        startActivity(intent);
                    }
                }
            }
        });
        mBinding.setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SettingActivity.class);
                startActivityForResult(intent, REQUEST_CODE_SETTING);
            }
        });

    }

    /**
     * 检查登录
     */
    private boolean checkLogin() {
        // Reads the cached flag rather than asking the presenter, so it reflects the state last
        // applied by initViewByLogin.
        if (!mLoginIn) {
            showToast("请先登录！");
        }
        return mLoginIn;
    }

    /**
     * Last login state the layout was drawn for. It starts false, so if the first check also finds
     * no login, initViewByLogin returns at once and the layout keeps its inflated state.
     */
    private boolean mLoginIn = false;

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Re-checked on every visible event, so a login or logout made on another screen is
        // applied when this one shows again.
        initViewByLogin();
    }

    private void initViewByLogin() {
        boolean loginIn = mPresenter.isLoginIn();
        // Returning when nothing changed avoids re-sending all five requests on every visit. As a
        // result, data such as the watch history is not refetched while the login state stays the
        // same.
        if (loginIn == mLoginIn) {
            return;
        }
        mLoginIn = loginIn;
        if (mLoginIn) {
            // Loads start before the views switch. Title, index, rank and notice are hidden here,
            // and each is shown again by its own callback when its result arrives.
            loadData();
            mBinding.userInfoLayout.setVisibility(View.VISIBLE);
            mBinding.login.setVisibility(View.INVISIBLE);
            mBinding.personName.setText(mPresenter.getLoginInfo().getUserName());
            mBinding.personTitle.setVisibility(View.GONE);
            mBinding.personPioneerIndex.setVisibility(View.GONE);
            mBinding.partyRank.setVisibility(View.GONE);
            mBinding.partyMsg.setVisibility(View.GONE);

            mBinding.messageContainer.setVisibility(View.VISIBLE);
            // Only a positive isAdmin shows the branch entry; 0 or below hides it.
            if (mPresenter.getLoginInfo().getIsAdmin() > 0) {
                mBinding.eBranch.setVisibility(View.VISIBLE);
            } else {
                mBinding.eBranch.setVisibility(View.GONE);
            }
        } else {
            mBinding.userInfoLayout.setVisibility(View.INVISIBLE);
            mBinding.login.setVisibility(View.VISIBLE);
            // On logout the head image goes back to the default and the data sections are hidden,
            // so no earlier user's data stays on screen.
            mBinding.personImage.setImageResource(R.mipmap.defult_head_img);
            mBinding.watchHistoryRecyclerView.setVisibility(View.GONE);
            mBinding.eBranch.setVisibility(View.GONE);
            mBinding.personTitle.setVisibility(View.GONE);
            mBinding.personPioneerIndex.setVisibility(View.GONE);
            mBinding.partyRank.setVisibility(View.GONE);
            mBinding.partyMsg.setVisibility(View.GONE);
            mBinding.messageContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Five independent presenter requests. Each result returns through its own view callback, and
     * the fragment does not depend on their order.
     */
    private void loadData() {
        mPresenter.getUserInfo();
        mPresenter.getMessage();
        mPresenter.getPartySpiritInfo();
        mPresenter.getPartyNews();
        mPresenter.getWatchHistory();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only permission requests that PhotoGetUtil recognises are forwarded, together with their
        // grant results.
        if (PhotoGetUtil.isPhotoGetPermissions(requestCode)) {
            PhotoGetUtil.photoGetPermissions(this, grantResults);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored. A photo result is shown from the local path
        // before upload; an empty path skips both the display and the upload.
        if (resultCode == Activity.RESULT_OK) {
            if (PhotoGetUtil.isPhotoRequest(requestCode)) {
                String path = PhotoGetUtil.getPhotoPath(getActivity(), requestCode, data);
                if (!TextUtils.isEmpty(path)) {
                    GlideApp
                            .with(getActivity())
                            .load(path)
                            .into(mBinding.personImage);
                    mPresenter.uploadImage(path);
                }
            }
            // When the user-info screen returns OK, only the header data is reloaded.
            if (requestCode == REQUEST_CODE_USER_UPDATE) {
                mPresenter.getUserInfo();
            }
        }
    }

    /**
     * The base view hooks for loading, error and data do nothing here, so this fragment gives no
     * screen feedback for them.
     */
    @Override
    public void showLoading(int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErr() {

    }

    @Override
    public void showData() {

    }

    @Override
    protected PersonalCenterPresenter createPresenter() {
        return new PersonalCenterPresenter();
    }

    @Override
    public void onUserInfo(UserInfoBean data) {
        // A null result leaves the header as initViewByLogin set it, with the title and index
        // still hidden.
        if (data != null) {
            mBinding.personTitle.setVisibility(View.VISIBLE);
            // valueOf gives wu when the job code matches no PositionEnum constant.
            mBinding.personTitle.setText(PositionEnum.valueOf(data.getJob()).getDesc());
            mBinding.personPioneerIndex.setVisibility(View.VISIBLE);
            // A blank grade shows 暂无 after the label, so the line never ends empty.
            mBinding.personPioneerIndex.setText("先锋指数：" + (StringUtil.isEmpty(data.getGarde()) ? "暂无" : data.getGarde()));
            // With an icon URL, Glide shows the default head while loading and on error. Without
            // one, the default is set directly.
            if (!TextUtils.isEmpty(data.getIconUrl())) {
                GlideApp
                        .with(getActivity())
                        .load(data.getIconUrl())
                        .placeholder(R.mipmap.defult_head_img)
                        .error(R.mipmap.defult_head_img)
                        .into(mBinding.personImage);
            } else {
                mBinding.personImage.setImageResource(R.mipmap.defult_head_img);
            }
        }
    }

    @Override
    public void onMessage(boolean isNew) {
        // The red dot follows the presenter's flag and is hidden whenever no new message is
        // reported.
        if (isNew) {
            mBinding.personMessageDot.setVisibility(View.VISIBLE);
        } else {
            mBinding.personMessageDot.setVisibility(View.GONE);
        }
    }

    @Override
    public void onGetPartySpirit(PartySpiritBean data) {
        mBinding.partyRank.setVisibility(View.VISIBLE);
        // A rank of 0 counts as no rank, the same as a null result. For example, rank 3 shows
        // 当前排名No.3.
        if (data == null || data.getRank() == 0) {
            mBinding.partyRank.setText("暂无排名");
        } else {
            mBinding.partyRank.setText("当前排名No." + data.getRank());
        }
    }

    @Override
    public void pnGetPartyNews(PartyNewsListBean data) {
        mBinding.partyMsg.setVisibility(View.VISIBLE);
        // getItems is read as a count. Null data or 0 shows the no-notice text; otherwise the
        // title of the first news entry is shown.
        if (data == null || data.getItems() == 0) {
            mBinding.partyMsg.setText("暂无通知");
        } else {
            mBinding.partyMsg.setText(data.getNews().get(0).getTitle());
        }
    }

    @Override
    public void onGetWatchHistory(UserPlayListBean data) {
        // A new horizontal layout manager and adapter are built on each call, replacing any
        // earlier ones.
        if (data != null && data.getItems() > 0) {
            mBinding.watchHistoryRecyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager manager = new LinearLayoutManager(getContext());
            manager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mBinding.watchHistoryRecyclerView.setLayoutManager(manager);
            WatchHistoryAdapter adapter = new WatchHistoryAdapter(getActivity(), data.getContent());
            mBinding.watchHistoryRecyclerView.setAdapter(adapter);
        } else {
            mBinding.watchHistoryRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The returned URL is not used here. Only the icon id goes to the presenter to set as the
     * user's icon.
     */
    @Override
    public void onImageUploadSuccess(int iconId, String iconUrl) {
        mPresenter.updateUserIcon(iconId);
    }

    @Override
    public void onIconUpdateSuccess() {

    }
}
