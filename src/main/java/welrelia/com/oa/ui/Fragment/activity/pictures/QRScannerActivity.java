package welrelia.com.oa.ui.Fragment.activity.pictures;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;

import welrelia.com.oa.utils.ToastUtils;

/**
 * 扫描二维码（处罚编码）：交给手机上的扫码程序（ZXing 的 SCAN 意图），
 * 扫到的内容以 PICTURE 带回，结果码 RESULT_QR
 */
public class QRScannerActivity extends AppCompatActivity {
    public static final int RESULT_QR = 161;
    public static final String PICTURE = "picture";
    private static final String ACTION_SCAN = "com.google.zxing.client.android.SCAN";
    private static final int REQUEST_SCAN = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent scan = new Intent(ACTION_SCAN);
        scan.putExtra("SCAN_MODE", "QR_CODE_MODE");
        try {
            startActivityForResult(scan, REQUEST_SCAN);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showLong(this, "未找到扫码程序，请手动输入");
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SCAN) {
            String code = (resultCode == RESULT_OK && data != null) ? data.getStringExtra("SCAN_RESULT") : null;
            if (!TextUtils.isEmpty(code)) {
                setResult(RESULT_QR, new Intent().putExtra(PICTURE, code));
            }
            finish();
        }
    }
}
