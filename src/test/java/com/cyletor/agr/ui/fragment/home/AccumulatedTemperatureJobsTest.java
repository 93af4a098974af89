/*
 * Checks the accumulated temperature screen reached from the Device tab, and its query screen.
 * temperature() signs in and opens the screen, and query() opens the query screen from the intent
 * the date range tap launched for a result. Because the query screen is opened directly, the test
 * hands its result back to the temperature screen with receiveResult. The first test follows one
 * query from request to totals, list and chart. The second checks that an empty base temperature
 * is refused and the query screen stays open.
 */
package com.cyletor.agr.ui.fragment.home;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.ui.activity.AccumulatedTemperatureActivity;
import com.cyletor.agr.ui.activity.AccumulatedTemperatureQueryActivity;
import com.github.mikephil.charting.charts.CombinedChart;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Device tab's 设备积温: the first plot's accumulated temperature, then another
 * base temperature and date range chosen on the query screen.
 */
public class AccumulatedTemperatureJobsTest extends StandInTest {

    /** Signs in, picks the first company, opens the Device tab and taps 设备积温. */
    private static AccumulatedTemperatureActivity temperature() throws Exception {
        Activity main = signInToMain();
        main.findViewById(R.id.navigation_planting).performClick();
        idle(1500);
        main.findViewById(R.id.layout_home_device_accumulated_temperature).performClick();
        // The started screen is cast to its type, so opening any other screen fails here with a
        // ClassCastException.
        AccumulatedTemperatureActivity at = (AccumulatedTemperatureActivity) openStarted(3000);
        idle(1000);
        return at;
    }

    /** The query screen, opened from the date range as the user taps it. */
    private static AccumulatedTemperatureQueryActivity query(AccumulatedTemperatureActivity at) throws Exception {
        at.findViewById(R.id.tv_time).performClick();
        // The date range is launched for a result, so its intent comes from the for-result queue
        // rather than the plain started-activity queue.
        Intent asked = shadowOf(at).getNextStartedActivityForResult().intent;
        return open(AccumulatedTemperatureQueryActivity.class, asked);
    }

    /** Sets the year, month and day pickers of the date dialog showing now and confirms it. */
    private static void pickDate(Calendar day) {
        // Calendar months count from 0 and the picker counts from 1, so January, 0, is picked as
        // 1.
        pick(day.get(Calendar.YEAR), day.get(Calendar.MONTH) + 1, day.get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void computesTheCurveForAChosenBaseAndDates() throws Exception {
        AccumulatedTemperatureActivity at = temperature();
        assertEquals("番茄", ((TextView) at.findViewById(R.id.tv_crop)).getText().toString());

        // The last ten days above 12 ℃.
        AccumulatedTemperatureQueryActivity query = query(at);
        assertEquals("一号温室", ((TextView) query.findViewById(R.id.tv_plot)).getText().toString());
        ((EditText) query.findViewById(R.id.tv_temperature)).setText("12");
        Calendar from = Calendar.getInstance();
        // Nine days back plus today spans ten days inclusive, which is why ten list rows and ten
        // chart entries are expected below.
        from.add(Calendar.DAY_OF_MONTH, -9);
        query.findViewById(R.id.tv_start_time).performClick();
        pickDate(from);
        query.findViewById(R.id.tv_end_time).performClick();
        pickDate(Calendar.getInstance());
        query.findViewById(R.id.bt_submit).performClick();
        // Passes the result code and intent the query screen set on submit back to the temperature
        // screen, as the system would on return.
        shadowOf(at).receiveResult(query.getIntent(), shadowOf(query).getResultCode(), shadowOf(query).getResultIntent());
        idle(1500);

        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        // The submission's request is the most recent one the server received.
        Req sent = server.requests().get(server.requests().size() - 1);
        assertEquals("/plot/accumulatedtemperature", sent.path);
        assertEquals("12", sent.str("initGrowAt"));
        // The start date is sent to the day with midnight appended, for example 2024-03-01 becomes
        // "2024-03-01 00:00:00".
        assertEquals(day.format(from.getTime()) + " 00:00:00", sent.str("startTime"));
        // texts() joins the parent's child texts, each followed by a newline, so the pattern is
        // label, a number with one decimal, then the unit.
        assertTrue(texts((View) at.findViewById(R.id.tv_eat).getParent()).matches("有效积温：\n\\d+\\.\\d\n℃·d\n"));
        assertTrue(texts((View) at.findViewById(R.id.tv_aat).getParent()).matches("活动积温：\n\\d+\\.\\d\n℃·d\n"));
        // For the same ten days, the active total must come out above the effective total.
        assertTrue(Double.parseDouble(text(at, R.id.tv_aat)) > Double.parseDouble(text(at, R.id.tv_eat)));
        RecyclerView averages = at.findViewById(R.id.rlv_recycler);
        assertEquals(10, averages.getAdapter().getItemCount());
        assertEquals(10, ((CombinedChart) at.findViewById(R.id.line_chart1)).getData().getDataSets().get(0).getEntryCount());
    }

    @Test
    public void theBaseTemperatureIsNeeded() throws Exception {
        AccumulatedTemperatureQueryActivity query = query(temperature());
        ((EditText) query.findViewById(R.id.tv_temperature)).setText("");
        query.findViewById(R.id.bt_submit).performClick();
        idle(300);

        assertEquals("请输入温度", ShadowToast.getTextOfLatestToast());
        // Still not finishing shows the refusal kept the query screen open.
        assertFalse(query.isFinishing());
    }
}
