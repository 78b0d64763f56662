/*
 * Backs a settings screen: it logs out through LoginModal, reports whether login info is held, and
 * measures and empties the app's internal and external cache folders. getCacheSize adds both
 * folder sizes and sends the view one formatted string. clearCache deletes each child of both
 * folders through the recursive delete helper, then calls getCacheSize.
 */
package com.ralbero.sdxf.main.personalCenter.presenter;

import android.util.Log;

import com.erongdu.wireless.tools.utils.FileSizeUtil;
import com.ralbero.sdxf.base.baseMvp.BasePresenter;
import com.ralbero.sdxf.main.personalCenter.modal.LoginModal;
import com.ralbero.sdxf.main.personalCenter.view.ISettingView;

import java.io.File;

public class SettingPresenter extends BasePresenter<ISettingView> {

    //退出登录
    public void loginOut(){
        LoginModal.loginOut();
    }

    /**
     * Login state depends only on whether LoginModal returns login info; any non-null value counts
     * as logged in.
     */
    public boolean isLoginIn(){
        if(LoginModal.getLoginInfo()==null){
            return false;
        }else {
            return true;
        }
    }

    /**
     * The result reaches the view through onCacheSizeGet, either as a formatted total or as a
     * fixed failure text when measuring throws.
     */
    public void getCacheSize(){
        if(!isViewAttached()) return;
        try {
            long size = FileSizeUtil.getFileSizes(getView().getContext().getCacheDir());
            // The external cache folder can be null on Android, so its size is only added when the
            // folder is present.
            if(getView().getContext().getExternalCacheDir()!=null) {
                size +=FileSizeUtil.getFileSizes(getView().getContext().getExternalCacheDir());
            }
            getView().onCacheSizeGet(FileSizeUtil.formatFileSize(size));
        }catch (Exception e){
            e.printStackTrace();
            getView().onCacheSizeGet("缓存获取失败");
        }

    }

    public void clearCache(){
        File file = getView().getContext().getCacheDir();
        if (file!=null && file.exists() && file.isDirectory()) {
            // Each child is deleted with its contents, so folders (such as Glide's image cache) go too.
            for (File child : file.listFiles()) {
                // A false result only skips the log line; the loop goes on with the remaining
                // children.
                boolean b = delete(child);
                if (b) {
                    Log.i(SettingPresenter.class.getSimpleName(),child.getName() + " delete");
                }
            }
        }

        file = getView().getContext().getExternalCacheDir();
        if (file!=null && file.exists() && file.isDirectory()) {
            for (File child : file.listFiles()) {
                boolean b = delete(child);
                if (b) {
                    Log.i(SettingPresenter.class.getSimpleName(),child.getName() + " delete");
                }
            }
        }

        // Reports the size measured after clearing, so what could not be deleted still shows.
        getCacheSize();

    }

    // A folder's contents are deleted first, as File.delete fails on a non-empty folder.
    private boolean delete(File file){
        if (file.isDirectory()) {
            for (File child : file.listFiles()) {
                delete(child);
            }
        }
        return file.delete();
    }

}
