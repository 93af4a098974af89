package com.cyletor.agr.ui.activity;

import android.content.Intent;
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
 * Settings > about, opened with extra "type" = 2 as Settings does: the app's name and version,
 * and the introduction the server keeps under content type 2.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {

    private StandInReplies server;

    @Before
    public void setUp() throws Exception {
        server = new StandInReplies()
                .reply("/" + ApiConstant.ACTION_GET_OPEN_CONTENTBYTYPE + "2",
                        "{\"success\":true,\"code\":200,\"message\":\"ok\",\"data\":{\"content\":\"<p>智慧农业服务平台</p>\"}}");
        server.start();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void showsNameVersionAndTheIntroduction() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class);
        intent.putExtra("type", 2);
        final AboutUsActivity activity = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();

        assertEquals("关于我们", ((TextView) activity.findViewById(R.id.tv_title_bar_left)).getText().toString());
        assertEquals(activity.getString(R.string.app_name), ((TextView) activity.findViewById(R.id.tv_app_name)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_version)).getText().toString().startsWith("V "));

        final TextView txt = activity.findViewById(R.id.txt);
        assertTrue("introduction not shown", StandInReplies.idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return txt.getText().toString().contains("智慧农业服务平台");
            }
        }));
    }
}
