/*
 * Signs in, opens the device settings screen with the extras a device list would pass, follows the
 * hanging row to the unit-name screen, renames the first unit, and checks both the toast and the
 * aliases the server then stores.
 */
package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;

/**
 * The hanging rig's device screen, opened the way the intelligent-control list
 * opens it (with the device's control type), leads to the names of the units it drives.
 */
public class DeviceHangingAliasJobsTest extends StandInTest {

    @Test
    public void renamesAHangingUnit() throws Exception {
        signInToMain();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class);
        intent.putExtra("type", 14);
        intent.putExtra("sn", "DG10100001");
        intent.putExtra("id", 16);
        intent.putExtra("name", "吊挂控制器");
        intent.putExtra("landId", 1);
        intent.putExtra("devType", 101);
        intent.putExtra("landName", "一号温室");
        DeviceSettingActivity setting = open(DeviceSettingActivity.class, intent);
        // The hanging row must be visible before it is clicked, because performClick would still
        // fire on a hidden view and mask a wrong setup.
        assertEquals(View.VISIBLE, setting.findViewById(R.id.linear_hanging).getVisibility());

        setting.findViewById(R.id.linear_hanging).performClick();
        HangingNameSettingActivity names = (HangingNameSettingActivity) openStarted(3000);
        RecyclerView list = names.findViewById(R.id.recycler_batch);
        // The row is found by its current alias, and the server check below expects it to be the
        // first unit.
        EditText alias = (EditText) findText(list, "1号补光灯");
        alias.setText("东侧补光灯");
        names.findViewById(R.id.tv_title_bar_right).performClick();
        // Saving needs the dialog's confirm button; the idle gives the save request and its toast
        // time to finish.
        findText(dialogView(), "确定").performClick();
        idle(1500);

        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        List<?> units = (List<?>) server.state().first("devices", "snNumber", "DG10100001").get("hanging");
        assertEquals("东侧补光灯", ((Map<?, ?>) units.get(0)).get("alias"));
        // The second unit must keep its alias, so a save that renamed every row fails here.
        assertEquals("1号LED大屏", ((Map<?, ?>) units.get(1)).get("alias"));
    }
}
