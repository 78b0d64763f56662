/*
 * Holds app-wide constants: the download folder path and a table that maps Chinese column titles
 * to numeric column ids as strings. Both are built when the class is first loaded.
 */
package com.ralbero.sdxf.engine;

import android.os.Environment;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class Constants {

    /**
     * Set during class initialization, so HuApplication.sharedInstance() must already be available
     * the first time Constants is touched.
     */
    public static final String DOWNLOAD_DIR = downloadDir();

    private static String downloadDir() {
        File dir = HuApplication.sharedInstance().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        // getExternalFilesDir can return null when shared storage is not available, so internal
        // storage is used instead. For example, the result becomes "<files
        // dir>/sdxfDownloadPackage".
        if (dir == null) {
            dir = HuApplication.sharedInstance().getFilesDir();
        }
        return dir.getAbsolutePath()+"/sdxfDownloadPackage";
    }

    /**
     * An anonymous HashMap subclass filled by an instance initializer. Repeated keys simply
     * overwrite with the same value. Two titles share "10385", so one id can map back to more than
     * one title.
     */
    public static final Map<String, String> COLUMN_LIST = new HashMap<String, String>() {
        {
            put("党建播报", "10372");
            put("工作纪实", "10365");
            put("理论文献", "10366");
            put("人物典型", "10367");
            put("教育培训", "10368");
            put("生活百科", "10384");
            put("人文素养", "10385");
            put("党建好声音", "10371");
            put("人物典型", "10367");
            put("生活百科", "10384");
            put("红色影视", "14884");
            put("电视直播", "10369");
            put("群众路线", "10919");
            put("法治剧场", "11296");
            put("党员教育", "10493");
            put("基层党建", "11420");
            put("百姓心声", "10618");
            put("课程中心", "10385");
            put("大赛视频", "14040");
            put("时代先锋", "10370");
            //以下为书吧
            put("红色文学", "10413");
            put("名家名著", "10414");
            put("休闲生活", "10415");
            put("经典作品", "10416");
            put("党章我来读", "14629");
            put("党章播报", "15040");
            put("必学课件", "15242");
            put("选学课件", "15243");
        }
    };
}
