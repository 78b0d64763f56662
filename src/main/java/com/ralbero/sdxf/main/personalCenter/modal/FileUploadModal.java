package com.ralbero.sdxf.main.personalCenter.modal;

import com.erongdu.wireless.network.entity.HttpResult;
import com.erongdu.wireless.network.entity.Response.ResponseMessage;
import com.ralbero.sdxf.base.baseMvp.BaseModel;
import com.ralbero.sdxf.base.baseMvp.Callback;
import com.ralbero.sdxf.main.personalCenter.modal.bean.FileUploadBean;
import com.ralbero.sdxf.main.personalCenter.modal.bean.response.ResponseFile;
import com.ralbero.sdxf.network.RDClient;
import com.ralbero.sdxf.network.RequestCallBack;
import com.ralbero.sdxf.network.api.RequestService;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * 文件上传model
 */
public class FileUploadModal extends BaseModel {

    /**
     * Uploads the file as the multipart part "file"; on success the stored file's id and URL are
     * handed to the callback.
     */
    public static void fileUpload(File file, final Callback<FileUploadBean> callback) {
        RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        Call<HttpResult<ResponseMessage<ResponseFile>>> call = RDClient.getService(RequestService.class).fileUpload(part);
        call.enqueue(new RequestCallBack<HttpResult<ResponseMessage<ResponseFile>>>() {
            @Override
            public void onSuccess(Call<HttpResult<ResponseMessage<ResponseFile>>> call, Response<HttpResult<ResponseMessage<ResponseFile>>> response) {
                if (response.body() == null || response.body().getData() == null)
                    return;
                callback.onSuccess(response.body().getData().getBody().getResult());
            }

            @Override
            public void onFailure(String msg) {
                callback.onFailure(msg);
            }

            @Override
            public void onError(String msg) {
                callback.onError(msg);
            }

            @Override
            public void onComplete() {
                callback.onComplete();
            }
        });
    }
}
