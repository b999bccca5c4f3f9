// Stand-in for the device's photo picker (the gallery that PictureSelector's picking screens open),
// which needs a device with photos: it hands back, as the result, the image files the run put in
// the app's cache folder "picker", else in the folder "picker" where the run was started (at most
// EXTRA_MAX, by name), or cancels when there are none.
package device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PhotoPickerActivity extends Activity {
    public static final String EXTRA_MAX = "max";
    public static final String EXTRA_PATHS = "paths";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        java.io.FileFilter images = f -> f.isFile() && f.getName().matches("(?i).*\\.(png|jpe?g|webp|gif)");
        File[] files = new File(getCacheDir(), "picker").listFiles(images);
        if (files == null || files.length == 0) files = new File("picker").listFiles(images);
        ArrayList<String> paths = new ArrayList<>();
        if (files != null) {
            Arrays.sort(files);
            int max = getIntent().getIntExtra(EXTRA_MAX, 1);
            for (File f : files) if (paths.size() < max) paths.add(f.getAbsolutePath());
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(EXTRA_PATHS, paths));
        }
        finish();
    }
}
