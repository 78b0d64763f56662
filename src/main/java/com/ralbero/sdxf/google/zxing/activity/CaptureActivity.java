package com.ralbero.sdxf.google.zxing.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.erongdu.wireless.tools.utils.ToastUtil;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.ralbero.sdxf.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.EnumMap;
import java.util.Map;

/**
 * 扫一扫：识别二维码，以结果码161和"qr_scan_result"返回扫到的文字；返回键取消。
 */
public class CaptureActivity extends AppCompatActivity {
    /** 扫码成功的结果码（调用方按161判断） */
    public static final int RESULT_CODE_QR_SCAN = 161;
    /** 扫到的文字放在这个key里 */
    public static final String INTENT_EXTRA_KEY_QR_SCAN = "qr_scan_result";
    private static final int REQUEST_CODE_PICK_PICTURE = 100;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        findViewById(R.id.capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.capture_pick_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startCameraStandIn();
            }
        });
    }

    /**
     * Stands in for the camera preview (no camera here): instead of grabbing frames, it asks the
     * user for a picture of the QR code, which comes back in onActivityResult and is decoded.
     */
    private void startCameraStandIn() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_PICK_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_PICTURE && resultCode == RESULT_OK && data != null) {
            String text = decodeQRCode(loadBitmap(data.getData()));
            if (text == null) {
                ToastUtil.toast("未识别到二维码");
                return;
            }
            Intent result = new Intent();
            result.putExtra(INTENT_EXTRA_KEY_QR_SCAN, text);
            setResult(RESULT_CODE_QR_SCAN, result);
            finish();
        }
    }

    private Bitmap loadBitmap(Uri uri) {
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 用zxing识别图片里的二维码，识别不到返回null
     */
    public static String decodeQRCode(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        try {
            return new QRCodeReader().decode(binaryBitmap, hints).getText();
        } catch (ReaderException e) {
            return null;
        }
    }
}
