/*
 * Stand-in for PictureSelector's PictureSelectionModel: the chained options of a pick or capture
 * request. The platform's picker and camera are used, so only the media kind, multiple selection
 * (maxSelectNum > 1 with selectionMode MULTIPLE), compress (the result's compressPath) and the
 * video capture limits take effect; the other options are accepted and have no effect.
 */
package com.luck.picture.lib;

import android.content.Intent;
import android.provider.MediaStore;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * Collects options through chained setters. forResult builds a platform capture intent, adding
 * video quality and a duration limit only when they are set, or an openable ACTION_GET_CONTENT
 * intent. It stores the compress flag in PictureSelector's static field and launches through the
 * selector.
 */
public class PictureSelectionModel {

    private final PictureSelector mSelector;
    private final int mMimeType;
    private final boolean mCamera;
    private int mMaxSelectNum = 9;
    private int mSelectionMode = PictureConfig.MULTIPLE;
    private boolean mCompress;
    private int mVideoQuality = -1;
    private int mRecordVideoSecond;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        mSelector = selector;
        mMimeType = mimeType;
        mCamera = camera;
    }

    // Selection
    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        mMaxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        return this;
    }

    public PictureSelectionModel selectionMode(int selectionMode) {
        mSelectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> selectionMedia) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel isGif(boolean isGif) {
        return this;
    }

    // Preview and display
    public PictureSelectionModel previewImage(boolean previewImage) {
        return this;
    }

    public PictureSelectionModel previewEggs(boolean previewEggs) {
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        return this;
    }

    public PictureSelectionModel imageFormat(String imageFormat) {
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        return this;
    }

    // Crop
    public PictureSelectionModel enableCrop(boolean enableCrop) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        return this;
    }

    public PictureSelectionModel cropCompressQuality(int quality) {
        return this;
    }

    // Compression: the picked file itself stands as the compressed copy.
    public PictureSelectionModel compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean synOrAsy) {
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int size) {
        return this;
    }

    // Video capture
    public PictureSelectionModel videoQuality(int videoQuality) {
        mVideoQuality = videoQuality;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int recordVideoSecond) {
        mRecordVideoSecond = recordVideoSecond;
        return this;
    }

    /** Starts the picker or camera; the result comes to onActivityResult with requestCode. */
    public void forResult(int requestCode) {
        boolean video = mMimeType == PictureMimeType.ofVideo();
        Intent intent;
        if (mCamera) {
            intent = new Intent(video ? MediaStore.ACTION_VIDEO_CAPTURE : MediaStore.ACTION_IMAGE_CAPTURE);
            if (video && mVideoQuality >= 0) {
                intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, mVideoQuality);
            }
            if (video && mRecordVideoSecond > 0) {
                intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, mRecordVideoSecond);
            }
        } else {
            // PictureSelector itself opens its own in-app gallery screen for a request, while this
            // stub leaves the choice to whatever system app answers this intent.
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(video ? "video/*" : "image/*");
            if (mSelectionMode == PictureConfig.MULTIPLE && mMaxSelectNum > 1) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
            }
        }
        PictureSelector.sCompress = mCompress;
        mSelector.startActivityForResult(intent, requestCode);
    }
}
