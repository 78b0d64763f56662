/*
 * Displays a text file as flippable pages: BookPageFactory lays out the file named by the bookpath
 * extra for the screen size, and PageWidget animates turning between two full-screen bitmaps. The
 * content view is built in onCreate, while initViews and loadData are left empty. On each
 * touch-down the listener draws the current page into one bitmap, steps the factory forward or
 * back depending on the drag direction, draws the new page into the other bitmap, and hands both
 * to the widget before passing the event on.
 */
package com.ralbero.sdxf.activity.book;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import com.ralbero.sdxf.base.AppBaseActivity;

import java.io.IOException;

public class ReadBookActivity extends AppBaseActivity {
	
	private PageWidget mPageWidget;
	private  Bitmap mCurPageBitmap, mNextPageBitmap;
	private  Canvas mCurPageCanvas, mNextPageCanvas;
	private  BookPageFactory pagefactory;

	private DisplayMetrics dm;
	
	private String mBookName;
	private String mBookPath;
	private String Filename = "";   //文件路径
	private int m_mbBufBegin = 0;  //章节起始位置
	private int m_mbBufEnd = 0;    //章节终止位置

	/**
	 * Filename is the path seebook opens; it comes from the bookpath extra, such as the ACache
	 * file path BookInfoActivity.openBook builds.
	 */
	@Override
	protected void initVariables() {

		Intent intent = getIntent();
		mBookName = intent.getStringExtra("bookname");
		mBookPath = intent.getStringExtra("bookpath");
		Filename = mBookPath;
	}

	@Override
	protected void initViews(Bundle savedInstanceState) {

	}

	@Override
	protected void loadData() {

	}

    /** Called with the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // 获取屏幕尺寸
        dm = new DisplayMetrics();
	     getWindowManager().getDefaultDisplay().getMetrics(dm);       
	  
		 // The widget and both page bitmaps use the full display size, so one page fills the
		 // screen.
		 mPageWidget = new PageWidget(this, dm.widthPixels, dm.heightPixels);
		 setContentView(mPageWidget);
         // 设置半透明状态栏和导航栏
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
		 
        seebook();
               
    }
    
    /**
     * Creates the two page bitmaps and their canvases, opens the file and draws the first page
     * into the current canvas. If opening throws, a toast is shown and the widget and touch
     * listener are still set up.
     */
    public void seebook(){
    	  	 
	     mCurPageBitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels,
	                Bitmap.Config.ARGB_8888);
	    
	     mNextPageBitmap = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels,
	                Bitmap.Config.ARGB_8888);

	     mCurPageCanvas = new Canvas(mCurPageBitmap);
	     mNextPageCanvas = new Canvas(mNextPageBitmap);	

		 pagefactory = new BookPageFactory(dm.widthPixels, dm.heightPixels);
		 
		 try {
		     pagefactory.openbook(Filename);
		     pagefactory.onDraw(mCurPageCanvas);
		 } catch (IOException e) {
		     Toast.makeText(this, "\ufffd\ufffd\ufffd\ufffd\ufffd\u9cbb\ufffd\ufffd\ufffd\ufffd", Toast.LENGTH_LONG).show();
		 }
    
		 // Before any touch both slots hold the current page; the touch handler puts the page
		 // being flipped to in the second slot.
		 mPageWidget.setBitmaps(mCurPageBitmap, mCurPageBitmap);
	     mPageWidget.setOnTouchListener(new View.OnTouchListener() {

             
	         @Override
	         public boolean onTouch(View v, MotionEvent e) {
	        	
	             boolean ret=false;
	             
	             if(v==mPageWidget){   
	            	 
	                 // Pages are prepared only on touch-down; move and up events go straight to
	                 // doTouchEvent.
	                 if(e.getAction() == MotionEvent.ACTION_DOWN) {   
	                	
	                    mPageWidget.abortAnimation();   
	                    mPageWidget.calcCornerXY(e.getX(), e.getY());                       

	                       // The current canvas is redrawn before the factory steps, so the
	                       // current bitmap shows the page being left and the next bitmap the page
	                       // being turned to.
	                       pagefactory.onDraw(mCurPageCanvas);
	                       if(mPageWidget.DragToRight())                                {
	                           try {
	                               pagefactory.prePage();
	                          } catch (IOException e1) {
	                          e1.printStackTrace();
	                          }

	                       // When the factory reports the first page after stepping back, or the
	                       // last page after stepping forward, the listener returns false and no
	                       // flip is prepared.
	                       if(pagefactory.isfirstPage()) return false;
	                       pagefactory.onDraw(mNextPageCanvas);
	                       } else{
	                           try {
	                              pagefactory.nextPage();
	                          } catch (IOException e1) {
	                          e1.printStackTrace();
	                       }

	                       if(pagefactory.islastPage()) return false;
	                       pagefactory.onDraw(mNextPageCanvas); 
	                       }

	                       mPageWidget.setBitmaps(mCurPageBitmap, mNextPageBitmap);
	                    }           	              
	                 ret = mPageWidget.doTouchEvent(e);
                     return ret;
	             }
	                                   
			 return false;
	         }           
		 });
	                  
    }
    
}
