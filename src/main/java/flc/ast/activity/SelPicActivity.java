/*
 * Passes the picked picture to DrawActivity through its static fields, not through the intent, and
 * closes itself after any result.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;

/**
 * Opens the system picture picker; a picked picture opens DrawActivity on it, a cancelled pick
 * closes this screen.
 */
public class SelPicActivity extends Activity {
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs only on first creation; after recreation the picker is already open and its result
        // still comes back here.
        if (savedInstanceState == null) {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not checked, and an OK result without a uri is treated like a cancel.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            DrawActivity.kind = 3; // 导入图片
            DrawActivity.selUri = data.getData();
            startActivity(new Intent(this, DrawActivity.class));
        }
        finish();
    }
}
