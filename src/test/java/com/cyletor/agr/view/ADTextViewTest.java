package com.cyletor.agr.view;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.cyletor.agr.model.ADEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ADTextViewTest {

    @Test
    public void tapHandsTheShownEntrysLink() {
        ThemedActivity activity = Robolectric.buildActivity(ThemedActivity.class).setup().get();
        PriceTextView ticker = new PriceTextView(activity, null);
        List<ADEntry> entries = new ArrayList<>();
        entries.add(new ADEntry("番茄 最高 3.5", "", "https://news.example/1"));
        entries.add(new ADEntry("黄瓜 最高 2.0", "", "https://news.example/2"));
        ticker.setTexts(entries);
        final List<String> links = new ArrayList<>();
        ticker.setOnItemClickListener(new ADTextView.OnItemClickListener() {
            @Override
            public void onClick(String url) {
                links.add(url);
            }
        });
        long now = SystemClock.uptimeMillis();
        ticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ticker.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertEquals("https://news.example/1", links.get(0));
    }
}
