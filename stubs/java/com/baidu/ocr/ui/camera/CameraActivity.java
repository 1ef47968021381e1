// Stand-in for the Baidu OCR camera screen (com.baidu.ocr.ui.camera.CameraActivity): there is no camera here, so no
// photo is taken and the screen closes at once with RESULT_CANCELED.
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
