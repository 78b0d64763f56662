package com.ralbero.sdxf.utils.download.system_download;

public enum DownloadState {

	/** 初始化 **/
	INITIALIZE,
	/** 下载中 **/
	DOWNLOADING,
	/** 错误 **/
	FAILED,
	/** 结束 **/
	FINISHED,
	/** 暂停 **/
	PAUSE;


}
