/*
 * Shows a full-screen episode picker with a header giving the total or updated episode count, a
 * close button, and tabs over pages of 50 episodes each. initView builds the tab titles and a
 * MySeriesPageAdapter from the two counts, and the adapter creates one five-column grid per page
 * when that page is first needed. Item clicks from each grid pass through the adapter to the
 * dialog's OnClickListener. That listener is handed to the adapter once in onCreate, so it must be
 * set before the dialog is first shown.
 */
package com.ralbero.sdxf.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.flyco.tablayout.SlidingTabLayout;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.main.portal.adapter.SeriesChooseAdapter;

public class SeriesChooseDialog extends Dialog {
    private int totalSeries;
    private int updateSeries;
    private OnClickListener onClickListener;

    public SeriesChooseDialog(@NonNull Context context, int totalSeries, int updateSeries) {
        super(context);
        this.totalSeries=totalSeries;
        this.updateSeries=updateSeries;
    }
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener=onClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 全屏
        if(getWindow()!=null){
            // requestFeature has to run before setContentView, otherwise the window rejects it.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_series_choose, null);
            initView(view);
            setContentView(view);

            // 去掉dialog默认背景
            Drawable drawable = new ColorDrawable(0);
            // ColorDrawable(0) is a fully transparent colour, so only the inflated layout is
            // visible.
            getWindow().setBackgroundDrawable(drawable);
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        }
    }

    private void initView(View view) {
        TextView tvItems= (TextView) view.findViewById(R.id.tvItems);
        ImageView btnClose= (ImageView) view.findViewById(R.id.btnClose);
        SlidingTabLayout tableLayout= (SlidingTabLayout) view.findViewById(R.id.tableLayout);
        ViewPager viewPager= (ViewPager) view.findViewById(R.id.viewPager);

        // Equal counts show "N集全" (all N episodes). Otherwise the text shows the latest updated
        // episode and the total.
        if(totalSeries==updateSeries){
            tvItems.setText(totalSeries+"集全");
        }else{
            tvItems.setText("更新至"+updateSeries+"集/全"+totalSeries+"集");
        }

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        // One title per 50-episode page, using the same count as getCount. With 120 episodes,
        // 119/50+1 = 3 titles: "1-50", "51-100" and "101-120", with the last range clamped to
        // totalSeries.
        String[] titles=new String[(totalSeries-1)/50+1];
        for(int i=0;i<titles.length;i++){
            titles[i]=i*50+1+"-"+(((i+1)*50>totalSeries)?totalSeries:(i+1)*50);
        }

        MySeriesPageAdapter adapter=new MySeriesPageAdapter(totalSeries,updateSeries);
        // Copies whatever listener is set at this moment, so a later setOnClickListener call does
        // not reach the adapter.
        adapter.setOnClickListener(onClickListener);
        viewPager.setAdapter(adapter);
        tableLayout.setViewPager(viewPager,titles);
    }

    public interface OnClickListener {
        //点击事件
        void onItemClick(int position);
    }

    public static class MySeriesPageAdapter extends PagerAdapter{
        private int totalSeries;
        private int updateSeries;
        /**
         * One cached RecyclerView per page, sized from getCount in the constructor and filled
         * lazily by instantiateItem.
         */
        private RecyclerView[] recyclerViews;

        private OnClickListener onClickListener;

        MySeriesPageAdapter(int totalSeries,int updateSeries){
            this.totalSeries=totalSeries;
            this.updateSeries=updateSeries;

            recyclerViews=new RecyclerView[getCount()];
        }

        public void setOnClickListener(OnClickListener onClickListener){
            this.onClickListener=onClickListener;
        }

        @Override
        public int getCount() {
            return (totalSeries-1)/50+1;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key, so comparing identity is
            // enough.
            return view==object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Only detaches the page from the pager. The cached RecyclerView stays in the array
            // and is added back on the next instantiateItem for that position.
            container.removeView(recyclerViews[position]);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page's grid is built only once. For page 2 with 120 episodes, the grid adapter
            // gets the range 101 to 120 along with updateSeries.
            if(recyclerViews[position]==null){
                recyclerViews[position]=new RecyclerView(container.getContext());
                recyclerViews[position].setLayoutManager(new GridLayoutManager(container.getContext(),5));
                SeriesChooseAdapter seriesChooseAdapter=new SeriesChooseAdapter(container.getContext(),position*50+1,(position+1)*50>totalSeries?totalSeries:(position+1)*50,updateSeries);
                seriesChooseAdapter.setOnItemClickLister(new SeriesChooseAdapter.OnItemClickLister() {
                    @Override
                    public void onItemClick(int item) {
                        // The episode number from the grid is forwarded unchanged, and clicks are
                        // dropped when no listener was set.
                        if(onClickListener!=null){
                            onClickListener.onItemClick(item);
                        }
                    }
                });
                recyclerViews[position].setAdapter(seriesChooseAdapter);
            }
            container.addView(recyclerViews[position]);
            return recyclerViews[position];
        }
    }

}
