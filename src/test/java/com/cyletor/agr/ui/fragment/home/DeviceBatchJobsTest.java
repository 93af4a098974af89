/*
 * Tests batch control from the Device tab: ticking a plot's devices, sending a vent position or
 * switching a relay's channels off, and the progress dialogs that count devices as they report
 * back. Each sending test builds ReceptionNettyService itself and polls until the test server
 * counts a socket before sending. It then checks the request, the dialog counts, the device data
 * in server state and the 看进度 page. One test builds the screen through an ActivityController so it
 * can be recreated. One checks that an empty selection sends nothing.
 */
package com.cyletor.agr.ui.fragment.home;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.service.ReceptionNettyService;
import com.cyletor.agr.ui.activity.BatchControlActivity;
import com.cyletor.agr.view.mySeekBar.MyCustomBubbleSeekBar;
import com.cyletor.agr.view.mytablayout.TabLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the Device tab: 批量控制, tick the devices of a plot, send a vent position, and follow
 * each device's progress as the devices report back over the push websocket.
 */
public class DeviceBatchJobsTest extends StandInTest {

    /** Signs in, picks the first company, opens the Device tab and taps 批量控制. */
    private static BatchControlActivity batch() throws Exception {
        // Signs in, picks the first company and shows the Device tab.
        Activity main = signInToMain();
        main.findViewById(R.id.navigation_planting).performClick();
        idle(1000);
        main.findViewById(R.id.layout_home_device_batch_control).performClick();
        // Opening 批量控制 starts BatchControlActivity, which is then cast to its type.
        BatchControlActivity batch = (BatchControlActivity) openStarted(3000);
        idle(1500);
        return batch;
    }

    @Test
    public void sendsAVentPositionAndShowsEachDevicesProgress() throws Exception {
        BatchControlActivity batch = batch();
        // The push service MainActivity starts: its websocket to the platform.
        ServiceController<ReceptionNettyService> push = Robolectric.buildService(ReceptionNettyService.class).create();
        // Polls up to 50 times at 100 ms; exactly one socket is then expected, the one this
        // service opened.
        for (int i = 0; i < 50 && server.sockets() == 0; i++) {
            idle(100);
        }
        assertEquals(1, server.sockets());

        // 放风机 is the first tab: tick 一号温室, which ticks its two fans, and send them to 60.
        RecyclerView plots = batch.findViewById(R.id.batch_land_control_recycler);
        // Position 0 is 一号温室, already laid out at the top, so no scroll is needed before ticking
        // it.
        plots.getLayoutManager().findViewByPosition(0).findViewById(R.id.rb_batch_control_selected).performClick();
        idle(100);
        batch.findViewById(R.id.tv_batch_control_tuyere).performClick();
        idle(100);
        ((MyCustomBubbleSeekBar) batch.findViewById(R.id.seek_bar_current)).setProgress(60);
        batch.findViewById(R.id.commitButton).performClick();
        idle(1000);
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        Req sent = server.requests().get(server.requests().size() - 1);
        assertEquals("/basic/blowerControl/controlBatch", sent.path);
        // lng reads pos as a long, so the int literal 60 is widened to compare.
        assertEquals(60, sent.lng("pos"));

        // The progress dialog: two devices, each finishing as its report arrives.
        DialogFragment progress = (DialogFragment) batch.getSupportFragmentManager().findFragmentByTag("myDialogV2Fragment");
        View dialog = progress.getDialog().getWindow().getDecorView();
        assertEquals("风口：\n60\n%\n", texts((View) dialog.findViewById(R.id.tv_percentage).getParent()));
        assertEquals("设备总数：\n2\n台\n", texts((View) dialog.findViewById(R.id.tv_max_number).getParent()));
        // Polls until the finished count reads 2, at most about five seconds, since the counts
        // change only as reports arrive.
        for (int i = 0; i < 50 && !"2".contentEquals(((TextView) dialog.findViewById(R.id.tv_finish_number)).getText()); i++) {
            idle(100);
        }
        assertEquals("完成：\n2\n台\n", texts((View) dialog.findViewById(R.id.tv_finish_number).getParent()));
        assertEquals("进行中：\n0\n台\n", texts((View) dialog.findViewById(R.id.tv_proceed_number).getParent()));

        // Closing it reloads the fans, now at 60.
        dialog.findViewById(R.id.bt_close).performClick();
        idle(1500);
        // After the reload, the fan row shows 60cm, and the device FF96000001 stores ppos 60.
        assertNotNull(findText(plots, "当前:60cm"));
        assertEquals(60, ((Number) ((Map<?, ?>) ((Map<?, ?>) server.state().first("devices", "snNumber", "FF96000001")
                .get("deviceData")).get("data")).get("ppos")).intValue());
        // 看进度 reads the batch back from the platform: both fans answered, so both are done
        batch.findViewById(R.id.tv_batch_control_progress).performClick();
        Activity progressPage = openStarted(3000);
        idle(1500);
        // On the progress page the count's label and unit sit two levels above it, and its label
        // has no colon.
        assertEquals("完成\n2\n台\n", texts((View) progressPage.findViewById(R.id.tv_finish_number).getParent().getParent()));
        push.destroy();
    }

    @Test
    public void ventProgressStaysWhenTheScreenTurns() throws Exception {
        Activity main = signInToMain();
        main.findViewById(R.id.navigation_planting).performClick();
        idle(1000);
        main.findViewById(R.id.layout_home_device_batch_control).performClick();
        idle(500);
        // Built through an ActivityController instead of openStarted so the same screen can be
        // recreated below.
        ActivityController<BatchControlActivity> screen = Robolectric.buildActivity(BatchControlActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        idle(1500);
        BatchControlActivity batch = screen.get();
        RecyclerView plots = batch.findViewById(R.id.batch_land_control_recycler);
        plots.getLayoutManager().findViewByPosition(0).findViewById(R.id.rb_batch_control_selected).performClick();
        idle(100);
        batch.findViewById(R.id.tv_batch_control_tuyere).performClick();
        idle(100);
        ((MyCustomBubbleSeekBar) batch.findViewById(R.id.seek_bar_current)).setProgress(60);
        batch.findViewById(R.id.commitButton).performClick();
        idle(1000);

        // Turning the phone builds the screen and its progress dialog again: still 60 %.
        batch = screen.recreate().get();
        idle(1000);
        DialogFragment progress = (DialogFragment) batch.getSupportFragmentManager().findFragmentByTag("myDialogV2Fragment");
        View dialog = progress.getDialog().getWindow().getDecorView();
        assertEquals("风口：\n60\n%\n", texts((View) dialog.findViewById(R.id.tv_percentage).getParent()));
    }

    @Test
    public void multiRelayBatchEndsWithEachDevicesAnswer() throws Exception {
        BatchControlActivity batch = batch();
        ServiceController<ReceptionNettyService> push = Robolectric.buildService(ReceptionNettyService.class).create();
        for (int i = 0; i < 50 && server.sockets() == 0; i++) {
            idle(100);
        }
        // 多路控制: tick 一号温室, which ticks its relay, and switch all its channels off.
        ((TabLayout) batch.findViewById(R.id.tab_batch_control_layout)).getTabAt(2).select();
        idle(1500);
        RecyclerView plots = batch.findViewById(R.id.batch_land_control_recycler);
        plots.getLayoutManager().findViewByPosition(0).findViewById(R.id.rb_batch_control_selected).performClick();
        idle(100);
        batch.findViewById(R.id.tv_batch_control_close).performClick();
        // Closing all channels asks for confirmation first.
        findText(dialogView(), "确定").performClick();
        idle(1000);

        DialogFragment progress = (DialogFragment) batch.getSupportFragmentManager().findFragmentByTag("myDialogFragment");
        View dialog = progress.getDialog().getWindow().getDecorView();
        // Polls until the dialog shows (1/1), one of one device answered, for at most about five
        // seconds.
        for (int i = 0; i < 50 && findText(dialog, "(1/1)") == null; i++) {
            idle(100);
        }
        assertNotNull(findText(dialog, "1 成功  0 失败"));
        Map<?, ?> relay = (Map<?, ?>) ((Map<?, ?>) server.state().first("devices", "snNumber", "BG99000001").get("deviceData")).get("data");
        // The relay's fourth channel, index 3, is stored with sst 0 after the close.
        assertEquals(0, ((Number) ((Map<?, ?>) ((List<?>) relay.get("clst")).get(3)).get("sst")).intValue());
        // 看进度 reads that batch back: its command and the relay's answer
        dialog.findViewById(R.id.bt_close).performClick();
        idle(1000);
        batch.findViewById(R.id.tv_batch_control_progress).performClick();
        Activity progressPage = openStarted(3000);
        idle(1500);
        // The page describes the command as closing channels 1 to 4, joined by commas.
        assertEquals("关闭第1路,关闭第2路,关闭第3路,关闭第4路", text(progressPage, R.id.tv_percentage));
        assertEquals("完成\n1\n台\n", texts((View) progressPage.findViewById(R.id.tv_finish_number).getParent().getParent()));
        push.destroy();
    }

    @Test
    public void sendingWithNothingTickedIsRefused() throws Exception {
        BatchControlActivity batch = batch();
        // Only requests after this size are inspected, so earlier loads cannot match controlBatch.
        int sent = server.requests().size();
        batch.findViewById(R.id.tv_batch_control_tuyere).performClick();
        idle(100);
        batch.findViewById(R.id.commitButton).performClick();
        idle(500);

        // With nothing ticked, commit gives 暂无设备, and none of the later requests may go to
        // controlBatch.
        assertEquals("暂无设备", ShadowToast.getTextOfLatestToast());
        for (Req r : server.requests().subList(sent, server.requests().size())) {
            assertTrue(r.path, !r.path.contains("controlBatch"));
        }
    }
}
