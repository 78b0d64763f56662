/*
 * Builds a three-tab home screen whose pages (看, 听, 读) are inflated once in onCreateView and
 * handed to a ViewPager by an inner PagerAdapter that returns those same views each time. Each
 * page binds its grids and header links to adapters over field lists, then starts GET requests
 * whose callbacks parse the JSON reply, refill those lists in place and notify the adapters.
 * Pulling down on a page re-runs that page's requests. Carousel requests fill a parallel pair of
 * image and link lists per tab, and each banner click reads the link at the clicked position and
 * parses its query string with urlSplit. A shared retry counter and one Handler schedule delayed
 * retries and the start of the scrolling notice, and onDestroyView cancels both.
 */
package com.ralbero.sdxf.fargment;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.handmark.pulltorefresh.library.ReboundScrollView;
import com.infrastructure.ui.NoBarGridView;
import com.infrastructure.utils.TimeUtils;
import com.infrastructure.utils.Tools;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.activity.book.BookInfoActivity;
import com.ralbero.sdxf.activity.book.BookListActivity;
import com.ralbero.sdxf.activity.common.ColumnListActivity;
import com.ralbero.sdxf.activity.common.EventProcessListActivity;
import com.ralbero.sdxf.activity.common.ReadNewsActivity;
import com.ralbero.sdxf.activity.common.VideoPlayActivity;
import com.ralbero.sdxf.activity.common.WebActivity;
import com.ralbero.sdxf.activity.event.EventProcessActivity;
import com.ralbero.sdxf.activity.homepage.ListenListActivity;
import com.ralbero.sdxf.adapter.EventDirectoryAdapter;
import com.ralbero.sdxf.adapter.ReadBookDirectoryAdapter;
import com.ralbero.sdxf.adapter.ReadDirectoryAdapter;
import com.ralbero.sdxf.adapter.VideoDirectoryAdapter;
import com.ralbero.sdxf.adapter.VideoDirectoryAdapterNew;
import com.ralbero.sdxf.base.AppBaseFragment;
import com.ralbero.sdxf.engine.Constants;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.ralbero.sdxf.entity.BookDirectoryItemEntity;
import com.ralbero.sdxf.entity.EventProcessIndexEntity;
import com.ralbero.sdxf.entity.VideoDirectoryItemEntity;
import com.ralbero.sdxf.ui.cycleviewpager.ADInfo;
import com.ralbero.sdxf.ui.cycleviewpager.ImageCycleView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * context, toast and onCookieExpired are not declared in this class and there are no static
 * imports, so they come from AppBaseFragment or its ancestors.
 */
public class HomePageFragment extends AppBaseFragment {

    private ViewPager viewPager;

    private TabLayout tablayout;

    /**
     * The three page views are kept in fields for the fragment's life, so HomePagerAdapter can
     * hand out the same instance whenever the ViewPager asks for a page.
     */
    private View viewWatch;//看界面

    private View viewListen;//听界面

    /**
     * Each tab has a pair of lists that requestCarousel clears and fills together, so the ADInfo
     * at index i and the link at index i come from the same server item; a banner click at
     * position i relies on this to look up its link by index.
     */
    private ArrayList<ADInfo> carouselInfosWatch = new ArrayList<>();

    private ArrayList<String> carouselAdcodesWatch = new ArrayList<String>();

    private ArrayList<ADInfo> carouselInfosListen = new ArrayList<>();

    private ArrayList<String> carouselAdcodesListen = new ArrayList<String>();

    private ArrayList<ADInfo> carouselInfosRead = new ArrayList<>();

    private ArrayList<String> carouselAdcodesRead = new ArrayList<String>();
    /**
     * Built in addRecommendedLearning over listRecommendedLearning; requestYZXXTJ notifies it
     * after refilling that list.
     */
    private VideoDirectoryAdapter RecommendedAdapter;//优质学习推荐Adapter

    private VideoDirectoryAdapter biXiuKeAdapter;//必修课Adapter

    /**
     * Supplies both the tab titles and the page count, since getCount returns its length;
     * instantiateItem maps position 0 and 1 explicitly and sends every other position to viewRead.
     */
    private String[] mTitle = {"看", "听", "读"};

    private View viewRead;

    /**
     * Receives the joined notice text and is scrolled vertically by noticeAnimator.
     */
    private TextView tvLine;//轮播消息内容

    /**
     * Rebuilt from empty on each successful notice response, so older messages do not pile up.
     */
    private String messageBirthday = "";

    /**
     * Banner height in pixels, set once in onCreateView from the screen width and used by all
     * three addXxxImageCycleViewAD methods.
     */
    private int ADheight;

    private int ADwidth;

    /**
     * The request methods clear and refill these same list objects and then call
     * notifyDataSetChanged on the adapter that was constructed with each list, so each list must
     * stay the same object for its grid to see the new items.
     */
    private List<VideoDirectoryItemEntity> listRecommendedLearning = new ArrayList<VideoDirectoryItemEntity>();//优质学习推荐

    private List<VideoDirectoryItemEntity> listBiXiuKe = new ArrayList<VideoDirectoryItemEntity>();//必修课

    /**
     * Filled by requestSubjectColumn with only the entries that carry a non-empty url.
     */
    private List<EventProcessIndexEntity> listevent = new ArrayList<EventProcessIndexEntity>();//事件进程

    private EventDirectoryAdapter eventAdapter;//事件进程Adapter

    private List<VideoDirectoryItemEntity> listDZWLD = new ArrayList<VideoDirectoryItemEntity>();//党章我来读

    private List<VideoDirectoryItemEntity> listReadBZXXTJ = new ArrayList<VideoDirectoryItemEntity>();//本周学习推荐

    /**
     * Holds at most six books, filled by requestJXTS.
     */
    private List<BookDirectoryItemEntity> listReadJXTS = new ArrayList<BookDirectoryItemEntity>();//推荐图书

    private List<VideoDirectoryItemEntity> listReadDJZX = new ArrayList<VideoDirectoryItemEntity>();//观点荐读

    private VideoDirectoryAdapterNew DZWLDAdapter;//党章我来读Adapter

    private ReadBookDirectoryAdapter readJXTSAdapter;//推荐图书Adapter

    private ReadDirectoryAdapter readDirectoryAdapter;//本周学习推荐Adapter

    private ReadDirectoryAdapter readDJZXAdapter;//观点荐读Adapter

    /**
     * Retry budget shared by every request method: after an error, a retry is posted 500 ms later
     * only while this is above zero, and each retry posted takes one from it, so one failing
     * request can use up the retries of all the others.
     */
    private int connectMaxTimes = 0;

    /**
     * Created with the fragment, so it runs posted work on the looper of the thread that
     * constructed it; it carries the delayed retries and the delayed notice start, and
     * onDestroyView drops everything still queued on it.
     */
    private Handler mHandler = new Handler();

    /**
     * At most one instance drives tvLine at a time: requestBirthdayMessage cancels the previous
     * one before replacing it, and onDestroyView cancels it and clears the field.
     */
    private ValueAnimator noticeAnimator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The banner keeps a width-to-height ratio of 375:150 with integer math; for example a
        // 1080 px wide screen gives 1080 * 150 / 375 = 432 px of height.
        ADwidth = Tools.getScreenWidth(context);
        ADheight = ADwidth * 150 / 375;

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View root = inflater.inflate(R.layout.frament_home_page, container, false);

        //看
        viewWatch = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_watch, null);

        // The page was inflated without a parent because HomePagerAdapter adds it to the ViewPager
        // later; the add methods below look up their views inside it, so it must be assigned
        // before they run.
        PullToRefreshScrollView pullToRefreshScrollViewWatch = (PullToRefreshScrollView) viewWatch.findViewById(R.id.pullToRefreshScrollViewWatch);
        pullToRefreshScrollViewWatch.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ReboundScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ReboundScrollView> refreshView) {
                // Only a pull from the header side refreshes. onRefreshComplete is called straight
                // away, so the indicator closes before any reply arrives and the grids update
                // later, when each callback refills its list.
                if (refreshView.isHeaderShown()) {
                    refreshView.onRefreshComplete();
                    watchNetConnect();
                }
            }
        });


        // Each of these finds its widgets in viewWatch and, except addMenu, starts its own
        // request, so the watch page begins loading as soon as it is built.
        addNotice();
        addMenu();
        addRecommendedLearning();
        addBiXiuKe();
        addSubjectColumn();

        //听
        viewListen = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_listen, null);

        // Same refresh pattern as the watch page, re-running the listen page's requests through
        // listenNetConnect.
        PullToRefreshScrollView pullToRefreshScrollViewListen = (PullToRefreshScrollView) viewListen.findViewById(R.id.pullToRefreshScrollViewListen);
        pullToRefreshScrollViewListen.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ReboundScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ReboundScrollView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    refreshView.onRefreshComplete();
                    listenNetConnect();
                }
            }
        });


        // addDZBB only wires a click on a row; addDZWLD builds the grid and requests its content.
        addDZBB();
        addDZWLD();

        //读
        viewRead = LayoutInflater.from(getActivity()).inflate(R.layout.view_home_read, null);

        // Same refresh pattern, using readNetConnect, which also calls requestDJZX; that request
        // is not started when the page is first built.
        PullToRefreshScrollView pullToRefreshScrollViewRead = (PullToRefreshScrollView) viewRead.findViewById(R.id.pullToRefreshScrollViewRead);
        pullToRefreshScrollViewRead.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ReboundScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ReboundScrollView> refreshView) {
                if (refreshView.isHeaderShown()) {
                    refreshView.onRefreshComplete();
                    readNetConnect();
                }
            }
        });

        // Only the BZXXTJ grid (filled by requestGDDT) and the JXTS book grid are set up when the
        // read page is built.
        addBZXXTJ();
        addJXTS();

        // The carousel requests start only after all three pages exist, because each reply
        // installs its banner inside the page view that matches its type.
        requestCarousel("watch");
        requestCarousel("listen");
        requestCarousel("read");

        tablayout = (TabLayout) root.findViewById(R.id.tablayout);

        viewPager = (ViewPager) root.findViewById(R.id.viewpager);

        HomePagerAdapter adapter = new HomePagerAdapter();

        // setupWithViewPager below also links tab selection and page scrolling in both directions,
        // so tapping a tab turns the page.
        tablayout.setTabsFromPagerAdapter(adapter);

        viewPager.setAdapter(adapter);

        tablayout.setupWithViewPager(viewPager);

        // With three pages and a limit of two, every page stays within range of whichever page is
        // selected, so normal paging does not call destroyItem and each page keeps its scroll
        // position and loaded data.
        viewPager.setOffscreenPageLimit(2);//提前缓存三个界面

        addListener();

        return root;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Passing null removes every pending Runnable and message on mHandler, which covers both
        // queued retries and the 1200 ms notice start, so none of them runs against views that are
        // being torn down.
        mHandler.removeCallbacksAndMessages(null);
        // The animator repeats forever and holds tvLine through its update listener, so it is
        // cancelled and released here.
        if (noticeAnimator != null) {
            noticeAnimator.cancel();
            noticeAnimator = null;
        }
        super.onDestroyView();
    }

    /**
     * Serves the three prebuilt page views instead of creating new ones; the object it returns for
     * a page is the view itself, which is why isViewFromObject can compare by identity.
     */
    private class HomePagerAdapter extends PagerAdapter {


        @Override
        public CharSequence getPageTitle(int position) {
            return mTitle[position];
        }

        @Override
        public int getCount() {
            return mTitle.length;
        }

        @Override
        public void setPrimaryItem(ViewGroup container, int position, Object object) {
            super.setPrimaryItem(container, position, object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; the field keeps it, so a later instantiateItem for the same
            // position can add the same instance back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view;

            // Positions follow the order of mTitle: 0 is the watch page, 1 the listen page, and
            // anything else the read page.
            if (position == 0) {
                view = viewWatch;
            } else if (position == 1) {
                view = viewListen;
            } else {
                view = viewRead;
            }

            // A view can have only one parent, so this works because destroyItem has detached the
            // page before the ViewPager asks for it again.
            container.addView(view);
            return view;
        }
    }

    /**
     * Binds the notice TextView and starts the request that fills it; the scroll animation begins
     * only after that reply arrives.
     */
    private void addNotice() {
        tvLine = (TextView) viewWatch.findViewById(R.id.tvLine);
        requestBirthdayMessage();
    }

    /**
     * Builds an endlessly repeating scroll from start to end pixels at 30 px per second: the
     * duration is end * 1000 / 30 ms, so end = 400 gives 13333 ms. With RESTART the scroll jumps
     * back to start after reaching end, and the linear interpolator keeps the speed constant.
     */
    private ValueAnimator createNoticeAnimator(final TextView view, int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setDuration(end * 1000 / 30);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());

        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                // scrollTo moves the text inside the TextView rather than moving the view, so the
                // notice rolls upward within a fixed box.
                view.scrollTo(0, value);
            }
        });
        return animator;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Skips the banner setup when the list is empty, so a reply with no items leaves whatever
     * banner was installed before; the width fills the parent and the height is ADheight.
     */
    private void addWatchImageCycleViewAD() {
        if (carouselInfosWatch != null && carouselInfosWatch.size() > 0) {
            ImageCycleView imageCycleViewAD = (ImageCycleView) viewWatch.findViewById(R.id.imageCycleViewAD);

            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ADheight);

            imageCycleViewAD.setLayoutParams(layout);

            imageCycleViewAD.setImageResources(carouselInfosWatch, mAdCycleViewWatchListener);
        }
    }

    /**
     * Banner click handler for the watch tab; position indexes carouselAdcodesWatch, matching the
     * order requestCarousel filled it in.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewWatchListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if (carouselAdcodesWatch != null && carouselAdcodesWatch.size() > 0) {
                String link = carouselAdcodesWatch.get(position);
                String code = "";

                if (link != null && link.length() > 0) {
                    // urlSplit lowercases the whole URL before splitting it, so both the key
                    // lookup and the "topic" comparison below ignore case, and the code handed to
                    // VideoPlayActivity is lowercase.
                    code = urlSplit(link).get("code");
                }

                if (code != null && code.length() > 0) {
                    // A topic banner opens WebActivity with the unmodified link, in its original
                    // case; any other non-empty code opens VideoPlayActivity with that code.
                    if (code.equals("topic")) {
                        Intent intent = new Intent();
                        intent.putExtra("url", link);
                        intent.putExtra("title", "专题");
                        intent.setClass(context, WebActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("code", code);
                        intent.setClass(context, VideoPlayActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }

    };

    /**
     * Builds a four-entry menu from two parallel arrays; the loop runs over icons.length, so texts
     * needs at least as many entries as icons.
     */
    private void addMenu() {
        NoBarGridView gridviewMenu = (NoBarGridView) viewWatch.findViewById(R.id.gridviewMenu);

        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<>();

        int[] icons = new int[]{R.mipmap.icon_kechengzhongxin_new, R.mipmap.icon_dangjinghaoshengyin_new, R.mipmap.icon_shidaixianfeng_new, R.mipmap.icon_dianshizhibo_new};
        String[] texts = new String[]{"课程中心", "党建好声音", "时代先锋", "电视直播"};

        for (int i = 0; i < icons.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ItemImage", icons[i]);
            map.put("ItemText", texts[i]);
            lstImageItem.add(map);
        }

        // SimpleAdapter binds map keys to view ids by index: ItemImage, an Integer resource id,
        // goes to R.id.imageView as an image resource, and ItemText goes to R.id.textView.
        SimpleAdapter saImageItems = new SimpleAdapter(getActivity(),
                lstImageItem,
                R.layout.gridview_watch_menu_item,
                new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.imageView, R.id.textView});

        gridviewMenu.setAdapter(saImageItems);

        gridviewMenu.setOnItemClickListener(new GridItemClickListener());

    }

    /**
     * Chooses where a menu item leads by its displayed label rather than by its position.
     */
    class GridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            // With SimpleAdapter the item at a position is the HashMap built in addMenu, so the
            // label is read back from its ItemText entry.
            String name = (String) ((HashMap<String, Object>) (parent.getItemAtPosition(position))).get("ItemText");

            Intent intent = new Intent();

            // The live-TV label opens WebActivity at a fixed address; every other label opens
            // ColumnListActivity with that label as its title.
            if (name.equals("电视直播")) {
                intent.putExtra("url", "http://www.tv-live.example/s/liveDemo");
                intent.putExtra("title", "电视直播");
                intent.setClass(context, WebActivity.class);
            } else {
                intent.putExtra("title", name);
                intent.setClass(getActivity(), ColumnListActivity.class);
            }
            startActivity(intent);
        }
    }

    /**
     * The header link opens the column list titled "必学课件"; the grid below it shows what
     * requestYZXXTJ loads.
     */
    private void addRecommendedLearning() {
        TextView tvOpenBixiuke = (TextView) viewWatch.findViewById(R.id.tvOpenRecommendedLearning);
        tvOpenBixiuke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "必学课件");
                intent.setClass(getActivity(), ColumnListActivity.class);
                startActivity(intent);
            }
        });

        NoBarGridView gvRecommendedLearning = (NoBarGridView) viewWatch.findViewById(R.id.gvRecommendedLearning);
        // The adapter is created before the request starts, so the callback always has an adapter
        // to notify.
        RecommendedAdapter = new VideoDirectoryAdapter(getActivity(), listRecommendedLearning);
        gvRecommendedLearning.setAdapter(RecommendedAdapter);

        gvRecommendedLearning.setOnItemClickListener(new RecommendGridItemClickListener());

        requestYZXXTJ();
    }

    /**
     * Orders video entries by ascending sortIdx, comparing the ints directly rather than
     * subtracting; for example entries with sortIdx 7 and 2 end up as 2 then 7.
     */
    Comparator<VideoDirectoryItemEntity> comparator = new Comparator<VideoDirectoryItemEntity>() {
        public int compare(VideoDirectoryItemEntity o1, VideoDirectoryItemEntity o2) {
            return o1.getSortIdx() > o2.getSortIdx() ? 1 : o1.getSortIdx() == o2.getSortIdx() ? 0 : -1;
        }
    };

    /**
     * Acts only on items whose type is 6; other types do nothing on click. It opens the player
     * with request code 2, so onActivityResult then reloads the recommended list. The DZWLD grid
     * on the listen page uses this listener too, so returning from a video opened there also
     * reloads the recommended list.
     */
    class RecommendGridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            VideoDirectoryItemEntity item = (VideoDirectoryItemEntity) parent.getItemAtPosition(position);
            int type = item.getType();
            if (type == 6) {
                String code = item.getCode();
                if (code != null && code.length() > 0) {
                    intent.putExtra("code", code);
                    intent.putExtra("study_num", item.getStudynum());
                    intent.setClass(context, VideoPlayActivity.class);
                    startActivityForResult(intent, 2);//跳转到播放界面请求码为2
                } else {
                    // Shown when a type-6 item has no code, so the player is never started without
                    // one.
                    toast("视频不存在!");
                }
            }
        }
    }

    /**
     * Same layout as addRecommendedLearning: the header opens the column list titled "选学课件", and
     * requestBiXiuKe fills the grid.
     */
    private void addBiXiuKe() {
        NoBarGridView gvBiXiuKe = (NoBarGridView) viewWatch.findViewById(R.id.gvBiXiuKe);

        TextView tvOpenBixiuke = (TextView) viewWatch.findViewById(R.id.tvOpenBixiuke);

        tvOpenBixiuke.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "选学课件");
                intent.setClass(getActivity(), ColumnListActivity.class);
                startActivity(intent);
            }
        });

        biXiuKeAdapter = new VideoDirectoryAdapter(getActivity(), listBiXiuKe);

        gvBiXiuKe.setAdapter(biXiuKeAdapter);

        gvBiXiuKe.setOnItemClickListener(new BixiukeGridItemClickListener());

        requestBiXiuKe();
    }

    /**
     * Mirrors RecommendGridItemClickListener, but uses request code 1 so that onActivityResult
     * reloads the BiXiuKe list instead.
     */
    class BixiukeGridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            VideoDirectoryItemEntity item = (VideoDirectoryItemEntity) parent.getItemAtPosition(position);
            int type = item.getType();
            if (type == 6) {
                String code = item.getCode();
                if (code != null && code.length() > 0) {
                    intent.putExtra("code", code);
                    intent.putExtra("study_num", item.getStudynum());
                    intent.setClass(context, VideoPlayActivity.class);
                    startActivityForResult(intent, 1);//跳转到播放界面请求码为1
                } else {
                    toast("视频不存在!");
                }
            }
        }
    }

    /**
     * Shows the event-process entries from requestSubjectColumn; the header link opens the full
     * event-process list.
     */
    private void addSubjectColumn() {
        NoBarGridView gvSubjectColumn = (NoBarGridView) viewWatch.findViewById(R.id.gvSubjectColumn);
        TextView tvOpenEventProcess = (TextView) viewWatch.findViewById(R.id.tvOpenEventProcess);

        tvOpenEventProcess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), EventProcessListActivity.class);
                startActivity(intent);
            }
        });

        eventAdapter = new EventDirectoryAdapter(context, listevent);
        gvSubjectColumn.setAdapter(eventAdapter);
        gvSubjectColumn.setOnItemClickListener(new SubjectColumnGridItemClickListener());
        requestSubjectColumn();
    }

    class SubjectColumnGridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Passes the item's url, title and creator to EventProcessActivity, and converts
            // startTs with TimeUtils.stampedConvertYMD before sending it.
            EventProcessIndexEntity item = (EventProcessIndexEntity) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("url", item.getUrl());
            intent.putExtra("title", item.getTitle());
            intent.putExtra("creatorName", item.getCreatorName());
            intent.putExtra("startTs", TimeUtils.stampedConvertYMD(item.getStartTs()));
            intent.setClass(context, EventProcessActivity.class);
            startActivity(intent);
        }
    }

    /**
     * All three callbacks have empty bodies, so this listener does not change paging; tabs and
     * pages are kept in step by setupWithViewPager.
     */
    private void addListener() {
        ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        };

        viewPager.addOnPageChangeListener(listener);
    }

    /**
     * Listen-tab version of addWatchImageCycleViewAD, working on viewListen and the listen lists.
     */
    private void addListenImageCycleViewAD() {
        if (carouselInfosListen != null && carouselInfosListen.size() > 0) {
            ImageCycleView imageCycleViewAD = (ImageCycleView) viewListen.findViewById(R.id.imageCycleViewAD);

            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ADheight);

            imageCycleViewAD.setLayoutParams(layout);

            imageCycleViewAD.setImageResources(carouselInfosListen, mAdCycleViewListenListener);
        }
    }

    /**
     * Unlike the watch handler there is no topic case here: any non-empty code from the link's
     * query opens VideoPlayActivity.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewListenListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if (carouselAdcodesListen != null && carouselAdcodesListen.size() > 0) {
                String link = carouselAdcodesListen.get(position);
                String code = "";

                if (link != null && link.length() > 0) {
                    code = urlSplit(link).get("code");
                }

                if (code != null && code.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("code", code);
                    intent.setClass(context, VideoPlayActivity.class);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }

    };

    /**
     * The whole DZBB row acts as one button that opens ListenListActivity with a fixed title.
     */
    private void addDZBB() {
        LinearLayout llDZBB = (LinearLayout) viewListen.findViewById(R.id.llDZBB);
        llDZBB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "党章播报");
                intent.setClass(getActivity(), ListenListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * The grid here has the id gvDJBB but displays listDZWLD through VideoDirectoryAdapterNew; its
     * clicks reuse RecommendGridItemClickListener, so only type-6 items open and they use request
     * code 2.
     */
    private void addDZWLD() {
        NoBarGridView gvDJBB = (NoBarGridView) viewListen.findViewById(R.id.gvDJBB);

        TextView tvOpenDJBB = (TextView) viewListen.findViewById(R.id.tvOpenDJBB);

        tvOpenDJBB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("title", "党章我来读");
                intent.setClass(getActivity(), ColumnListActivity.class);
                startActivity(intent);
            }
        });

        DZWLDAdapter = new VideoDirectoryAdapterNew(getActivity(), listDZWLD);
        gvDJBB.setAdapter(DZWLDAdapter);
        gvDJBB.setOnItemClickListener(new RecommendGridItemClickListener());
        requestDZWLD();
    }

    /**
     * Read-tab version of the banner setup, working on viewRead and the read lists.
     */
    private void addReadImageCycleViewAD() {
        if (carouselInfosRead != null && carouselInfosRead.size() > 0) {
            ImageCycleView imageCycleViewAD = (ImageCycleView) viewRead.findViewById(R.id.imageCycleViewAD);

            LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ADheight);

            imageCycleViewAD.setLayoutParams(layout);

            imageCycleViewAD.setImageResources(carouselInfosRead, mAdCycleViewReadListener);
        }
    }

    /**
     * Same behaviour as the listen handler: a non-empty code opens VideoPlayActivity and any other
     * link does nothing.
     */
    private ImageCycleView.ImageCycleViewListener mAdCycleViewReadListener = new ImageCycleView.ImageCycleViewListener() {

        @Override
        public void onImageClick(ADInfo info, int position, View imageView) {
            if (carouselAdcodesRead != null && carouselAdcodesRead.size() > 0) {
                String link = carouselAdcodesRead.get(position);
                String code = "";

                if (link != null && link.length() > 0) {
                    code = urlSplit(link).get("code");
                }

                if (code != null && code.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("code", code);
                    intent.setClass(context, VideoPlayActivity.class);
                    startActivity(intent);
                }
            }
        }

        @Override
        public void displayImage(String imageURL, ImageView imageView) {
            ImageLoader.getInstance().displayImage(imageURL, imageView);
        }

    };

    /**
     * Builds a four-entry menu for the read page from the same item layout as the watch menu, with
     * read-page icons and labels.
     */
    private void addReadMenu() {
        NoBarGridView gridviewMenu = (NoBarGridView) viewRead.findViewById(R.id.gridviewMenu);

        ArrayList<HashMap<String, Object>> lstImageItem = new ArrayList<>();

        int[] icons = new int[]{R.mipmap.icon_shidaixianfeng, R.mipmap.icon_dianzitushu, R.mipmap.icon_shenghuobaike, R.mipmap.icon_jingdianzuopin};
        String[] texts = new String[]{"红色文学", "名家名著", "休闲生活", "经典作品"};

        for (int i = 0; i < icons.length; i++) {
            HashMap<String, Object> map = new HashMap<>();
            map.put("ItemImage", icons[i]);
            map.put("ItemText", texts[i]);
            lstImageItem.add(map);
        }

        SimpleAdapter saImageItems = new SimpleAdapter(getActivity(),
                lstImageItem,
                R.layout.gridview_watch_menu_item,
                new String[]{"ItemImage", "ItemText"},
                new int[]{R.id.imageView, R.id.textView});

        gridviewMenu.setAdapter(saImageItems);

        gridviewMenu.setOnItemClickListener(new ReadMenuGridItemClickListener());
    }

    class ReadMenuGridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        }
    }

    /**
     * The grid has no header link; its content comes from requestGDDT.
     */
    private void addBZXXTJ() {

        NoBarGridView gvBZXXTJ = (NoBarGridView) viewRead.findViewById(R.id.gvBZXXTJ);
        readDirectoryAdapter = new ReadDirectoryAdapter(getActivity(), listReadBZXXTJ);
        gvBZXXTJ.setAdapter(readDirectoryAdapter);
        gvBZXXTJ.setOnItemClickListener(new ReadBZXXTJGridItemClickListener());
        requestGDDT();
    }

    /**
     * Unlike the video grids there is no type check: any item with a non-empty code opens
     * ReadNewsActivity, and one without a code shows a toast.
     */
    class ReadBZXXTJGridItemClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent();
            VideoDirectoryItemEntity item = (VideoDirectoryItemEntity) parent.getItemAtPosition(position);
            String code = item.getCode();
            if (code != null && code.length() > 0) {
                intent.putExtra("code", code);
                intent.setClass(context, ReadNewsActivity.class);
                startActivity(intent);
            } else {
                toast("资源不存在!");
            }
        }
    }

    /**
     * The header link opens the full BookListActivity; the grid shows at most six books from
     * requestJXTS.
     */
    private void addJXTS() {
        NoBarGridView gvJXTS = (NoBarGridView) viewRead.findViewById(R.id.gvJXTS);
        TextView tvOpenJXTS = (TextView) viewRead.findViewById(R.id.tvOpenJXTS);

        tvOpenJXTS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getActivity(), BookListActivity.class);
                startActivity(intent);
            }
        });

        readJXTSAdapter = new ReadBookDirectoryAdapter(getActivity(), listReadJXTS);
        gvJXTS.setAdapter(readJXTSAdapter);
        gvJXTS.setOnItemClickListener(new ReadJXTSClickListener());
        requestJXTS();
    }

    /**
     * Hands BookInfoActivity the id, name, author and description already loaded, so the detail
     * screen receives them without another list request.
     */
    class ReadJXTSClickListener implements AdapterView.OnItemClickListener {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            BookDirectoryItemEntity item = (BookDirectoryItemEntity) parent.getItemAtPosition(position);
            Intent intent = new Intent();
            intent.putExtra("bookId", item.getId());
            intent.putExtra("bookName", item.getName());
            intent.putExtra("bookAuthor", item.getAuthor());
            intent.putExtra("bookDesc", item.getDesc());
            intent.setClass(getActivity(), BookInfoActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Loads the recommended list: a GET on CONTENT_LIST for a fixed column code and page 1. An
     * empty or null reply is ignored, code "0" rebuilds the list, "403" calls onCookieExpired, and
     * any other code leaves the list as it was.
     */
    private void requestYZXXTJ() {

        String url = NetworkConfig.CONTENT_LIST;

        String code = "15242";

        OkHttpUtils
                .get()
                .addParams("code", code)
                .addParams("page", "1")
                .url(url)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error a retry is queued on mHandler 500 ms later only while
                        // the shared budget is positive; each retry calls this method again with a
                        // new callback.
                        e.printStackTrace();
                        if (connectMaxTimes > 0) {
                            connectMaxTimes--;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestYZXXTJ();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null && response.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);

                                // A reply with no code field makes getString return null, so
                                // equals throws here and the catch below handles it.
                                if (resultJSONObject.getString("code").equals("0")) {
                                    listRecommendedLearning.clear();
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data != null) {
                                        JSONArray items = data.getJSONArray("items");

                                        // Fewer than two items leaves the list cleared, and the
                                        // grid is notified below either way. With two or more
                                        // items, only the first two are shown.
                                        if (items != null && items.size() >= 2) {
                                            for (int i = 0; i < 2; i++) {
                                                // getIntValue yields 0 for a missing numeric field
                                                // while getString yields null, so a missing type
                                                // makes the item unclickable in
                                                // RecommendGridItemClickListener.
                                                JSONObject item = items.getJSONObject(i);

                                                VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
                                                videoDirectoryItemEntity.setTitle(item.getString("name"));
                                                videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                                videoDirectoryItemEntity.setType(item.getIntValue("type"));
                                                videoDirectoryItemEntity.setCode(item.getString("code"));
                                                videoDirectoryItemEntity.setSortIdx(item.getIntValue("sortIdx"));
                                                videoDirectoryItemEntity.setLike(item.getIntValue("like"));
                                                videoDirectoryItemEntity.setStudynum(item.getString("studynum"));
                                                listRecommendedLearning.add(videoDirectoryItemEntity);
                                            }

                                            // Sorting happens after the two items are added, so it
                                            // orders only those two and does not pick the two
                                            // lowest sortIdx values from the full reply.
                                            Collections.sort(listRecommendedLearning, comparator);
                                        }
                                    }
                                    // This runs even when data is missing, so a code "0" reply
                                    // without data leaves the grid empty.
                                    RecommendedAdapter.notifyDataSetChanged();
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                    onCookieExpired();
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                // Notifying on a parse failure keeps the grid in step with a list
                                // that may already have been cleared or partly filled.
                                RecommendedAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });
    }

    /**
     * Fetches the notice messages (no query parameters) and, once they arrive, starts the
     * scrolling animation on tvLine.
     */
    private void requestBirthdayMessage() {

        String url = NetworkConfig.MESSAGE_PUSH_BIRTHDAY;

        OkHttpUtils
                .get()
                .url(url)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (connectMaxTimes > 0) {
                            connectMaxTimes--;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestBirthdayMessage();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null && response.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);

                                if (resultJSONObject.getString("code").equals("0")) {

                                    // data is read as an array of plain strings, one per message.
                                    JSONArray datas = resultJSONObject.getJSONArray("data");

                                    if (datas != null) {
                                        messageBirthday = "";
                                        // For a reply of ["A", "B"] the loop builds "\n\nA\n\nB",
                                        // and setText below appends another "\n\n", so the text
                                        // starts and ends with blank space.
                                        for (int i = 0; i < datas.size(); i++) {
                                            String data = datas.getString(i);
                                            // Each message is separated by two blank lines.
                                            messageBirthday += "\n\n" + data;
                                        }


                                        tvLine.setText(messageBirthday + "\n\n");

                                        // The 1200 ms delay lets the TextView lay out first;
                                        // before layout, getLineCount returns 0 and the scroll
                                        // distance would be zero. Each refresh cancels the
                                        // previous animator before starting a new one.
                                        mHandler.postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // We post it to the queue, otherwise the TextView has
                                                // no size when it is laid out...
                                                int lineCount = tvLine.getLineCount();
                                                // The scroll distance is the number of laid-out
                                                // lines times the text size in pixels; for example
                                                // 12 lines at 42 px gives 504 px, which
                                                // createNoticeAnimator runs over 504 * 1000 / 30 =
                                                // 16800 ms.
                                                int textSize = (int) tvLine.getTextSize();

                                                if (noticeAnimator != null) {
                                                    noticeAnimator.cancel();
                                                }
                                                noticeAnimator = createNoticeAnimator(tvLine,
                                                        0, lineCount * textSize);

                                                noticeAnimator.start();
                                            }
                                        }, 1200);
                                    }
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Same request and parsing as requestYZXXTJ but for another fixed column code; a "403" reply
     * is ignored here and it takes up to two items even when fewer arrive.
     */
    private void requestBiXiuKe() {

        String url = NetworkConfig.CONTENT_LIST;

        String code = "15243";

        OkHttpUtils
                .get()
                .addParams("code", code)
                .addParams("page", "1")
                .url(url)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (connectMaxTimes > 0) {
                            connectMaxTimes--;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestBiXiuKe();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null && response.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);

                                if (resultJSONObject.getString("code").equals("0")) {
                                    listBiXiuKe.clear();
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data != null) {
                                        JSONArray items = data.getJSONArray("items");

                                        // At most two items are shown, sorted by sortIdx.
                                        if (items != null) {

                                            for (int i = 0; i < 2 && i < items.size(); i++) {
                                                JSONObject item = items.getJSONObject(i);

                                                VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
                                                videoDirectoryItemEntity.setTitle(item.getString("name"));
                                                videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                                videoDirectoryItemEntity.setType(item.getIntValue("type"));
                                                videoDirectoryItemEntity.setCode(item.getString("code"));
                                                videoDirectoryItemEntity.setSortIdx(item.getIntValue("sortIdx"));
                                                videoDirectoryItemEntity.setLike(item.getIntValue("like"));
                                                videoDirectoryItemEntity.setStudynum(item.getString("studynum"));
                                                listBiXiuKe.add(videoDirectoryItemEntity);
                                            }

                                            // As in requestYZXXTJ, only the items already taken
                                            // are sorted by sortIdx.
                                            Collections.sort(listBiXiuKe, comparator);
                                        }
                                    }
                                    biXiuKeAdapter.notifyDataSetChanged();
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                biXiuKeAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    /**
     * Loads the event-process entries from SDK_PROCESS_INDEX with no parameters; data is an array
     * whose elements are mapped one by one onto EventProcessIndexEntity.
     */
    private void requestSubjectColumn() {

        String url = NetworkConfig.SDK_PROCESS_INDEX;

        OkHttpUtils
                .get()
                .url(url)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (connectMaxTimes > 0) {
                            connectMaxTimes--;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestSubjectColumn();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null && response.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);

                                if (resultJSONObject.getString("code").equals("0")) {
                                    listevent.clear();
                                    JSONArray datas = resultJSONObject.getJSONArray("data");
                                    if (datas != null) {
                                        for (int i = 0; i < datas.size(); i++) {
                                            String data = datas.getString(i);
                                            // Each element is turned back into its JSON text and
                                            // parsed into the entity class, so field mapping
                                            // follows the entity's property names.
                                            EventProcessIndexEntity eventProcessIndexEntity = JSON.parseObject(data, EventProcessIndexEntity.class);
                                            // Entries with a null or empty url are left out, so
                                            // every grid item has a url for
                                            // SubjectColumnGridItemClickListener to pass on.
                                            if (eventProcessIndexEntity.getUrl() != null && eventProcessIndexEntity.getUrl().length() > 0) {
                                                listevent.add(eventProcessIndexEntity);
                                            }
                                        }

                                        eventAdapter.notifyDataSetChanged();
                                    }
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            } finally {
                                // The finally block notifies after every reply that reaches the
                                // try, including "403", other codes and parse failures, and after
                                // the notify inside the success branch.
                                eventAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    /**
     * Loads up to four items for the DZWLD grid. The column code is looked up by name in
     * Constants.COLUMN_LIST, and this request alone sets 20-second connect, read and write
     * timeouts.
     */
    private void requestDZWLD() {

        String url = NetworkConfig.CONTENT_LIST;

        String code = Constants.COLUMN_LIST.get("党章我来读");

        OkHttpUtils
                .get()
                .url(url)
                .addParams("code", code)
                .addParams("page", "1")
                .tag(context)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (connectMaxTimes > 0) {
                            connectMaxTimes--;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestDZWLD();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null && response.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);

                                if (resultJSONObject.getString("code").equals("0")) {
                                    listDZWLD.clear();
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data != null) {
                                        JSONArray items = data.getJSONArray("items");

                                        if (items != null) {

                                            // sortIdx is not read and the list is not sorted, so
                                            // items keep the server's order; the loop bound also
                                            // handles replies with fewer than four items.
                                            for (int i = 0; i < 4 && i < items.size(); i++) {
                                                JSONObject item = items.getJSONObject(i);
                                                VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
                                                videoDirectoryItemEntity.setTitle(item.getString("name"));
                                                videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                                videoDirectoryItemEntity.setType(item.getIntValue("type"));
                                                videoDirectoryItemEntity.setCode(item.getString("code"));
                                                videoDirectoryItemEntity.setLike(item.getIntValue("like"));
                                                videoDirectoryItemEntity.setStudynum(item.getString("studynum"));
                                                listDZWLD.add(videoDirectoryItemEntity);
                                            }
                                        }
                                    }
                                    DZWLDAdapter.notifyDataSetChanged();
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                DZWLDAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    /**
     * Fills listReadBZXXTJ, not a list named after this method, with at most four items: seven
     * items in the reply give 4 and three give 3.
     */
    private void requestGDDT() {

        String url = NetworkConfig.CONTENT_LIST;

        String code = "10375";

        OkHttpUtils
                .get()
                .url(url)
                .addParams("code", code)
                .addParams("page", "1")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (connectMaxTimes > 0) {
                            connectMaxTimes--;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestGDDT();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null && response.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);

                                if (resultJSONObject.getString("code").equals("0")) {
                                    listReadBZXXTJ.clear();
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data != null) {
                                        JSONArray items = data.getJSONArray("items");

                                        // Shows at most four items; the grid is notified below
                                        // even when there are none.
                                        if (items != null) {
                                            int size = items.size() <= 4 ? items.size() : 4;
                                            for (int i = 0; i < size; i++) {
                                                JSONObject item = items.getJSONObject(i);
                                                VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
                                                videoDirectoryItemEntity.setTitle(item.getString("name"));
                                                videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                                videoDirectoryItemEntity.setType(item.getIntValue("type"));
                                                videoDirectoryItemEntity.setCode(item.getString("code"));
                                                videoDirectoryItemEntity.setLike(item.getIntValue("like"));
                                                videoDirectoryItemEntity.setStudynum(item.getString("studynum"));
                                                listReadBZXXTJ.add(videoDirectoryItemEntity);
                                            }

                                        }
                                    }
                                    readDirectoryAdapter.notifyDataSetChanged();
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                readDirectoryAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    /**
     * Fills listReadDJZX with at most four items; it is called only from readNetConnect.
     */
    private void requestDJZX() {

        String url = NetworkConfig.CONTENT_LIST;

        String code = "10452";

        OkHttpUtils
                .get()
                .url(url)
                .addParams("code", code)
                .addParams("page", "1")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (connectMaxTimes > 0) {
                            connectMaxTimes--;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestDJZX();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null && response.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);

                                if (resultJSONObject.getString("code").equals("0")) {
                                    listReadDJZX.clear();
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data != null) {
                                        JSONArray items = data.getJSONArray("items");

                                        // items.size() is read before the null check below.
                                        // readDJZXAdapter is never assigned, so
                                        // notifyDataSetChanged throws inside the try and is
                                        // caught.
                                        int size = items.size() <= 4 ? items.size() : 4;
                                        if (items != null) {
                                            for (int i = 0; i < size; i++) {
                                                JSONObject item = items.getJSONObject(i);
                                                VideoDirectoryItemEntity videoDirectoryItemEntity = new VideoDirectoryItemEntity();
                                                videoDirectoryItemEntity.setTitle(item.getString("name"));
                                                videoDirectoryItemEntity.setImageUrl(item.getString("thumbnail"));
                                                videoDirectoryItemEntity.setType(item.getIntValue("type"));
                                                videoDirectoryItemEntity.setCode(item.getString("code"));
                                                videoDirectoryItemEntity.setLike(item.getIntValue("like"));
                                                videoDirectoryItemEntity.setStudynum(item.getString("studynum"));
                                                listReadDJZX.add(videoDirectoryItemEntity);
                                            }

                                            readDJZXAdapter.notifyDataSetChanged();
                                        }
                                    }
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * Loads the book grid from CONTENT_BOOKS, page 1, with no column code.
     */
    private void requestJXTS() {

        String url = NetworkConfig.CONTENT_BOOKS;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("page", "1")
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (connectMaxTimes > 0) {
                            connectMaxTimes--;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestJXTS();
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null && response.length() > 0) {
                            try {
                                JSONObject resultJSONObject = JSON.parseObject(response);

                                if (resultJSONObject.getString("code").equals("0")) {
                                    listReadJXTS.clear();
                                    JSONObject data = resultJSONObject.getJSONObject("data");
                                    if (data != null) {
                                        JSONArray items = data.getJSONArray("items");

                                        if (items != null) {
                                            // Caps the grid at six books: a reply with ten items
                                            // shows 6 and one with four shows 4.
                                            int size = 6;
                                            if (items.size() <= 6) {
                                                size = items.size();
                                            }
                                            for (int i = 0; i < size; i++) {
                                                JSONObject item = items.getJSONObject(i);

                                                BookDirectoryItemEntity bookDirectoryItemEntity = new BookDirectoryItemEntity();
                                                // The book id is kept as a string and passed
                                                // unchanged to BookInfoActivity on click.
                                                bookDirectoryItemEntity.setId(item.getString("id"));
                                                bookDirectoryItemEntity.setName(item.getString("name"));

                                                bookDirectoryItemEntity.setAuthor(item.getString("author"));
                                                bookDirectoryItemEntity.setKeyword(item.getString("keyword"));

                                                bookDirectoryItemEntity.setDesc(item.getString("desc"));
                                                listReadJXTS.add(bookDirectoryItemEntity);
                                            }
                                        }
                                    }
                                    readJXTSAdapter.notifyDataSetChanged();
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                                readJXTSAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                });

    }

    /**
     * type is used both as the key query parameter and to choose which tab's lists and banner the
     * reply updates.
     */
    private void requestCarousel(final String type) {

        String url = NetworkConfig.CAROUSEL_LIST;

        OkHttpUtils
                .get()
                .url(url)
                .addParams("key", type)
                .tag(context)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        if (connectMaxTimes > 0) {
                            connectMaxTimes--;
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    requestCarousel(type);
                                }
                            }, 500);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null && response.length() > 0) {
                            try {
                                // These fresh lists are the fallback for a type other than the
                                // three tabs, so such a reply is parsed into lists nobody reads
                                // and no banner is installed.
                                ArrayList<ADInfo> carouselInfos = new ArrayList<ADInfo>();
                                ArrayList<String> carouselAdcodes = new ArrayList<String>();

                                if (type.equals("watch")) {
                                    carouselInfos = carouselInfosWatch;
                                    carouselAdcodes = carouselAdcodesWatch;
                                } else if (type.equals("listen")) {
                                    carouselInfos = carouselInfosListen;
                                    carouselAdcodes = carouselAdcodesListen;
                                } else if (type.equals("read")) {
                                    carouselInfos = carouselInfosRead;
                                    carouselAdcodes = carouselAdcodesRead;
                                }

                                JSONObject resultJSONObject = JSON.parseObject(response);

                                if (resultJSONObject.getString("code").equals("0")) {
                                    // The lists are cleared before data is checked, so a code "0"
                                    // reply without data empties them but leaves the old banner on
                                    // screen; clicking it then finds an empty link list and does
                                    // nothing.
                                    carouselInfos.clear();
                                    carouselAdcodes.clear();
                                    JSONArray data = resultJSONObject.getJSONArray("data");
                                    if (data != null) {
                                        for (int i = 0; i < data.size(); i++) {
                                            JSONObject item = data.getJSONObject(i);
                                            ADInfo aDInfo = new ADInfo();
                                            aDInfo.setUrl(item.getString("pic"));
                                            // The content is only a position label, e.g. "top-->0"
                                            // for the first slide.
                                            aDInfo.setContent("top-->" + i);
                                            carouselInfos.add(aDInfo);

                                            String link = item.getString("link");

                                            // The link is added even when it is null, so the
                                            // indexes stay aligned with carouselInfos; the click
                                            // handlers skip null and empty links.
                                            carouselAdcodes.add(link);
                                        }

                                        // The banner is installed only after the loop, so
                                        // setImageResources receives the complete list for this
                                        // type.
                                        if (type.equals("watch")) {
                                            addWatchImageCycleViewAD();
                                        } else if (type.equals("listen")) {
                                            addListenImageCycleViewAD();
                                        } else if (type.equals("read")) {
                                            addReadImageCycleViewAD();
                                        }
                                    }
                                } else if (resultJSONObject.getString("code").equals("403")) {
                                }
                            } catch (Throwable e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * Re-runs every request behind the watch page, including the notice and its carousel. The
     * calls are independent and none waits for another, so their replies may arrive in any order.
     */
    private void watchNetConnect() {
        requestBirthdayMessage();
        requestYZXXTJ();
        requestBiXiuKe();
        requestSubjectColumn();
        requestCarousel("watch");
    }

    private void listenNetConnect() {
        requestDZWLD();
        requestCarousel("listen");
    }

    /**
     * Besides the two requests made when the page was built, this also calls requestDJZX.
     */
    private void readNetConnect() {
        requestGDDT();
        requestDJZX();
        requestJXTS();
        requestCarousel("read");
    }

    /**
     * Trims and lowercases the whole URL, splits it on '?', and returns the last piece after the
     * first one, or null when there is no query. For example " A/B?X=1 " gives "x=1", "a?b?c"
     * gives "c", and "a?" gives null because split drops the empty trailing piece.
     */
    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;

        String s = strURL.trim().toLowerCase();

        String[] arrSplit = s.split("[?]");

        if (s.length() > 1) {
            if (arrSplit.length > 1) {
                for (int i = 1; i < arrSplit.length; i++) {
                    strAllParam = arrSplit[i];
                }
            }
        }

        return strAllParam;
    }

    /**
     * Turns a URL's query string into a key/value map, with keys and values lowercased by
     * TruncateUrlPage. For example "a/b?Code=V12&flag" gives {code=v12, flag=""}. A URL without a
     * query gives an empty map, so callers' get("code") returns null, and a repeated key keeps its
     * last value.
     */
    public static Map<String, String> urlSplit(String URL) {
        Map<String, String> mapRequest = new HashMap<>();

        String[] arrSplit;

        String strUrlParam = TruncateUrlPage(URL);

        if (strUrlParam == null) {
            return mapRequest;
        }

        arrSplit = strUrlParam.split("[&]");

        for (String s : arrSplit) {
            String[] arrSplitEqual;

            // Only the part between the first and second '=' becomes the value: "k=a=b" stores
            // "a". "k=" splits to just ["k"] and is stored with an empty value in the branch
            // below.
            arrSplitEqual = s.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // An empty piece, such as one from a leading or doubled '&', is skipped.
                if (!arrSplitEqual[0].equals("")) {
                    //只有参数没有值，值记为空
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }

        return mapRequest;
    }

    /**
     * The request codes match the two startActivityForResult calls: 1 from the BiXiuKe grid and 2
     * from the recommended and DZWLD grids. resultCode and data are not checked, so the list
     * reloads however the player screen was closed.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        //请求码为1，说明是从gvBiXiuKe列表打开的播放界面返回
        if (requestCode == 1) {
            requestBiXiuKe();//刷新数据
        } else if (requestCode == 2) { //从推荐学习列表打开的播放界面返回
            requestYZXXTJ();//刷新数据
        }
    }
}
