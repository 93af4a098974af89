package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.videogo.openapi.bean.EZCameraInfo;
import com.videogo.openapi.bean.EZDeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The live view opened the way the camera list opens it: it shows the camera's name and the
 * reason the camera cloud gives for not playing.
 */
@RunWith(RobolectricTestRunner.class)
public class EZRealPlayActivityTest {

    @Test
    public void showsTheCameraNameAndWhyLivePlayFailed() {
        EZCameraInfo camera = new EZCameraInfo();
        camera.setDeviceSerial("D12345678");
        camera.setCameraNo(1);
        camera.setCameraName("1号大棚摄像头");
        EZDeviceInfo device = new EZDeviceInfo();
        device.setDeviceSerial("D12345678");
        device.setDeviceName("1号大棚录像机");
        device.setCameraInfoList(Collections.singletonList(camera));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EZRealPlayActivity.class);
        intent.putExtra("com.videogo.EXTRA_CAMERA_INFO", camera);
        intent.putExtra("com.videogo.EXTRA_DEVICE_INFO", device);
        EZRealPlayActivity activity = Robolectric.buildActivity(EZRealPlayActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        assertEquals("1号大棚摄像头", ((TextView) activity.findViewById(R.id.tv_title_bar_left)).getText().toString());
        assertNotNull((SurfaceView) activity.findViewById(R.id.realplay_sv));
        TextView tip = activity.findViewById(R.id.realplay_tip);
        assertEquals(View.VISIBLE, tip.getVisibility());
        String text = tip.getText().toString();
        assertTrue(text, text.startsWith("播放失败："));
        // The stand-in SDK's reason for every live play.
        assertTrue(text, text.contains("摄像头服务不可用"));
    }
}
