package com.cyletor.agr.ui.activity;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.cyletor.agr.R;
import com.cyletor.agr.model.NewsDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.Serializable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A news article opened the way the news list opens it (Serializable extra "content"): its title
 * in the title bar and in the page, with its picture.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsContentActivityTest {

    @Test
    public void showsTheArticleItWasGiven() {
        NewsDataModel.FuncdataBean.ListBean item = new NewsDataModel.FuncdataBean.ListBean();
        item.setTitle("春季番茄育苗要点");
        item.setSmallpic("d/file/news/1.jpg");

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsContentActivity.class);
        intent.putExtra("content", (Serializable) item);
        NewsContentActivity activity = Robolectric.buildActivity(NewsContentActivity.class, intent).setup().get();

        assertEquals("春季番茄育苗要点", ((TextView) activity.findViewById(R.id.tv_title_bar_center)).getText().toString());
        WebView webView = activity.findViewById(R.id.webview);
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertNotNull(page);
        assertTrue(page.data, page.data.contains("春季番茄育苗要点"));
        assertTrue(page.data, page.data.contains("d/file/news/1.jpg"));
    }
}
