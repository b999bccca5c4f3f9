// Stand-in for Tencent Cloud face verification's face screen (see WbCloudFaceVerifySdk): a prompt
// and "开始刷脸", which passes the check; back quits it.
package com.tencent.cloud.huiyansdkface.facelight.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;

public class FaceVerifyActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        TextView hint = new TextView(this);
        hint.setText("请正对屏幕, 保持光线充足");
        Button start = new Button(this);
        start.setText("开始刷脸");
        // This passes at once, with none of the camera capture or liveness check that the real
        // screen performs.
        start.setOnClickListener(v -> {
            WbCloudFaceVerifySdk.getInstance().finish(true);
            finish();
        });
        root.addView(hint);
        root.addView(start);
        setContentView(root);
    }

    @Override
    public void onBackPressed() {
        WbCloudFaceVerifySdk.getInstance().finish(false);
        super.onBackPressed();
    }
}
