/*
 * Shows one book's title, author and description, taken from the launching intent, and lists its
 * chapters once the preface request returns the chapter count and optional preface text.
 * chapterNum and introduce are shared by the adapter and the click handler: a non-empty introduce
 * adds a leading 序 row and shifts the chapter numbering. Tapping a chapter fetches its text with
 * getBookRequest, while the 序 row reuses the introduce text already loaded. Both paths end in
 * openBook, which caches the text and opens the reader on the cached file.
 */
package com.ralbero.sdxf.activity.book;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hw.hwreaderui.HwReaderPlayActivity;
import com.infrastructure.utils.ACache;
import com.infrastructure.utils.Tools;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;
import com.ralbero.sdxf.engine.HuApplication;
import com.ralbero.sdxf.engine.NetworkConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class BookInfoActivity extends AppBaseActivity {

    private PullToRefreshListView pullRefreshList;
    private ListView mListView;
    private MyListAdapter mMyListAdapter;
    private TextView tvTitle;
    private TextView tvAuthor;
    private TextView tvBookDesc;

    /**
     * Number of chapters from the preface response; it stays 0 until that request succeeds, so
     * until then the list has no rows and shows rlEmpty.
     */
    private int chapterNum = 0;

    private String introduce = "";      // 如果有“序”章节
    private String bookId = "";         // 书籍id
    private String bookName = "";       // 书籍名称
    private String bookAuthor = "";     // 书籍作者
    private String bookDesc = "";       // 书籍描述

    /**
     * Each extra replaces its default only when present and non-empty, so a missing or blank extra
     * leaves the field as an empty string, and that empty bookId is then sent as is by both
     * requests.
     */
    @Override
    protected void initVariables() {

        Intent intent = getIntent();

        String _bookId = intent.getStringExtra("bookId");
        if (_bookId != null && _bookId.length() > 0) {
            bookId = _bookId;
        }

        String _bookName = intent.getStringExtra("bookName");
        if (_bookName != null && _bookName.length() > 0) {
            bookName = _bookName;
        }

        String _bookAuthor = intent.getStringExtra("bookAuthor");
        if (_bookAuthor != null && _bookAuthor.length() > 0) {
            bookAuthor = _bookAuthor;
        }

        String _bookDesc = intent.getStringExtra("bookDesc");
        if (_bookDesc != null && _bookDesc.length() > 0) {
            bookDesc = _bookDesc;
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        setContentView(R.layout.act_book_info);

        tvTitle = (TextView) findViewById(R.id.tvTitle);
        tvAuthor = (TextView) findViewById(R.id.tvAuthor);
        tvBookDesc = (TextView) findViewById(R.id.tvBookDesc);
        pullRefreshList = (PullToRefreshListView) findViewById(R.id.pullRefreshList);
        mListView = pullRefreshList.getRefreshableView();

        RelativeLayout rlEmpty = (RelativeLayout) findViewById(R.id.rlEmpty);
        mListView.setEmptyView(rlEmpty);
        // The adapter reads introduce and chapterNum directly, so getDataRequest only has to call
        // notifyDataSetChanged after updating them.
        mMyListAdapter = new MyListAdapter();
        mListView.setAdapter(mMyListAdapter);
        // 设置Pull模式
        pullRefreshList.setMode(PullToRefreshBase.Mode.DISABLED);

        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The chapter label is read back from the tapped row, so the title passed to the
                // reader matches what the list showed.
                TextView tvChapterTitle = (TextView) view.findViewById(R.id.tvTitle);

                // Click positions run one ahead of adapter positions (the 序 row at adapter
                // position 0 arrives as 1), and the branches below turn them into server chapter
                // numbers. With a preface and chapterNum 3, adapter row 2 arrives as 3 and
                // requests chapter 2; without a preface, adapter row 2 arrives as 3 and requests
                // chapter 3, so chapters are requested from 1 upward either way.
                if (introduce != null && introduce.length() > 0) {

                    if (position == 1) {

                        // The preface needs no request; it is cached under chapter slot 0, e.g.
                        // bookId "12" gives "120.txt".
                        String fileName = bookId + "0" + ".txt";
                        String fileBookName = "序";

                        openBook(introduce, fileName, fileBookName);
                    } else {

                        String fileBookName = bookName + " " + tvChapterTitle.getText().toString();
                        getBookRequest(position - 1, fileBookName);
                    }
                } else {

                    String fileBookName = bookName + " " + tvChapterTitle.getText().toString();
                    getBookRequest(position, fileBookName);
                }
            }
        });

        // Header text comes from the intent extras alone, so it is shown before and independently
        // of any network result.
        tvTitle.setText(bookName);
        tvAuthor.setText(bookAuthor);
        tvBookDesc.setText(bookDesc);

        setRunAnimAtFirst();
    }

    @Override
    protected void loadData() {

        getDataRequest();
    }

    /**
     * Fetches the chapter count and preface text for bookId. Code "0" fills chapterNum and
     * introduce and refreshes the list, "403" goes to onCookieExpired, and any other code, an
     * empty body or a parse failure shows the error3 string. A missing code field makes equals
     * throw, which the Throwable catch turns into the same toast.
     */
    private void getDataRequest() {

        final String errorString = (String) HuApplication.sharedInstance().getResources().getText(R.string.error3);

        OkHttpUtils.get().url(NetworkConfig.CONTENT_BOOK_PREFACE).addParams("bookId", bookId).tag(context).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissLoadingProgress();
                toast(errorString);
            }

            @Override
            public void onResponse(String result, int id) {
                dismissLoadingProgress();
                if (result != null && result.length() > 0) {
                    try {

                        JSONObject resultJSONObject = JSON.parseObject(result);
                        if (resultJSONObject.getString("code").equals("0")) {

                            JSONObject data = resultJSONObject.getJSONObject("data");

                            chapterNum = data.getIntValue("chapter");
                            // introduce may come back null; the click handler, getView and
                            // getCount all check it for null and empty before use.
                            introduce = data.getString("introduce");

                            mMyListAdapter.notifyDataSetChanged();
                        } else if (resultJSONObject.getString("code").equals("403")) {
                            onCookieExpired();
                        } else {
                            toast(errorString);
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                        toast(errorString);
                    }
                } else {
                    toast(errorString);
                }
            }
        });
    }

    /**
     * Fetches one chapter's text. chapter is the server chapter number from the click mapping,
     * sent as a string parameter, and it also names the cache file, e.g. bookId "12" and chapter 3
     * give "123.txt". The spinner shown here is dismissed first on every response and error path.
     */
    private void getBookRequest(final int chapter, final String fileBookName) {

        showLoadingProgress();

        final String errorString = (String) HuApplication.sharedInstance().getResources().getText(R.string.error3);

        OkHttpUtils.get().url(NetworkConfig.CONTENT_BOOK_CONTENT).addParams("bookId", bookId).addParams("chapter", "" + chapter).tag(context).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                dismissLoadingProgress();
                toast(errorString);
            }

            @Override
            public void onResponse(String result, int id) {
                dismissLoadingProgress();
                if (result != null && result.length() > 0) {
                    try {

                        JSONObject resultJSONObject = JSON.parseObject(result);
                        if (resultJSONObject.getString("code").equals("0")) {

                            JSONObject data = resultJSONObject.getJSONObject("data");
                            String txt = data.getString("txt");

                            // A success code with no text does not open the reader; a separate
                            // toast reports the empty content.
                            if (txt != null && txt.length() > 0) {

                                String fileName = bookId + chapter + ".txt";
                                openBook(txt, fileName, fileBookName);
                            } else {
                                toast("书籍内容返回为空");
                            }

                        } else if (resultJSONObject.getString("code").equals("403")) {
                            onCookieExpired();
                        } else {
                            toast(errorString);
                        }

                    } catch (Throwable e) {
                        e.printStackTrace();
                        toast(errorString);
                    }
                } else {
                    toast(errorString);
                }
            }
        });
    }

    /**
     * Writes the text into ACache under fileName, then opens HwReaderPlayActivity with a display
     * name and a file path. The path is the cache directory plus "/ACache/" plus fileName, so it
     * reaches the stored text only if ACache.get(context) keeps each key as a file of that name in
     * that folder.
     */
    private void openBook(String txt, String fileName, String chapterTitle) {

        ACache mCache = ACache.get(context);
        mCache.put(fileName, txt);

        Intent intent = new Intent();
        intent.putExtra("bookname", bookName + " " + chapterTitle);

        String path = context.getCacheDir() + "/ACache/" + fileName;

        intent.putExtra("bookpath", path);
        intent.setClass(context, HwReaderPlayActivity.class);
        startActivity(intent);
    }

    /**
     * Holds the row's title view in the row's tag so a recycled row skips findViewById.
     */
    public class ViewHolder {

        public TextView tvTitle;
    }

    private class MyListAdapter extends BaseAdapter {

        public MyListAdapter() {

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder viewHolder;

            if (convertView == null) {
                convertView = View.inflate(context, R.layout.listview_book_chapter_item, null);
                viewHolder = new ViewHolder();
                viewHolder.tvTitle = (TextView) convertView.findViewById(R.id.tvTitle);
                convertView.setTag(viewHolder);

            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // With a preface, row 0 is 序 and row n is chapter n; without one, row n is chapter
            // n+1, so Tools.intToZH always receives 1 or more.
            if (introduce != null && introduce.length() > 0) {
                if (position == 0) {
                    viewHolder.tvTitle.setText("序");
                } else {
                    viewHolder.tvTitle.setText("第" + Tools.intToZH(position) + "章");
                }
            } else {
                viewHolder.tvTitle.setText("第" + Tools.intToZH(position + 1) + "章");
            }

            return convertView;
        }

        @Override
        public int getCount() {

            // One extra row for the preface, e.g. chapterNum 3 with a preface gives 4 rows,
            // without one 3.
            return (introduce != null && introduce.length() > 0) ? (chapterNum + 1) : chapterNum;
        }

        @Override
        public Object getItem(int index) {
            // Rows carry no item object, so the position itself is returned.
            return index;
        }

        @Override
        public long getItemId(int id) {
            return id;
        }

    }

}
