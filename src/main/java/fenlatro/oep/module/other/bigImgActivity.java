/*
 * Shows one image full screen in a zoomable PhotoView, with a toolbar title. The startAty
 * overloads all pass through the four-argument version, which packs the image path, title and
 * default image into Intent extras. onCreate reads those same three keys back, so the key strings
 * in both places must stay in step.
 */
package fenlatro.oep.module.other;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import com.github.chrisbanes.photoview.PhotoView;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import fenlatro.oep.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.CommonHelper;
import fenlatro.oep.utils.FileUtils;

public class bigImgActivity extends BaseActivity {

    private String TAG = "bigImgActivity";

    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(fenlatro.oep.guangdong.yangjiang.production.R.id.tv_title)
    private TextView tv_title;
    @ViewInject(R.id.iv_photo)
    private PhotoView iv_photo;

    /**
     * Holds the "ImageFile" extra. It is null when the extra is missing, and then no image is
     * loaded.
     */
    private String ImageFile = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img);
        // xUtils fills the @ViewInject fields here, so this must run after setContentView and
        // before toolbar, tv_title or iv_photo are used.
        x.view().inject(this);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            // Clearing the action bar title leaves tv_title as the only visible title text.
            actionBar.setTitle(null);
        }

        ImageFile = getIntent().getStringExtra("ImageFile");
        String title = getIntent() != null ? CommonHelper.getVal(getIntent().getStringExtra("Title"), "") : "";
        // A value of 0 means no placeholder, and only a positive resource id is passed on to
        // loadImage.
        int defaultImage = getIntent() != null ? getIntent().getIntExtra("DefaultImage", 0) : 0;
        if (ImageFile != null) {
            if (TextUtils.isEmpty(title)) {
                // When no title was given, the file name taken from the path becomes the title.
                title = FileUtils.getFileName(ImageFile);
            }
            if (defaultImage > 0) {
                CommonHelper.loadImage(this, iv_photo, ImageFile, defaultImage);
            } else {
                CommonHelper.loadImage(this, iv_photo, ImageFile);
            }
        }
        // This runs even when no image was passed, so the title may then be empty.
        tv_title.setText(title);
    }

    // region 跳转
    public static void startAty(Context context, String ImageFile, String title) {
        startAty(context, ImageFile, 0, title);
    }

    public static void startAty(Context context, String ImageFile){
        startAty(context, ImageFile, 0, "");
    }

    public static void startAty(Context context, String ImageFile, int defaultImage){
        startAty(context, ImageFile, defaultImage, "");
    }

    public static void startAty(Context context, String ImageFile, int defaultImage,
                                String title){
        Intent intent = new Intent(context, bigImgActivity.class);
        intent.putExtra("ImageFile", ImageFile);
        intent.putExtra("Title", title);
        intent.putExtra("DefaultImage", defaultImage);
        context.startActivity(intent);
    }
    //endregion
}
