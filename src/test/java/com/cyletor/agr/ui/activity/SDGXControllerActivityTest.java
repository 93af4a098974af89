package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.http.ApiConstant;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The two SDGX controller screens opened the way the control tab opens them (extras "sn" and
 * "name"): the device's name as title, then its state from the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SDGXControllerActivityTest {

    private static final String SN = "SDGX20230009";
    private StandInReplies server;

    @Before
    public void setUp() throws Exception {
        server = new StandInReplies()
                .reply("/" + ApiConstant.ACTION_GET_SDJS_WATERFERTILIZER + SN,
                        "{\"success\":true,\"code\":200,\"message\":\"ok\",\"data\":{\"snNumber\":\"" + SN + "\","
                                + "\"manualMode\":1,\"waterPump\":1,\"fertilizerPump\":0,\"oneFatFlow\":12,"
                                + "\"waterValveSwitches\":[{\"switchIndex\":1,\"switchName\":\"1号阀\",\"status\":1},"
                                + "{\"switchIndex\":2,\"status\":0}]}}");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private Intent intent(Class<?> screen, String name) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("sn", SN);
        intent.putExtra("name", name);
        return intent;
    }

    private static void awaitState(final SDGXFertigationControllerActivity activity) throws Exception {
        final RecyclerView switches = activity.findViewById(R.id.btn_list);
        assertTrue("state not shown", StandInReplies.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return switches.getAdapter() != null && switches.getAdapter().getItemCount() == 2;
            }
        }));
    }

    @Test
    public void fertigationShowsNameStateAndPumps() throws Exception {
        SDGXFertigationControllerActivity activity = Robolectric.buildActivity(SDGXFertigationControllerActivity.class,
                intent(SDGXFertigationControllerActivity.class, "1号水肥机")).setup().get();

        assertEquals("1号水肥机", ((TextView) activity.findViewById(R.id.tv_title_bar_left)).getText().toString());
        awaitState(activity);
        assertEquals("手动模式", ((TextView) activity.findViewById(R.id.tv_status)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.pump_layout).getVisibility());
        assertEquals(6, ((RecyclerView) activity.findViewById(R.id.sensor_data)).getAdapter().getItemCount());
    }

    @Test
    public void generalShowsNameAndSwitchesWithoutPumps() throws Exception {
        SDGXGeneralControllerActivity activity = Robolectric.buildActivity(SDGXGeneralControllerActivity.class,
                intent(SDGXGeneralControllerActivity.class, "温室继电器")).setup().get();

        assertEquals("温室继电器", ((TextView) activity.findViewById(R.id.tv_title_bar_left)).getText().toString());
        awaitState(activity);
        assertEquals(View.GONE, activity.findViewById(R.id.pump_layout).getVisibility());
    }
}
