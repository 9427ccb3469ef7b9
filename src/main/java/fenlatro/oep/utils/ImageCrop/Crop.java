package fenlatro.oep.utils.ImageCrop;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;

import fenlatro.oep.application.MyApplication;
import fenlatro.oep.utils.OpenFileUtils;

/**
 * Picking an image from the gallery and cropping it to a square with the system crop screen.
 * Results come back to the activity's onActivityResult with REQUEST_PICK and REQUEST_CROP.
 */
public class Crop {

    public static final int REQUEST_PICK = 9162;
    public static final int REQUEST_CROP = 6709;
    public static final int RESULT_ERROR = 404;

    private static final String EXTRA_ERROR = "error";
    private static final int OUTPUT_SIZE = 400;
    private static final String PREF_OUTPUT = "crop_output_path";

    /**
     * The file the running crop writes to; crop apps do not reliably return it in the result.
     * Its path is also kept in the default preferences under PREF_OUTPUT, as the process may be
     * killed (and this field lost) while the crop screen is open.
     */
    private static File sOutputFile;

    private Crop() {
    }

    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * Opens the system crop screen on source (square, OUTPUT_SIZE pixels), writing a JPEG to
     * output. The output is passed as a FileProvider URI with write permission.
     */
    public static void start(Activity activity, Uri source, File output) {
        sOutputFile = output;
        PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).edit().putString(PREF_OUTPUT, output.getPath()).apply();
        Uri outputUri = OpenFileUtils.getUri(activity, output.getPath());
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(source, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", OUTPUT_SIZE);
        intent.putExtra("outputY", OUTPUT_SIZE);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", "JPEG");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, outputUri));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivityForResult(intent, REQUEST_CROP);
        } else {
            Toast.makeText(activity, "没有可用的图片裁剪应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The cropped image as a file:// URI (its getPath() is the local file path). After a
     * restarted process the path comes from the preferences start() wrote.
     */
    public static Uri getOutput(Intent result) {
        return Uri.fromFile(sOutputFile != null ? sOutputFile
                : new File(PreferenceManager.getDefaultSharedPreferences(MyApplication.getContext()).getString(PREF_OUTPUT, null)));
    }

    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
