/*
 * Static helpers for image, video, file, network and device-reading tasks. Image helpers compress
 * bitmaps to PNG or JPEG bytes and write them under APPLICATION_DIR or the external storage root.
 * Video helpers read frames, thumbnails and file paths through platform media APIs. The device
 * helpers turn raw strings into display text: compass directions, signal levels, battery
 * percentages and one-decimal numbers. Most failures are caught and printed, and the method
 * returns null or an empty value instead of throwing, but unparsable numbers in the device helpers
 * still throw.
 */
package com.cyletor.agr.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.socks.library.KLog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class Util {
    /**
     * Evaluated once when the class loads, so LOG_PATH and CAMERA_PATH are built from this root
     * and end with a separator.
     */
    public static String APPLICATION_DIR = Environment.getExternalStorageDirectory() + File.separator + "agr";
    public static String LOG_PATH = APPLICATION_DIR + File.separator + "logs" + File.separator;
    public static String CAMERA_PATH = APPLICATION_DIR + File.separator + "img" + File.separator;
    /**
     * String.split drops trailing empty parts, so "a,b," gives ["a","b"]; a null or empty input
     * gives null, not an empty array.
     */
    public static String[] getImageUrls(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        return url.split(",");
    }


    /**
     * Each entry is the compressed file path of the matching LocalMedia, in list order; an empty
     * list gives null.
     */
    public static String[] getImageUrls(ArrayList<LocalMedia> paths) {
        if (paths.size() <= 0) {
            return null;
        }
        String[] strings = new String[paths.size()];
        for (int i = 0; i < paths.size(); i++) {
            strings[i] = paths.get(i).getCompressPath();
        }
        return strings;
    }


    /**
     * 获取多张图片第一张图片
     *
     * @param url 以逗号分隔的图片地址
     * @return 第一张图片地址
     */
    public static String getImageUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        // A string made only of commas, such as ",", splits to an empty array, which is why the
        // length check is needed.
        String[] strings = url.split(",");
        if (strings.length > 0)
            return strings[0];
        else
            return null;

    }




    /**
     * 创建一条图片地址uri
     *
     * @param imageName 图片文件名
     * @return 图片的uri
     */
    public static Uri createImagePathUri(String imageName) {
        Uri imageFilePath;
        // getImgPath creates CAMERA_PATH first, so createNewFile below does not fail because the
        // directory is missing.
        File image = getImgPath(imageName);
        try {
            // Any old file of the same name is deleted and an empty one is created, so the
            // returned Uri always points at a fresh file; if creation fails the error is printed
            // and the Uri is still returned.
            if (image.exists()) {
                image.delete();
            }
            image.createNewFile();

        } catch (Exception e) {
            e.printStackTrace();
        }
        imageFilePath = Uri.fromFile(image);


        return imageFilePath;
    }

    public static File getImgPath(String imageName) {
        if (!new File(CAMERA_PATH).exists()) {
            new File(CAMERA_PATH).mkdirs();
        }
        return  new File(CAMERA_PATH, imageName);
    }

    /**
     * 手动gc回收
     */
    public static void gcAndFinalize() {
        // Runs a collection, then finalizers, then a second collection so that objects freed by
        // finalizers can also be reclaimed before a large bitmap allocation.
        Runtime runtime = Runtime.getRuntime();
        System.gc();
        runtime.runFinalization();
        System.gc();
    }

    public static boolean isNetworkConnected(Context context) {
        // A null context, or a device with no active network, returns false.
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager
                    .getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    private static byte[] bitmapToBytes(Bitmap bitmap, boolean isNeedRecycle) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        // When isNeedRecycle is true the caller's bitmap is unusable after this call.
        if (isNeedRecycle) {
            bitmap.recycle();
        }
        byte[] b = os.toByteArray();
        try {
            os.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return b;
    }

    /**
     * 把Bitmap以PNG格式写入指定路径
     *
     * @param bmp     资源Bitmap
     * @param newPath 存储路径
     * @return 文件路径，失败时为null
     */
    public static String compressBitmap(Bitmap bmp, String newPath) {
        // Asks for a full collection before the PNG encode, because the encode needs memory for
        // the bitmap and a second copy as bytes.
        gcAndFinalize();
        FileOutputStream b = null;
        File file = null;
        String path = null;
        if (EmptyUtils.isNotEmpty(bmp)) {
            try {
                file = new File(newPath);
                // Deleting first makes the write replace any existing file instead of adding to
                // it.
                if (file.exists()) {
                    file.delete();
                }
                if (!file.exists()) {
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                b = new FileOutputStream(file);
                // Passing true recycles bmp, so the caller must not draw or reuse it after this
                // method returns, even when the write fails.
                b.write(bitmapToBytes(bmp, true));
                b.flush();
                // The path is set only after the write and flush succeed, so any exception leaves
                // the result null.
                path = Uri.fromFile(file).getPath();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (b != null) {
                    try {
                        b.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return path;
    }


    /**
     * 保留一位小数
     *
     * @param value 数值字符串
     * @return 格式化后的字符串
     */
    public static String format(String value) {
        if (MyTextUtils.isNull(value))
            return "";

        // The "0.0" pattern keeps one decimal and uses half-even rounding, e.g. "3.16" gives "3.2"
        // and "3.14" gives "3.1"; a non-numeric string throws NumberFormatException.
        DecimalFormat decimalFormat = new DecimalFormat("0.0");
        Double result = Double.parseDouble(value);
        return decimalFormat.format(result);
    }


    // 缩放图片
    public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
                                   double newHeight) {
        // 获取这个图片的宽和高
        float width = bgimage.getWidth();
        float height = bgimage.getHeight();
        // 创建操作图片用的matrix对象
        Matrix matrix = new Matrix();
        // 计算宽高缩放率
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        // 缩放图片动作
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bgimage, 0, 0, (int) width, (int) height, matrix, true);
    }

    /**
     * 判断方向
     *
     * @param value 角度
     * @return 方向
     */
    public static String getJDaiDirection(String value) {

        if (MyTextUtils.isNotNull(value))
            try {
                double data = Double.parseDouble(value);
                // Maps a bearing in degrees to one of eight 45-degree sectors centred on the
                // compass points, e.g. 90 gives 东, 22.5 gives 东北 and 360 gives 北; negative values
                // fall through to an empty string.
                if (data > 337.5 || (data >= 0 && data < 22.5)) {
                    return "北";
                } else if (data >= 22.5 && data <= 67.5) {
                    return "东北";
                } else if (data > 67.5 && data < 112.5) {
                    return "东";
                } else if (data >= 112.5 && data <= 157.5) {
                    return "东南";
                } else if (data > 157.5 && data < 202.5) {
                    return "南";
                } else if (data >= 202.5 && data <= 247.5) {
                    return "西南";
                } else if (data > 247.5 && data < 292.5) {
                    return "西";
                } else if (data >= 292.5 && data <= 337.5) {
                    return "西北";
                } else {
                    return "";
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        return "";

    }

    /**
     * 信号强度
     *
     * @param value 信号值
     * @return 信号等级
     */
    public static String getDeviceSignalIntensity(String value) {
        if (MyTextUtils.isNull(value))
            return "暂无信号";
        // Thresholds are checked from most negative upward, so the first match wins, e.g. -100 is
        // above -105 but at or below -95 and gives 信号5级; -60 gives 信号1级; non-numeric input throws
        // NumberFormatException.
        int i = Integer.parseInt(value);
        if (i <= -105)
            return "信号6级";
        if (i <= -95)
            return "信号5级";
        if (i <= -85)
            return "信号4级";
        if (i <= -75)
            return "信号3级";
        if (i <= -65)
            return "信号2级";
        if (i > -65)
            return "信号1级";
        return "信号6级";
    }

    public static String getNewDeviceSignalIntensity(String value) {
        if (MyTextUtils.isNull(value))
            return "暂无信号";
        int i = Integer.parseInt(value);
        // Here larger positive values mean a lower level, e.g. 15 gives 信号3级 and 35 gives 信号1级; 0
        // matches no range and falls through to 信号4级.
        if (i < 0)
            return "暂无信号";
        if (i > 0 && i <= 10)
            return "信号4级";
        if (i > 10 && i <= 20)
            return "信号3级";
        if (i > 20 && i <= 30)
            return "信号2级";
        if (i > 30)
            return "信号1级";
        return "信号4级";
    }

    /**
     * 电量
     *
     * @param value 电压
     * @return 电量百分比
     */
    public static int getDevicePowerBattery(String value) {

        if (MyTextUtils.isNull(value))
            return 0;

        // The percentage is (volts - 2.3) * 100, cut to an int and clamped to 0..100, e.g. "4.0"
        // gives 100 and "2.0" gives 0.
        if ((int) ((Double.parseDouble(value) - 2.3) * 100) > 100)
            return 100;
        return (int) ((Double.parseDouble(value) - 2.3 < 0 ? 0 : Double.parseDouble(value) - 2.3) * 100);
    }

    public static int getDevicePowerBattery2(String value) {

        if (MyTextUtils.isNull(value))
            return 0;

        // Same as getDevicePowerBattery but with an offset of 3, e.g. "3.5" gives 50 and "4.5"
        // gives 100.
        if ((int) ((Double.parseDouble(value) - 3) * 100) > 100)
            return 100;
        return (int) ((Double.parseDouble(value) - 3 < 0 ? 0 : Double.parseDouble(value) - 3) * 100);
    }

    public static int getNewDevicePowerBattery(String value) {

        if (MyTextUtils.isNull(value))
            return 0;

        // Same formula and offset as getDevicePowerBattery2.
        if ((int) ((Double.parseDouble(value) - 3) * 100) > 100)
            return 100;
        return (int) ((Double.parseDouble(value) - 3 < 0 ? 0 : Double.parseDouble(value) - 3) * 100);
    }


    public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
        ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, localByteArrayOutputStream);
        if (needRecycle) {
            bmp.recycle();
        }
        byte[] arrayOfByte = localByteArrayOutputStream.toByteArray();
        try {
            localByteArrayOutputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arrayOfByte;
    }


    public static String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type, e.g. "img" gives "img" followed by
        // the millisecond count; a null type gives just the millisecond count.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + String.valueOf(System.currentTimeMillis());
    }

    public static byte[] compressBitmapBytes2TargetSize(final byte[] bytes, int sizeLimit) {
        // The decoded bitmap belongs to this method and is recycled once it has been re-encoded.
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        byte[] result = getBytesFromCompressBitmap(bitmap, sizeLimit);

        if (!bitmap.isRecycled())
            bitmap.recycle();
        return result;
    }

    public static byte[] getBytesFromCompressBitmap(Bitmap bitmap, int sizeLimit) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;

        // The first try is lossless PNG; when that is over sizeLimit bytes, the loop switches to
        // JPEG at quality 95, 90, ... down to 0.
        bitmap.compress(Bitmap.CompressFormat.PNG, quality, baos);
        byte[] bytes = baos.toByteArray();

        // The loop stops at quality 0 even if the result is still over sizeLimit, so the caller
        // may get more bytes than it asked for.
        while (bytes.length > sizeLimit && quality >= 5) {
            quality -= 5;
            quality = quality < 0 ? 0 : quality;
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            bytes = baos.toByteArray();
        }
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bytes;
    }

    /**
     * 本地视频获取第一帧
     *
     * @param videoPath 视频路径
     * @return 第一帧图片
     */
    public static Bitmap getLocalVideoBitmap(String videoPath) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            // Time 0 asks for the frame at the start of the video, in microseconds.
            return retriever.getFrameAtTime(0);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } finally {
            try {
                // release is called in finally so the native retriever is freed both on success
                // and on a bad path.
                retriever.release();
            } catch (java.io.IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 根据视频URI获取视频真实路径
     *
     * @param contentUri 视频URI
     * @return 真实路径
     */
    public static String getRealPathFromURI(Context mContext, Uri contentUri) {
        String[] proj = {MediaStore.Video.Media.DATA};
        String path = null;
        Cursor cursor = null;
        try {
            // Reads the DATA column of the first row; a null cursor, an empty result or a missing
            // column is caught and logged, and the method returns null.
            cursor = mContext.getContentResolver().query(contentUri, proj, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
            cursor.moveToFirst();
            path = cursor.getString(column_index);
        } catch (Exception e) {
            KLog.e(e.getMessage());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return path;
    }

    /**
     * 获取视频缩略图
     *
     * @param videoPath 视频路径
     * @param width     宽
     * @param height    高
     * @param kind      MINI_KIND: 512 x 384，MICRO_KIND:96 x 96
     * @return 缩略图
     */
    public static Bitmap getVideoThumbnail(String videoPath, int width, int height, int kind) {
        // The platform first creates a thumbnail of the given kind, then extractThumbnail crops
        // and scales it to width x height; OPTIONS_RECYCLE_INPUT recycles the intermediate bitmap.
        Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(videoPath, kind);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /*
     * bitmap转为file
     * */
    public static String bitmap2File(Bitmap bm, String filename) {
        // No separator is added after the storage root, so filename must start with one, e.g.
        // "/photo" gives the root plus "/photo.jpg".
        File f = new File(Environment.getExternalStorageDirectory() + filename + ".jpg");
        if (f.exists()) f.delete();
        OutputStream outStream = null;
        try {
            outStream = new FileOutputStream(f);
            bm.compress(Bitmap.CompressFormat.JPEG, 100, outStream);
            outStream.flush();
            outStream.close();
            // The absolute path is returned only after a successful write; an IOException leads to
            // the null at the end.
            return f.getAbsolutePath();
        } catch (IOException e) {
            // 写入失败时返回null
        } finally {
            if (outStream != null) {
                try {
                    outStream.close();
                } catch (IOException e) {
                }
            }
        }
        return null;
    }


    public static String compressImage(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first encode is JPEG at quality 50; the loop then re-encodes at 90, 80, ... until
        // the result is 20 KB or less by integer division, or quality reaches 0.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 50, baos);
        int options = 100;
        while (baos.toByteArray().length / 1024 > 20 && options > 0) {
            baos.reset();
            options -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            int length = baos.toByteArray().length;

        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
        Date date = new Date(System.currentTimeMillis());
        // The file is named after the current second, e.g. 20240101123000.png, so two calls in the
        // same second write to the same file.
        String filename = formatter.format(date);
        File file = new File(Environment.getExternalStorageDirectory(), filename + ".png");
        try {
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(baos.toByteArray());
                fos.flush();
            } catch (IOException e) {
                e.printStackTrace();
                return null;
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        KLog.d("=-=-=-=-=-", "compressImage: " + file);
        return file.getAbsolutePath();
    }


}
