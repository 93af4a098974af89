/*
 * Shows a list of image URLs as a full-screen swipeable pager, with a page counter, a time taken
 * from each URL, a close action and a save action. onCreate binds the layout and sizes the window.
 * It then installs an adapter that builds each page on demand and loads its image with Glide, and
 * finally jumps to the page index given to the constructor. Saving renders the page's image view
 * into a bitmap and writes it as a JPEG under the external DCIM folder. It then registers the file
 * with the media store and asks the media scanner to index it.
 */
package com.cyletor.agr.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.kk.taurus.playerbase.config.AppContextAttach;
import com.luck.picture.lib.photoview.PhotoView;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.util.DateUtil;
import com.cyletor.agr.util.T;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class ImgViewpagerDialog extends Dialog {
    List<String> list;
    @BindView(R.id.dialog_imgviewpager)
    ViewPager dialogImgviewpager;

    /**
     * Image view of the page built most recently; the pager also builds neighbouring pages, so it
     * is not necessarily the visible one.
     */
    private PhotoView img;
    /**
     * Page shown first, applied at the end of onCreate; it defaults to 0.
     */
    private int selete;

    public ImgViewpagerDialog(Context context, List<String> list) {
        super(context, R.style.dialog);
        this.list = list;
    }

    public ImgViewpagerDialog(Context context, List<String> list, int selete) {
        super(context, R.style.dialog);
        this.list = list;
        this.selete = selete;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_imgviewpager);
        ButterKnife.bind(this);
        // Sets the window layout to fill the screen in both directions.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialogImgviewpager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return list.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Each page object is its own root view, so identity decides the match.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                if (object != null && container != null) {
                    container.removeView((View) object);
                }
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_layout_imgview, null);

                img = (PhotoView) view.findViewById(R.id.img);

                TextView txt = (TextView) view.findViewById(R.id.txt);
                TextView tv_title_bar_left = (TextView) view.findViewById(R.id.tv_title_bar_left);
                TextView tv_title_bar_right = (TextView) view.findViewById(R.id.tv_title_bar_right);

                TextView time_txt = (TextView) view.findViewById(R.id.time_txt);
                // The counter is 1-based, so position 2 of ten images reads 3/10.
                txt.setText((position + 1) + "/" + list.size());
                time_txt.setText(getTime(list.get(position)));

                RequestOptions params = new RequestOptions()
                        // 正在加载时显示图片
                        .placeholder(R.drawable.bg_wait_land)
                        //如果为null，显示图片
                        .fallback(R.drawable.bg_default_land)
                        // 加载失败时显示图片
                        .error(R.drawable.bg_err_land);
                Glide.with(getContext())
                        .load(list.get(position))
                        .apply(params)
                        .into(img);
                container.addView(view);
                tv_title_bar_left.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                });
                tv_title_bar_right.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Looks up the image inside this page's own view rather than using img, so
                        // the saved picture belongs to the page whose button was tapped.
                        SaveBitmapFromView(view.findViewById(R.id.img));
                    }
                });
                return view;
            }
        });
        dialogImgviewpager.setCurrentItem(selete);
    }


    /**
     * Takes the text after the last hyphen, or the last path segment when there is no hyphen, and
     * formats it with DateUtil; a/b-xyz yields xyz. A null or empty URL gives an empty string, and
     * so does a URL made only of hyphens, because it splits into no parts.
     */
    private String getTime(String url) {
        if (url == null || url.equals(""))
            return "";
        String time = "";
        if (url.contains("-")) {
            String[] split = url.split("-");
            if (split.length <= 0)
                return "";
            time = split[split.length - 1];
        } else {
            String[] split = url.split("/");
            time = split[split.length - 1];
        }
        return DateUtil.getTimeFormat(time);
    }

    /**
     * Works only after onCreate, since the pager is bound there.
     */
    public void setIndex(int index) {
        dialogImgviewpager.setCurrentItem(index);
    }


    /**
     * Copies what the view currently shows at its on-screen size. The view must be laid out,
     * because a zero width or height makes createBitmap throw. The scale of 1 gives an unscaled
     * copy, and the file is named after the current time in milliseconds.
     */
    public void SaveBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        v.draw(c);
        Matrix matrix = new Matrix();
        matrix.postScale(1f, 1f);
        bmp = Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
        saveBitmap(bmp, System.currentTimeMillis()+".JPEG");
    }


    public void saveBitmap(Bitmap bm, String picName) {


        String savePath = "";
        // One device brand gets the camera folder under DCIM; all others use DCIM itself.
        if (Build.BRAND.equals("Xiaomi")) { // 小米手机
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/Camera/";
        } else {
            savePath = Environment.getExternalStorageDirectory().getPath() + "/DCIM/";
        }
        String fileName = savePath + picName;
        File file = new File(fileName);
        // An existing file with the same name is replaced.
        if (file.exists()) {
            file.delete();
        }
        FileOutputStream out = null;
        try
        {
            out = new FileOutputStream(file);

            // Quality 90. Only a successful compression inserts the image into the gallery and
            // shows the toast.
            if (bm.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                out.flush();
                out.close();

                //将图片插入系统相册
                MediaStore.Images.Media.insertImage(MyApplication.getContext().getContentResolver(), file.getAbsolutePath(), picName, null);
                T.showShort(AppContextAttach.getApplicationContext(), "保存图片" + picName + "到相册");
            }
        }
        catch (FileNotFoundException e)
        {
            e.printStackTrace();
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
        finally
        {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The scan request is sent whether or not the write succeeded.
        MyApplication.getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + fileName)));

    }

}
