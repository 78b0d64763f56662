package com.hw.menus;

//点击中间区域的需要实现的接口
public interface CenterAreaTouchListsner {
	/**
	 * Called when a touch lands in the center area.
	 */
	void onCenterTouch();

	/**
	 * Called when a touch lands outside the center area.
	 */
	void onOutSideTouch();
}
