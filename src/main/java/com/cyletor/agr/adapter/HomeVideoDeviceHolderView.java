/*
 * Banner page holder showing camera devices. createView inflates item_banner_video and keeps the
 * title and image views, and UpdateUI writes the device name into the title and makes it visible.
 * getDeviceCamera asks the camera SDK's captureCamera for an image URL on a new thread, then posts
 * a Glide load of that URL back to the UI thread.
 */
package com.cyletor.agr.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.convenientbanner.holder.Holder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.utils.HttpUtils;
import com.videogo.exception.BaseException;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DevicesParticularsFarmModel;

public class HomeVideoDeviceHolderView implements Holder<DevicesParticularsFarmModel> {
    /**
     * Both view fields and the context are set in createView and used later, so createView must
     * run before UpdateUI or any image load.
     */
    private ImageView imageView;
    private TextView title;
    private Context context;

    @Override
    public View createView(Context context) {
        LinearLayout view = (LinearLayout) View.inflate(context,R.layout.item_banner_video,null);
        title=view.findViewById(R.id.title);
        this.context = context;
        imageView =  view.findViewById(R.id.bannerImg);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, DevicesParticularsFarmModel data) {
        title.setVisibility(View.VISIBLE);
        title.setText(data.getName());



    }

    /**
     * deviceSerial and videoLevel pass straight to captureCamera. Only the Glide load is posted to
     * the UI thread, because Glide's into and the ImageView must be used on the main thread.
     */
    private void getDeviceCamera(final String deviceSerial, final int videoLevel)
    {
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    final String url = MyApplication.getOpenSDK().captureCamera(deviceSerial, videoLevel);

                    // A null URL ends the thread and leaves the image unchanged.
                    if (url == null)
                    {
                        return;
                    }

                    HttpUtils.runOnUiThread(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            RequestOptions options = new RequestOptions()
                                    .centerCrop()
                                    .placeholder(R.drawable.bg_wait_land)
                                    .fallback(R.drawable.bg_err_land)
                                    .error(R.drawable.bg_err_land);
                            // Uses the context stored by createView. The placeholder shows while
                            // loading, and bg_err_land shows if the load fails.
                            Glide.with(context).load(url).apply(options).into(imageView);
                        }
                    });

                }

                catch (BaseException e)
                {
                    // Only BaseException is caught. It is printed, and the image stays as it was.
                    e.printStackTrace();

                }
            }
        }).start();

    }
}
