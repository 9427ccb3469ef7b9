/*
 * Shows a live camera preview, outlines faces found in each preview frame and takes a photo
 * automatically once a face is seen, or when the shutter button is tapped. Front and back
 * Fotoapparat instances share one CameraView and face-detecting frame processor setup, and a
 * switcher holds whichever is current. The switcher is started and stopped with the activity
 * lifecycle, but only after the camera and storage permissions are held. The isTakingPhotos flag
 * keeps a new capture from starting while one is in progress. A saved photo is handed to
 * PhotoUtils.startPhotoZoom.
 */
package fenlatro.oep.module.other;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.PermissionChecker;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import io.fotoapparat.Fotoapparat;
import io.fotoapparat.FotoapparatSwitcher;
import io.fotoapparat.facedetector.Rectangle;
import io.fotoapparat.facedetector.processor.FaceDetectorProcessor;
import io.fotoapparat.facedetector.view.RectanglesView;
import io.fotoapparat.log.Loggers;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.selector.LensPositionSelectors;
import io.fotoapparat.parameter.selector.SizeSelectors;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.result.PendingResult;
import io.fotoapparat.result.PhotoResult;
import io.fotoapparat.view.CameraView;

import java.io.File;
import java.util.List;

import kr.co.namee.permissiongen.PermissionFail;
import kr.co.namee.permissiongen.PermissionGen;
import kr.co.namee.permissiongen.PermissionSuccess;

import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

import top.zibin.luban.OnCompressListener;

import fenlatro.oep.R;
import fenlatro.oep.module.base.BaseActivity;
import fenlatro.oep.utils.PhotoUtils;
import fenlatro.oep.utils.ConstantUtil;

/**
 * 功能描述:人脸检测
 */
public class FaceDetectorActivity extends BaseActivity {

    public static final int RESULT_CODE_TAKE_PHOTO = 1;

    public static final String KEY_TAKE_PHOTO_FILE_PATH = "key_take_photo_file_path";

    /**
     * Set true when a capture starts. It is reset only on a failed capture and in
     * onStart/onRestart, so after a successful save the detector stays blocked until the activity
     * comes back to the foreground.
     */
    private boolean isTakingPhotos = false;
    /**
     * Tracks whether the switcher is running, so start and stop are each issued once even when
     * several lifecycle paths call them.
     */
    private boolean isStartFotoapparat = false;

    /**
     * True only once all permissions from getPermissions are held; every click handler returns
     * early while it is false.
     */
    private boolean hasCameraPermission;

    @ViewInject(R.id.camera_view)
    private CameraView cameraView;

    @ViewInject(R.id.rectanglesView)
    private RectanglesView rectanglesView;

    @ViewInject(R.id.tvHint)
    private TextView tvHint;

    @ViewInject(R.id.switchCamera)
    private ImageView switchCameraButton;

    @ViewInject(R.id.takeCamera)
    private ImageView takeCamera;

    private FotoapparatSwitcher fotoapparatSwitcher;

    private Fotoapparat frontFotoapparat;
    private Fotoapparat backFotoapparat;
    /**
     * Static, so the 500 ms click window is shared by the shutter and switch buttons and by every
     * instance of this activity.
     */
    private static long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face_detector);
        initView();
    }

    private void initView() {
        // Must run before createFotoapparat, which passes cameraView into the builder; otherwise
        // the view fields are still null.
        x.view().inject(this);

        frontFotoapparat = createFotoapparat(LensPosition.FRONT);
        backFotoapparat = createFotoapparat(LensPosition.BACK);
        // The front lens is the default camera.
        fotoapparatSwitcher = FotoapparatSwitcher.withDefault(frontFotoapparat);

        switchCameraButton.setVisibility(canSwitchCameras() ? View.VISIBLE : View.GONE);
        switchCameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasCameraPermission) {
                    return;
                }
                switchCamera();
            }
        });
        //拍照
        takeCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!hasCameraPermission) {
                    return;
                }
                if (!isFastClick()) {
                    if (!isTakingPhotos) {
                        takePhoto();
                    }
                } else {
                    showToast("操作太快啦！");
                }

            }
        });
        //激活自动对焦
        cameraView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!hasCameraPermission) {
                    return;
                }
                getCurrentFotoapparat().autoFocus();
            }
        });

        // Runs last because it may make cameraView visible, and the camera instances must already
        // exist.
        initPermissions();
    }

    //获取相机
    private Fotoapparat getCurrentFotoapparat() {
        return fotoapparatSwitcher.getCurrentFotoapparat();
    }

    private boolean canSwitchCameras() {
        return frontFotoapparat.isAvailable() == backFotoapparat.isAvailable();
    }

    //创建相机
    private Fotoapparat createFotoapparat(LensPosition position) {
        // Both instances render into the same cameraView, and each gets its own detector from
        // myFrameProcessor. The biggest photo size is chosen, and logs go to both logcat and a
        // file.
        return Fotoapparat.with(this)
                .into(cameraView)
                .photoSize(SizeSelectors.biggestSize())
                .lensPosition(LensPositionSelectors.lensPosition(position))
                .frameProcessor(myFrameProcessor())
                .logger(Loggers.loggers(
                        Loggers.logcat(),
                        Loggers.fileLogger(this)
                ))
                .build();
    }

    private FrameProcessor myFrameProcessor() {
        return FaceDetectorProcessor.with(this)
                .listener(new FaceDetectorProcessor.OnFacesDetectedListener() {
                    @Override
                    public void onFacesDetected(List<Rectangle> facesRect) {
                        Log.d("&&&", "Detected faces: " + facesRect.size());
                        rectanglesView.setRectangles(facesRect);
                        //没有拍照的时候检测，有的话就自动拍照
                        if (!isTakingPhotos) {
                            tvHint.setText("正在检测人脸...");
                            if (facesRect.size() > 0) {
                                takePhoto();
                            }
                        }
                    }
                }).build();
    }

    private OnCompressListener compressListener = new OnCompressListener() {
        @Override
        public void onStart() {
        }

        @Override
        public void onSuccess(File file) {
        }

        @Override
        public void onError(Throwable e) {
            String message = e.getMessage();
        }
    };

    private void takePhoto() {
        // The flag is set before takePicture so that frames arriving during the capture do not
        // start a second one.
        isTakingPhotos = true;
        tvHint.setText("正在拍照...");
        PhotoResult result = getCurrentFotoapparat().takePicture();
        // A null result is treated as a failed capture, and the flag is cleared so detection can
        // try again.
        if (result != null) {
            File photoFile = PhotoUtils.getTakePhotoCacheFile(mContext);
            result.saveToFile(photoFile).whenAvailable(new PendingResult.Callback<Void>() {
                @Override
                public void onResult(Void aVoid) {
                    tvHint.setText("");
                    // Existence is checked after saving; only when the file is present does the
                    // flow continue to cropping, otherwise the user is told to retry.
                    if(photoFile.exists()){
                        PhotoUtils.startPhotoZoom(Uri.fromFile(photoFile), FaceDetectorActivity.this);
                    }else{
                        isTakingPhotos = false;
                        showToast("拍照保存失败，请重试");
                    }
                }
            });
        } else {
            isTakingPhotos = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void switchCamera() {
        if (!isFastClick()) {
            // Toggles by comparing references, so whichever camera is not current becomes current.
            if (getCurrentFotoapparat() == frontFotoapparat) {
                fotoapparatSwitcher.switchTo(backFotoapparat);
            } else {
                fotoapparatSwitcher.switchTo(frontFotoapparat);
            }
        } else {
            showToast("操作太快啦！");
        }

    }

    /**
     * Returns true if less than 500 ms passed since the last accepted click, and records the time
     * only when accepting. Example: clicks at 1000 and 1300 ms give false then true, and
     * lastClickTime stays 1000, so a click at 1600 (600 ms later) is accepted. Synchronized on the
     * class because the timestamp field is static.
     */
    public synchronized static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < 500) {
            return true;
        }
        lastClickTime = time;
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears cached images and resets the capture flag on each return to the foreground.
        // Without the permission the start call does nothing, and requestPermissionSuccess starts
        // the camera later.
        PhotoUtils.clearImageCache(this);
        isTakingPhotos = false;
        startFotoapparat();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // onStart follows this call, so its reset and cache clearing run again right afterwards.
        isTakingPhotos = false;
        PhotoUtils.clearImageCache(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopFotoapparat();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Stops the camera at once on back press. The guard in stopFotoapparat makes the later
        // onStop call skip a second stop.
        stopFotoapparat();
    }

    private void stopFotoapparat() {
        // Both the permission and the running state are checked, so stop is never sent to a
        // switcher that was not started.
        if (hasCameraPermission && isStartFotoapparat) {
            fotoapparatSwitcher.stop();
            isStartFotoapparat = false;
        }
    }

    private void startFotoapparat() {
        if (hasCameraPermission && !isStartFotoapparat) {
            fotoapparatSwitcher.start();
            isStartFotoapparat = true;
        }
    }

    private void initPermissions() {
        // If any permission is missing, all three are requested together, and the camera stays
        // hidden and inactive until the result arrives.
        if (!hasPermission(getPermissions())) {
            PermissionGen.with((Activity) mContext)
                    .addRequestCode(ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE)
                    .permissions(getPermissions())
                    .request();
            hasCameraPermission = false;
        } else {
            hasCameraPermission = true;
            cameraView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // PermissionGen routes the result to the method annotated with the matching request code,
        // either requestPermissionSuccess or requestPermissionFail.
        PermissionGen.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @PermissionSuccess(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE)
    private void requestPermissionSuccess() {
        hasCameraPermission = true;
        cameraView.setVisibility(View.VISIBLE);
        // onStart has already run without the permission, so the camera must be started here.
        startFotoapparat();
    }

    @PermissionFail(requestCode = ConstantUtil.REQUESTCODE_PERMISSION_CAMERA_EXTERNAL_STORAGE)
    private void requestPermissionFail() {
        hasCameraPermission = false;
        showToast(R.string.NotPermissible);
        // The screen cannot work without these permissions, so it closes after telling the user.
        finish();
    }

    protected boolean hasPermission(String... permissions) {
        for (String permission : permissions) {
            // Stops at the first denied permission; an empty argument list yields true.
            if (PermissionChecker.checkSelfPermission(this, permission) == PermissionChecker.PERMISSION_DENIED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Returns a new array on each call, so the check and the request always name the same three
     * permissions.
     */
    protected String[] getPermissions() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
    }
}
