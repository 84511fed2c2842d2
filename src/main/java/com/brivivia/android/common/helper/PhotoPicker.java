/*
 * Lets the user take a photo or choose one from the album, optionally crops it to a square, and
 * passes the resulting file path to PhotoCallback. showPhotoDialog starts the flow after asking
 * for the needed permission, and the host activity must forward its onActivityResult here, where
 * the request code picks the next step. photoFile is shared state: it is set before the camera or
 * crop screen opens and read when that result returns, so one picker should run one flow at a
 * time. Every external screen is launched from the activity on top of ActivityStack.
 */
package com.brivivia.android.common.helper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.brivivia.android.ui.dialog.ModifyUserPhotoDialog;
import com.brivivia.sdk.common.utils.AppUtils;

import app.common.DimenUtils;

import java.io.File;

import stack.ActivityStack;

import toast.ToastUtils;

/**
 * 图片选择助手
 */
public class PhotoPicker {

    /**
     * The three request codes must stay distinct, since onActivityResult tells the camera, album
     * and crop results apart only by them.
     */
    public static final int REQUEST_CAMERA = 0x01;

    public static final int REQUEST_ALBUM = 0x02;

    public static final int REQUEST_CROP = 0x3;

    /**
     * When true, camera and album results go through cropImage, and the callback fires only when
     * the crop result returns.
     */
    public boolean cropEnabled;

    /**
     * Output target for both the camera and the crop screen; each launch replaces it with a new
     * file.
     */
    public File photoFile;

    public PhotoCallback callback;

    public interface PhotoCallback {
        void onPhotoPicked(String fileName);
    }

    public PhotoPicker(boolean cropEnabled, PhotoCallback callback) {
        this.cropEnabled = cropEnabled;
        this.callback = callback;
    }

    /**
     * Starts the system crop for a square 250x250 result written to a new photoFile. Because
     * return-data is false, the image comes back only through that file. If launching fails, the
     * error is printed and a message is shown, but no callback follows.
     */
    public void cropImage(Uri uri) {
        // If there is no top activity, the launch below throws inside the try and ends in the
        // error message.
        Activity activity = ActivityStack.getInstance().getTopActivity();

        // 启动系统剪切页面，剪切后的图片保存到新建的 photoFile 中
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // From Android N on, the crop app needs the read grant to open the input URI it is
            // given.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 授权应用读取authority对应的URI
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            }
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", 250);
            intent.putExtra("outputY", 250);
            intent.putExtra("return-data", false);
            photoFile = DimenUtils.createImageFile();
            intent.putExtra("output", Uri.fromFile(photoFile));
            activity.startActivityForResult(intent, REQUEST_CROP);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.show("无法打开图片剪切功能！");
        }
    }

    /**
     * Cancelled or failed results end here with no callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        Activity activity = ActivityStack.getInstance().getTopActivity();
        if (requestCode == REQUEST_CAMERA) {
            // 拍照或剪切
            if (cropEnabled) {
                // The camera file is handed to the crop screen, and cropImage then points
                // photoFile at a new file, so the callback later gets the cropped image rather
                // than the original photo.
                cropImage(DimenUtils.getFileUri(activity, photoFile));
            } else if (callback != null && photoFile != null) {
                // Without cropping, the camera's output file is the result.
                callback.onPhotoPicked(photoFile.getAbsolutePath());
            }
        } else if (requestCode == REQUEST_ALBUM) {
            // 相册
            if (data != null) {
                // An album result with no intent data is ignored.
                if (cropEnabled) {
                    // 剪切
                    cropImage(data.getData());
                } else if (callback != null) {
                    // If the intent carries no URI, the callback still fires, with a null name.
                    String fileName = null;
                    if (data.getData() != null) {
                        if (data.getData().toString().startsWith("file://")) {
                            fileName = data.getData().toString().substring(6);
                        } else {
                            fileName = DimenUtils.getPathFromUri(data.getData());
                        }
                    }
                    callback.onPhotoPicked(fileName);
                }
            }
        } else if (requestCode == REQUEST_CROP) {
            // 剪切图片
            if (callback != null && photoFile != null) {
                callback.onPhotoPicked(photoFile.getAbsolutePath());
            }
        }
    }

    /**
     * The dialog is closed only after the camera or album screen has launched; on a permission
     * refusal a message shows and the dialog stays open.
     */
    public void showPhotoDialog() {
        final Activity activity = ActivityStack.getInstance().getTopActivity();
        final ModifyUserPhotoDialog dialog = new ModifyUserPhotoDialog(activity);
        dialog.setOnTakePhotoListener(new CameraClickListener(this, activity, dialog));
        dialog.setOnAlbumListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Activity currentActivity = ActivityStack.getInstance().getTopActivity();
                boolean targetSdkVersion33 = false;
                if (currentActivity != null) {
                    // Reads this app's own target SDK. Media permission is asked only when both
                    // the device and the target are at Android 13 or higher; for example, a device
                    // on 13 with target 31 asks for write storage instead.
                    targetSdkVersion33 = AppUtils.getPackageInfo(currentActivity).applicationInfo.targetSdkVersion
                            >= Build.VERSION_CODES.TIRAMISU;
                }
                boolean requestMedia = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                        && targetSdkVersion33;
                PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        if (success) {
                            try {
                                Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
                                albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                activity.startActivityForResult(albumIntent, REQUEST_ALBUM);
                                // Reached only when the launch did not throw; on an exception the
                                // dialog stays open.
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            ToastUtils.show("未得到相关权限，无法打开相册！");
                        }
                    }
                };
                if (requestMedia) {
                    PermissionHelper.getInstance().requestMediaPermission(callback);
                } else {
                    PermissionHelper.getInstance().requestWriteStoragePermission(callback);
                }
            }
        });
        dialog.setOnCancelModifyListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Holds the picker, activity and dialog in fields instead of capturing them, so the nested
     * permission callback reaches them through this object.
     */
    private static class CameraClickListener implements View.OnClickListener {

        final PhotoPicker photoPicker;

        final Activity activity;

        final ModifyUserPhotoDialog dialog;

        CameraClickListener(PhotoPicker photoPicker, Activity activity, ModifyUserPhotoDialog dialog) {
            this.photoPicker = photoPicker;
            this.activity = activity;
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            PermissionHelper.getInstance().requestCameraPermission(new CameraPermissionCallback(this));
        }

        private static class CameraPermissionCallback implements PermissionHelper.PermissionCallback {

            final CameraClickListener clickListener;

            CameraPermissionCallback(CameraClickListener clickListener) {
                this.clickListener = clickListener;
            }

            @Override
            public void onResult(boolean success) {
                if (success) {
                    try {
                        // The new file is stored on the picker before the camera opens, because
                        // the REQUEST_CAMERA branch of onActivityResult reads it when the photo
                        // returns.
                        clickListener.photoPicker.photoFile = DimenUtils.createImageFile();
                        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        // Lets the camera app read the output URI it is given.
                        takePhotoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                                DimenUtils.getFileUri(clickListener.activity, clickListener.photoPicker.photoFile));
                        clickListener.activity.startActivityForResult(takePhotoIntent, REQUEST_CAMERA);
                        clickListener.dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    ToastUtils.show("未得到相关权限，无法开启拍照功能！");
                }
            }
        }
    }
}
