/*
 * Lets the user pick an image for an event entry, either from a gallery picker that crops it or
 * from the camera, whose photo is then sent to a crop screen, and shows it in ivPic above an info
 * field. Tapping ivPic opens a two-item dialog. doHandlerPhoto then creates a temporary file on
 * external storage and stores its Uri in CAMERAUri, and every intent it launches writes to that
 * Uri. In onActivityResult a camera result starts the crop. The crop and the gallery pick share
 * one request code, so both end by passing CAMERAUri to setPic. CAMERAUri is saved and restored
 * across recreation, so a result that arrives after the activity was rebuilt still finds the file.
 */
package com.ralbero.sdxf.activity.partygroup;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.infrastructure.ui.TitleBar;
import com.infrastructure.utils.Tools;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.ralbero.sdxf.R;
import com.ralbero.sdxf.base.AppBaseActivity;

import java.io.File;

public class AddEventMienActivity extends AppBaseActivity {

    private TitleBar titleBar; //头部标题

    private ImageView ivPic;
    private EditText etEventInfo;

    /**
     * Request codes for startActivityForResult, which onActivityResult switches on. The crop
     * launched after the camera reuses PIC_FROM＿LOCALPHOTO, so it lands in the same branch as a
     * gallery pick.
     */
    private final int PIC_FROM_CAMERA = 7;// 相机拍照
    private final int PIC_FROM＿LOCALPHOTO = 6;//手机相册
    /**
     * Shared output target: doHandlerPhoto sets it, the camera and crop activities write to it,
     * and onActivityResult reads it. It stays null until the first pick and is saved in the
     * instance state.
     */
    private Uri CAMERAUri = null; // 照片URI
    /**
     * Crop aspect ratio and output size in pixels, put into every crop intent by setIntentParams.
     * 562 by 226 gives a wide strip of roughly 2.5 to 1.
     */
    private int picWidth = 562;
    private int picHeight = 226;

    private String showImageURL;
    private String titleString;
    private String aid;

    /**
     * Dialog rows: index 0 maps to the gallery and index 1 to the camera in showDialog's switch.
     */
    private String[] items = new String[]{"选择本地图片", "拍照"};

    DisplayImageOptions displayImageOptions;

    /**
     * A missing or empty aid leaves the field null, and loadData then skips getEventData.
     */
    protected void initVariables() {
        String dataString = getIntent().getStringExtra("aid");
        if (dataString != null && dataString.length() > 0) {
            aid = dataString;
        }
    }

    protected void initViews(Bundle savedInstanceState) {
        setContentView(R.layout.act_add_event_mien);
        titleBar = (TitleBar) findViewById(R.id.titleBar);
        ivPic = (ImageView) findViewById(R.id.ivPic);
        etEventInfo = (EditText) findViewById(R.id.etEventInfo);

        titleBar.setRigntOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ivPic.setOnClickListener(mOnClickListener);

        // The same placeholder shows while loading, for an empty Uri and on failure, and
        // uploadPicFailed puts it back.
        displayImageOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.zwt_event_new)
                .showImageForEmptyUri(R.mipmap.zwt_event_new)
                .showImageOnFail(R.mipmap.zwt_event_new)
                .cacheInMemory(false) //内存中的图片缓存
                .cacheOnDisk(false) //磁盘图片缓存
                .build();


    }
    protected void loadData() {
        if (null != aid && aid.length() > 0) {
            //显示界面数据 修改
            getEventData(aid);
        }
    }

    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view == ivPic) {
                showDialog();
            }
        }
    };

    private void getEventData (String id)
    {
    }
    public void showDialog(){
        // The check only shows a toast and does not return, so the dialog still opens without
        // external storage.
        if(!Tools.hasSdcard()){
            toast("读取SD卡错误!");
                };
        //创建一个AlertDialog对象
        new AlertDialog.Builder(this).setTitle("提交照片")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0:
                                doHandlerPhoto(PIC_FROM＿LOCALPHOTO);
                                break;
                            case 1:
                                doHandlerPhoto(PIC_FROM_CAMERA);
                                break;
                        }
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                /**关闭dialog*/
                dialog.dismiss();
            }
        }).show();
    }
    /**
     * Both paths point their output at the same pic_temporary2.jpg. The file is created first so
     * the Uri refers to an existing file. Any exception is logged and toasted, and nothing is
     * started.
     */
    private void doHandlerPhoto(int type) {
        try {
            File picFile = new File(Environment.getExternalStorageDirectory(), "/pic_temporary2.jpg");
            if (!picFile.exists()) {
                picFile.createNewFile();
            }

            CAMERAUri = Uri.fromFile(picFile);



            // Any type other than PIC_FROM＿LOCALPHOTO takes the camera branch.
            if (type == PIC_FROM＿LOCALPHOTO) {
                //从相册里面取照片
                // 选择图片库
                final Intent intent = getImageIntent();
                startActivityForResult(intent, PIC_FROM＿LOCALPHOTO);
            } else {
                // 如果是直接从相机获取
                Intent cameraintent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // With EXTRA_OUTPUT the camera writes the full image to the temporary file, so the
                // result intent's data is not needed.
                cameraintent.putExtra(MediaStore.EXTRA_OUTPUT, CAMERAUri);
                startActivityForResult(cameraintent, PIC_FROM_CAMERA);
            }
        } catch (Exception e) {
            Log.i("HandlerPicError", "处理图片出现错误");
            toast("处理图片出现错误");
        }
    }
    /**
     * 选择图片裁剪
     *
     * @return
     */
    public Intent getImageIntent() {
        // ACTION_GET_CONTENT with CATEGORY_OPENABLE asks for images that can be opened as a
        // stream. The crop extras added below make the picker crop the image and write it to
        // CAMERAUri.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        setIntentParams(intent);
        return intent;
    }
    /**
     * 选择图片裁剪
     */
    private void cropImageUriByTakePhoto() {
        Intent intent = new Intent("com.android.camera.action.CROP");
        // From KITKAT on, Tools.getPath turns CAMERAUri into a filesystem path, which is rebuilt
        // as a file Uri. On older versions CAMERAUri is passed as it is. Either way
        // setIntentParams still points the crop output at CAMERAUri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            String URIPath = Tools.getPath(this, CAMERAUri);
            intent.setDataAndType(Uri.fromFile(new File(URIPath)), "image/*");
        } else {
            intent.setDataAndType(CAMERAUri, "image/*");
        }
        setIntentParams(intent);
        // Reusing the gallery request code routes the cropped result to setPic in
        // onActivityResult.
        startActivityForResult(intent, PIC_FROM＿LOCALPHOTO);
    }

    /**
     * 设置intent的参数
     * @param intent
     */
    private void setIntentParams(Intent intent) {
        // return-data false makes the crop write to EXTRA_OUTPUT instead of returning a bitmap in
        // the result intent, which is why onActivityResult ignores data and reads CAMERAUri.
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", picWidth);
        intent.putExtra("aspectY", picHeight);
        intent.putExtra("outputX", picWidth);
        intent.putExtra("outputY", picHeight);
        intent.putExtra("noFaceDetection", true);// 去除人脸识别
        intent.putExtra("scale", true);// 支持缩放
        intent.putExtra("return-data", false);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, CAMERAUri);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
    }
    /**
     * 删除压缩好的临时文件
     */
    private void temporaryFileDelete() {
        // 如果已经执行过压缩，就把那个临时文件删除
        File picFile = new File(Environment.getExternalStorageDirectory(),
                "/pic_temporary.jpg");
        // Both temporary names are removed, including the pic_temporary2.jpg that doHandlerPhoto
        // creates. Each file is deleted only if it exists.
        if (picFile.exists()) {
            picFile.delete();
        }
        File picFile2 = new File(Environment.getExternalStorageDirectory(),
                "/pic_temporary2.jpg");
        if (picFile2.exists()) {
            picFile2.delete();
        }
    }

    private void uploadPicFailed() {
        ivPic.setImageResource(R.mipmap.zwt_event_new);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The activity can be destroyed while the camera or crop screen is in front. Saving
        // CAMERAUri lets the result handler still find where the image went.
        outState.putParcelable("CAMERAUri", CAMERAUri);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The saved value is restored only while the field is still null, so a Uri set after
        // recreation is not overwritten.
        if (CAMERAUri == null) {
            CAMERAUri = savedInstanceState.getParcelable("CAMERAUri");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored and leave ivPic and CAMERAUri as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 如果是直接从相册获取
                case PIC_FROM＿LOCALPHOTO:
                    setPic(CAMERAUri);
                    break;
                // 如果是调用相机拍照
                case PIC_FROM_CAMERA:
                    // If the crop cannot be started, the error is only printed; the photo stays in
                    // the temporary file and ivPic is not changed.
                    try {
                        cropImageUriByTakePhoto();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    break;
            }
        }
    }
    private void setPic(Uri photouri)
    {
    }

    private void AddEventRequest ()
    {
    }

}
