/*
 * Gets one image path for a Fragment or an Activity in three steps. It asks for storage and camera
 * permissions, shows a full-screen dialog to take a photo or pick one, and turns the result into a
 * file path. These steps span three host callbacks. First, photoGet checks permissions and either
 * opens the dialog or requests them. Next, the host forwards its permission result to
 * photoGetPermissions, which opens the dialog once both are granted. Last, the host passes its
 * activity result to getPhotoPath after isPhotoRequest accepts the code. The camera path waits in
 * static sCurrentPath in between, and a second camera launch overwrites it.
 */
package com.ralbero.sdxf.main.personalCenter.modal.bean;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.ralbero.sdxf.R;

import java.io.File;

/**
 * 功能 : 图片获取
 */
public class PhotoGetUtil {
    /**
     * Request codes the host uses to route callbacks back here: 9001 and 9002 for the two activity
     * results, 9009 for the permission result. They must not clash with other codes the host uses.
     */
    private static final int REQUEST_TAKER = 9001;
    private static final int REQUEST_CHOOSE = 9002;
    private static final int REQUEST_PERMISSION = 9009;
    /**
     * Set by createTakePhotoIntent and read by getTakePath. The camera writes to this file because
     * the intent names it as output, so the path is known only from here.
     */
    private static String sCurrentPath;

    /**
     * Lets the host's permission callback tell this request apart from its own before it calls
     * photoGetPermissions.
     */
    public static boolean isPhotoGetPermissions(int requestCode) {
        return requestCode == REQUEST_PERMISSION;
    }

    /**
     * True for both the camera and the gallery code, so the host can hand either result to
     * getPhotoPath.
     */
    public static boolean isPhotoRequest(int requestCode) {
        return requestCode == REQUEST_TAKER || requestCode == REQUEST_CHOOSE;
    }

    /**
     * Opens the dialog at once when both permissions are held. Otherwise the dialog waits until
     * the host forwards the permission result.
     */
    public static void photoGet(Fragment fragment) {
        if (requestPermissions(fragment)) {
            chooseImage(fragment);
        }
    }

    /**
     * Assumes grantResults holds two entries in the order requested, storage then camera; an empty
     * array from a cancelled request is ignored.
     */
    public static void photoGetPermissions(Fragment fragment, @NonNull int[] grantResults) {
        if (grantResults.length < 2) {
            return;
        }
        // Both entries must be granted; a single refusal shows a message dialog instead of the
        // chooser.
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            chooseImage(fragment);
        } else {
            new AlertDialog.Builder(fragment.getActivity()).setMessage("图片需要相机及读取存储的权限").setPositiveButton("确定", null).create().show();
        }
    }

    /**
     * Asks for both permissions together even if only one is missing, so the result has two
     * entries in this order. Requesting through the Fragment sends the result to the Fragment's
     * own callback.
     */
    private static boolean requestPermissions(Fragment fragment) {
        boolean hasWriteStoragePermission = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(fragment.getActivity(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasWriteStoragePermission || !hasCameraPermission) {
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            return false;
        }
        return true;
    }

    /**
     * Both listener methods launch through the Fragment, so the result comes back to the
     * Fragment's onActivityResult. A null intent means no app can handle it, and nothing is
     * launched.
     */
    private static void chooseImage(final Fragment fragment) {
        PhotoGetDialog dialog = new PhotoGetDialog(fragment.getActivity());
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void takerPic() {
                Intent intent = createTakePhotoIntent(fragment.getActivity());
                if (intent != null) {
                    fragment.startActivityForResult(intent, REQUEST_TAKER);
                }
            }

            @Override
            public void choosePic() {
                Intent intent = createPickPhotoIntent(fragment.getActivity());
                if (intent != null) {
                    fragment.startActivityForResult(intent, REQUEST_CHOOSE);
                }
            }
        });
        dialog.show();
    }





    public static void photoGet(Activity activity) {
        if (requestPermissions(activity)) {
            chooseImage(activity);
        }
    }

    /**
     * Reads entries 0 and 1 as storage and camera, matching the order used in
     * requestPermissions(Activity).
     */
    public static void photoGetPermissions(Activity activity, @NonNull int[] grantResults) {
        if (grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            chooseImage(activity);
        } else {
            new AlertDialog.Builder(activity).setMessage("图片需要照相和读取存储的权限").setPositiveButton("确定", null).create().show();
        }
    }

    /**
     * Same check as the Fragment version, but the request goes through ActivityCompat so the
     * result reaches the Activity.
     */
    private static boolean requestPermissions(Activity activity) {
        boolean hasWriteStoragePermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean hasCameraPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        if (!hasWriteStoragePermission || !hasCameraPermission) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA}, REQUEST_PERMISSION);
            return false;
        }
        return true;
    }

    /**
     * Launches through the Activity, so results arrive in its onActivityResult with the same codes
     * as the Fragment path.
     */
    private static void chooseImage(final Activity activity) {
        PhotoGetDialog dialog = new PhotoGetDialog(activity);
        dialog.setOnSelectListener(new OnSelectListener() {
            @Override
            public void takerPic() {
                Intent intent = createTakePhotoIntent(activity);
                if (intent != null) {
                    activity.startActivityForResult(intent, REQUEST_TAKER);
                }
            }

            @Override
            public void choosePic() {
                Intent intent = createPickPhotoIntent(activity);
                if (intent != null) {
                    activity.startActivityForResult(intent, REQUEST_CHOOSE);
                }
            }
        });
        dialog.show();
    }


    /**
     * Picks the source by request code, and any other code returns null. For the camera, data is
     * not read and the stored path is returned.
     */
    public static String getPhotoPath(Context context, int requestCode, Intent data) {

        String path = null;
        if (requestCode == REQUEST_TAKER) {
            path = getTakePath();
        } else if (requestCode == REQUEST_CHOOSE) {
            path = getPickPath(data,context);
        }
        return path;
    }


    private static Intent createTakePhotoIntent(Context mContext) {
        Intent takePictureIntent = null;
        takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Only when a camera app resolves does this create a file in the app's external pictures
        // folder, named by the current time in milliseconds plus .jpg. The file is shared through
        // a FileProvider whose authority is the package name plus .provider. That authority must
        // match the provider the app declares, or getUriForFile throws.
        if (takePictureIntent.resolveActivity(mContext.getPackageManager()) != null) {
            File storageDir = mContext.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File imageFile = new File(storageDir, System.currentTimeMillis() + ".jpg");
            sCurrentPath = imageFile.getAbsolutePath();
            Uri imageUri = FileProvider.getUriForFile(mContext, mContext.getPackageName() + ".provider", imageFile);
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            takePictureIntent = null;
        }
        return takePictureIntent;
    }

    private static Intent createPickPhotoIntent(Context mContext) {
        Intent photoPickerIntent = null;
        photoPickerIntent = new Intent(Intent.ACTION_PICK);
        // Returns null when nothing can pick an image; callers then skip the launch.
        if (photoPickerIntent.resolveActivity(mContext.getPackageManager()) != null) {
            photoPickerIntent.setType("image/*");
        } else {
            photoPickerIntent = null;
        }
        return photoPickerIntent;
    }

    /**
     * Returns the path of the most recent camera launch, or null if none has happened since the
     * class was loaded.
     */
    private static String getTakePath() {
        return sCurrentPath;

    }

    private static String getPickPath(Intent data,Context mContext) {
        String imagePath = null;
        Uri uri;
        if (data.getDataString() != null && data.getDataString().contains("content")) {
            uri = data.getData();
            imagePath = getRealPathFromURI(uri,mContext);
        } else {
            imagePath = data.getDataString();
            imagePath = imagePath.replace("file://", "");
        }
        return imagePath;
    }

    private static String getRealPathFromURI(Uri contentUri,Context mContext) {
        String res = null;
        Cursor cursor = mContext.getContentResolver().query(contentUri, null, null, null, null);
        if (null == cursor) {
            // Without a cursor, the URI's own path is returned instead.
            res = contentUri.getPath();
        } else {
            try {
                // Reads the DATA column of the first row; an empty cursor or a missing column
                // leaves the result null, and the cursor is closed either way.
                if (cursor.moveToFirst()) {
                    int column_index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    if (column_index != -1) {
                        res = cursor.getString(column_index);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return res;
    }

    /**
     * setOnSelectListener must be called before a button is tapped, because the photo and gallery
     * handlers call the listener without a null check.
     */
    private static class PhotoGetDialog extends Dialog {
        private OnSelectListener mOnSelectListener;

        PhotoGetDialog(@NonNull Context context) {
            super(context);
        }

        void setOnSelectListener(OnSelectListener onSelectListener) {
            mOnSelectListener = onSelectListener;
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_personal_center_select_image, null);
            if (getWindow() != null) {
                // requestFeature has to come before setContentView, because the platform refuses
                // window features once content has been added.
                getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                setContentView(view);
                initView(view);
                // A color of 0 is fully transparent, and the match-parent size lets the layout's
                // outside area catch the taps that dismiss the dialog.
                getWindow().setBackgroundDrawable(new ColorDrawable(0));
                getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }

        private void initView(View view) {
            TextView photo = view.findViewById(R.id.photo);
            TextView selectFromGallery = view.findViewById(R.id.selectFromGallery);
            TextView cancel = view.findViewById(R.id.cancel);
            View outside = view.findViewById(R.id.outsideLayout);

            photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the camera intent before dismissing; the host Activity or Fragment
                    // receives the result, not the dialog.
                    mOnSelectListener.takerPic();
                    dismiss();
                }
            });

            selectFromGallery.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnSelectListener.choosePic();
                    dismiss();
                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            outside.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Connects the dialog to chooseImage, which supplies the launching code for each host type.
     */
    private interface OnSelectListener {
        void takerPic();

        void choosePic();
    }
}
