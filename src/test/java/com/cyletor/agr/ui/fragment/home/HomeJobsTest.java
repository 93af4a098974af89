/*
 * Robolectric tests that drive each job reached from the Home tab of a signed-in MainActivity and
 * check what the screens show and what reaches the server. Every test starts from home(), taps its
 * way through the screens by finding views by text or id, calls idle so loads and layouts finish,
 * and takes each new screen from openStarted. The assertions read shown text, adapter data,
 * requests the server recorded, or rows saved in server.state(). Tests that add or edit rows undo
 * them in finally blocks, so later tests see the seeded state again. The private helpers after the
 * tests cover the navigation and view lookups the tests share.
 */
package com.cyletor.agr.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.StandInTest;
import com.cyletor.agr.model.CollegeTopicBean;
import com.cyletor.agr.view.ImgViewpagerDialog;
import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.data.CombinedData;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import standin.Req;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab's jobs, each run from MainActivity's Home tab after signing
 * in with the seeded account and picking its company, through the screens the job names, against
 * the stand-in server.
 */
public class HomeJobsTest extends StandInTest {

    // ---- the home dashboard ----

    @Test
    public void homeShowsBannersGridNewsPricesRecommendedPlotsAndPlanAlerts() throws Exception {
        // a running plan of the company that ends in three days
        Map<String, Object> plan = server.state().add("plans", new HashMap<String, Object>());
        // The plan's fields are put on the map that add returned; plotId 3 is the plot the farm
        // list later opens, and planStatus 1 marks the plan as running.
        plan.put("companyId", 1);
        plan.put("plotId", 3);
        plan.put("planName", "合作社示范棚番茄");
        plan.put("planStatus", 1);
        plan.put("plantEndTime", LocalDate.now().plusDays(3).toString());
        // From here on the plan exists, so the finally block can remove it by the id add gave it,
        // even when an assertion fails.
        try {
            View home = home();
            String shown = texts(home);
            // Each label must appear somewhere in the Home tab's text: the grid tiles, a news
            // title and the recommended demonstration plot.
            for (String cell : new String[]{"附近", "病虫害模型", "财务记账", "服务商", "春季设施蔬菜管理要点",
                    "绿野示范田"}) {
                assertTrue(shown, shown.contains(cell));
            }
            // The price ticker paints its text on a canvas instead of holding it in a TextView, so
            // drawn() captures what it draws; startsWith allows further drawn text after the first
            // price line.
            assertTrue(drawn(home.findViewById(R.id.priceLayout)).startsWith("番茄 最高 3.6 最低 2.8 平均 3.2元/斤"));
            // The plan-ending alert is the open dialog; newlines are removed so its title, message
            // and button join into one string to compare.
            assertEquals("温馨提示合作社示范棚;共1个地块作物种植即将结束请及时添加新的种植计划！知道了",
                    texts(dialogView()).replace("\n", ""));

            // Rows off screen have no views yet, so the list scrolls to position 2 and idles
            // before findText can see the plan's plot.
            RecyclerView farms = home.findViewById(R.id.rv_farm);
            farms.scrollToPosition(2);
            idle(300);
            assertNotNull(findText(farms, "合作社示范棚"));
            // a finger on the plot's name opens the plot
            tap(findText(farms, "合作社示范棚"));
            // The plot screen is started with the plot's id as the "id" extra; 3 is the plotId set
            // on the plan above.
            assertEquals(3, openStarted(3000).getIntent().getIntExtra("id", 0));
            // The news list is scrolled the same way so the fourth item has a view to find.
            RecyclerView news = home.findViewById(R.id.recycler_news);
            news.scrollToPosition(3);
            idle(300);
            assertNotNull(findText(news, "冬季大棚保温的五个办法"));
        } finally {
            // Removes the plan by the id add gave it, which leaves the seeded plans as they were.
            server.state().remove("plans", plan.get("id"));
        }
    }

    // ---- read a banner / news article and share it ----

    @Test
    public void newsOpensItsTopicWithVideoAndABannerItsWebPageToShare() throws Exception {
        // A news item opens its topic with its text and video area; a banner opens a web page
        // whose share control raises a toast.
        View home = home();
        RecyclerView news = home.findViewById(R.id.recycler_news);
        news.scrollToPosition(1);
        idle(300);
        // row() climbs from the title to the list row, and the click goes to the row's
        // item_layout, which holds the click listener.
        row(news, "番茄晚疫病的识别与防治").findViewById(R.id.item_layout).performClick();
        Activity topic = openStarted(3000);
        assertEquals("番茄晚疫病的识别与防治", text(topic, R.id.tv_title_bar_left));
        assertEquals("晚疫病多在低温高湿条件下发生，应加强通风降湿，发病初期及时用药。",
                text(topic, R.id.txt).trim());
        // This topic carries a video, so its video area must be visible.
        assertEquals(View.VISIBLE, topic.findViewById(R.id.videoLayout).getVisibility());

        news.scrollToPosition(0);
        idle(300);
        // click() climbs from the banner's title to the nearest clickable ancestor, the way a
        // finger on the text would.
        click(findText(home, "水肥一体化技术推广"));
        Activity page = openStarted(3000);
        assertEquals("水肥一体化技术推广", text(page, R.id.tv_title_bar_left));
        // The web view may be nested inside webLayout, so webView() searches its children
        // depth-first.
        WebView web = webView(page.findViewById(R.id.webLayout));
        assertEquals("http://news.agr.example/article/2", shadowOf(web).getLastLoadedUrl());
        page.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        // With no share app installed in the test environment, the share control answers with this
        // toast.
        assertEquals("微信未安装", ShadowToast.getTextOfLatestToast());
    }

    // ---- market prices ----

    @Test
    public void tickerOpensMarketPricesFilteredByMarketAndDay() throws Exception {
        // Tapping the ticker opens the market price list, where a market name search keeps only
        // that market's rows.
        View home = home();
        tap(home.findViewById(R.id.priceLayout));
        Activity market = openStarted(3000);
        ((EditText) market.findViewById(R.id.market_name)).setText("青州");
        market.findViewById(R.id.search).performClick();
        idle(1500);
        String shown = texts(market.findViewById(R.id.recycler_list));
        // Each row's texts are joined by newlines: product, market, lowest/highest price, then the
        // average.
        assertTrue(shown, shown.contains("茄子\n青州蔬菜批发市场\n2.0/2.8\n2.4"));
        // 辣椒 and 番茄 rows belong to other markets, so their absence shows the filter held.
        assertFalse(shown, shown.contains("辣椒"));
        assertFalse(shown, shown.contains("番茄"));
    }

    /**
     * A search with no results must clear the list rather than leave the previous search's rows in
     * place.
     */
    @Test
    public void aMarketSearchWithNoPricesLeavesNoEarlierRows() throws Exception {
        View home = home();
        tap(home.findViewById(R.id.priceLayout));
        Activity market = openStarted(3000);
        ((EditText) market.findViewById(R.id.market_name)).setText("青州");
        market.findViewById(R.id.search).performClick();
        idle(1500);
        // The first search must show rows, or the emptiness checked below would prove nothing.
        assertTrue(texts(market.findViewById(R.id.recycler_list)).contains("茄子"));
        // no market of that name: the rows of the search before go
        ((EditText) market.findViewById(R.id.market_name)).setText("无此市场");
        market.findViewById(R.id.search).performClick();
        idle(1500);
        // The adapter's data is checked rather than the views, because an empty list has no row
        // views to inspect.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) market.findViewById(R.id.recycler_list)).getAdapter()).getData().size());
    }

    // ---- the agricultural college ----

    @Test
    public void collegeShowsLecturesAndExpertsByCropAndOpensAnExpert() throws Exception {
        // The college has lecture, expert and question tabs; the lecture search, the crop chips on
        // experts and the ask form each filter by crop.
        View home = home();
        tap(findText(home, "农业学院"));
        Activity college = openStarted(3000);
        View lectures = college.findViewById(R.id.recycler_video);
        assertNotNull(findText(lectures, "设施番茄水肥管理"));
        EditText search = lectures.findViewById(R.id.search);
        search.setText("黄瓜");
        // The search runs from the keyboard's search action, not from a button, so onEditorAction
        // is called directly.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        assertNotNull(findText(lectures, "黄瓜霜霉病绿色防控"));
        assertNull(findText(lectures, "设施番茄水肥管理"));

        // The second tab shows experts; page() returns the view of the fragment the pager
        // currently shows.
        college.findViewById(R.id.college2).performClick();
        idle(1500);
        View experts = page(college);
        // the crop chips stand apart: each word is inset in its chip
        assertTrue(findText(experts.findViewById(R.id.recycler_crop), "辣椒").getLeft() > 0);
        click(findText(experts.findViewById(R.id.recycler_crop), "辣椒"));
        idle(1500);
        RecyclerView list = experts.findViewById(R.id.recycler_export);
        // Filtering by 辣椒 must drop 刘教授; the message prints the list's text if he is still there.
        assertNull(texts(list), findText(list, "刘教授"));
        tap(list, findText(list, "陈研究员"));
        Activity expert = openStarted(3000);
        assertNotNull(findText(expert.getWindow().getDecorView(), "陈研究员"));
        // his page lists the questions asked of him only: the one asked of 刘教授 is not among them
        idle(1500);
        // Zero rows means no question addressed to another expert leaks into this one's list.
        assertEquals(0, ((BaseQuickAdapter<?, ?>) ((RecyclerView) expert.findViewById(R.id.recycler_qa)).getAdapter()).getData().size());
        // a question to him about 辣椒: the crop picker gives 辣椒 with its variety
        expert.findViewById(R.id.information).performClick();
        Activity ask = openStarted(3000);
        // The crop picker is a separate screen started for a result; its choice comes back to the
        // ask form.
        ask.findViewById(R.id.tv_crop).performClick();
        Activity crops = openStarted(3000);
        click(findText(crops.findViewById(R.id.rl_crops), "辣椒"));
        idle(1500);
        tap(findText(crops.getWindow().getDecorView(), "确定"));
        // Robolectric does not hand a finished activity's result back on its own, so the picker's
        // result code and intent are delivered to the ask form here.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, shadowOf(crops).getResultCode(),
                shadowOf(crops).getResultIntent());
        // The picker's answer is shown as crop, variety and season joined by hyphens.
        assertEquals("辣椒-螺丝椒-越冬茬", text(ask, R.id.tv_crop));

        // 问答交流: the post with 刘教授's comment opens and shows it, below the post
        college.findViewById(R.id.college3).performClick();
        // The third tab lists community questions; tapping one opens its detail with the expert
        // replies.
        idle(1500);
        RecyclerView posts = page(college).findViewById(R.id.recycler_qa);
        tap(posts, findText(posts, "番茄叶片发黄卷曲是什么原因？"));
        Activity answer = openStarted(3000);
        // The reply count in the header counts the single seeded expert reply.
        assertEquals("专家回复(1)", text(answer, R.id.experts_reply_num));
        RecyclerView comments = answer.findViewById(R.id.recycler);
        // The post takes the first row, so the comment is at position 1 and must be scrolled into
        // view.
        comments.scrollToPosition(1);
        idle(300);
        // getCompoundDrawables returns left, top, right and bottom; index 2 is the badge drawn
        // right of the name.
        assertNotNull(findText(comments, "可能是缺镁或病毒病，建议先叶面喷施硫酸镁，观察新叶情况。"));
        // he answers as an expert: his name carries the badge
        assertNotNull(((android.widget.TextView) findText(comments, "刘教授")).getCompoundDrawables()[2]);
    }

    /**
     * Paging a filtered lecture list must keep the crop filter, so the second page holds only 黄瓜
     * lectures.
     */
    @Test
    public void collegeLectureSearchKeepsItsFilterOnTheNextPage() throws Exception {
        // Ids of the added lectures are kept so the finally block can remove every one of them.
        List<Object> added = new ArrayList<>();
        for (String crop : new String[]{"番茄", "黄瓜"}) {
            for (int i = 1; i <= 10; i++) {
                // Each new lecture copies seeded lecture 2 and drops its id, so add gives the copy
                // an id of its own.
                Map<String, Object> lecture = new HashMap<>(server.state().get("lectures", 2));
                // Ten 番茄 lectures are added as well; a second page loaded without the filter would
                // bring them in and fail the check below.
                lecture.remove("id");
                lecture.put("title", crop + "课" + i);
                lecture.put("cropName", crop);
                added.add(server.state().add("lectures", lecture).get("id"));
            }
        }
        try {
            View home = home();
            tap(findText(home, "农业学院"));
            Activity college = openStarted(3000);
            RecyclerView lectures = college.findViewById(R.id.recycler_video);
            EditText search = lectures.findViewById(R.id.search);
            search.setText("黄瓜");
            search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
            idle(1500);
            // eleven lectures on 黄瓜: a full page of ten, and scrolling to its end asks for the next
            lectures.scrollToPosition(lectures.getAdapter().getItemCount() - 1);
            idle(1500);
            List<?> shown = ((BaseQuickAdapter<?, ?>) lectures.getAdapter()).getData();
            // Ten on the first page plus one on the second make eleven; more would mean a page was
            // loaded twice or without the filter.
            assertEquals(11, shown.size());
            for (Object lecture : shown) {
                assertTrue(((CollegeTopicBean) lecture).getTitle(), ((CollegeTopicBean) lecture).getTitle().startsWith("黄瓜"));
            }
        } finally {
            for (Object id : added) {
                server.state().remove("lectures", id);
            }
        }
    }

    /**
     * With the microphone permission granted, the voice control opens the recording dialog
     * fragment under its tag.
     */
    @Test
    public void askingAnExpertRecordsAVoiceNote() throws Exception {
        // Without this grant the app would ask for the permission instead of opening the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        FragmentActivity ask = (FragmentActivity) askAnExpert();
        ask.findViewById(R.id.add_user_voice).performClick();
        idle(300);
        assertNotNull(ask.getSupportFragmentManager().findFragmentByTag("RecordAudioDialogFragment"));
    }

    /**
     * Picking a second item must append to the photo list, keeping the first item and the trailing
     * add cell.
     */
    @Test
    public void askingAnExpertKeepsThePickedPhotoWhenAVideoIsShot() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity ask = askAnExpert();
        idle(300);
        RecyclerView photos = ask.findViewById(R.id.recycler_photo);
        // a photo from the gallery, then a video shot with the camera
        File photo = new File(ask.getCacheDir(), "leaf.jpg");
        File video = new File(ask.getCacheDir(), "leaf.mp4");
        // Each byte array is written to its own file, creating it in the activity's cache
        // directory.
        Files.write(photo.toPath(), new byte[]{1});
        Files.write(video.toPath(), new byte[]{1});
        // The first cell is the add cell; its image opens a popup with camera and album choices.
        photos.getChildAt(0).findViewById(R.id.img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_camera).performClick();
        // The camera intent's result is delivered by hand, carrying the photo file's uri.
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(300);
        // After the first pick the add cell has moved to position 1, so it is tapped there.
        photos.getChildAt(1).findViewById(R.id.img).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_alb).performClick();
        shadowOf(ask).receiveResult(shadowOf(ask).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        idle(300);
        List<String> shown = new ArrayList<>();
        for (Object media : ((BaseQuickAdapter<?, ?>) photos.getAdapter()).getData()) {
            shown.add(((LocalMedia) media).getCompressPath());
        }
        // The order proves the first item survived: photo, then video, then the add cell, whose
        // path is the literal 加号.
        assertEquals(Arrays.asList(photo.getPath(), video.getPath(), "加号"), shown);
    }

    // ---- the pest and disease encyclopedia ----

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)     // saving decodes the picture into the gallery
    public void encyclopediaFiltersByCropAndTextAndOpensAnEntry() throws Exception {
        // Filtering the encyclopedia by crop tag and by text narrows the list; an entry's pictures
        // open in a viewer that saves to the gallery.
        View home = home();
        tap(findText(home, "百科"));
        Activity ency = openStarted(3000);
        click(findText(ency.findViewById(R.id.tag_crop_name_view), "黄瓜"));
        idle(1500);
        RecyclerView list = ency.findViewById(R.id.encyclopedia_list);
        // The 黄瓜 tag must drop 番茄 entries.
        assertNull(findText(list, "番茄晚疫病"));
        EditText search = ency.findViewById(R.id.et_search);
        search.setText("霜霉");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        // The text search must narrow within the chosen crop, so a 黄瓜 entry without 霜霉 goes.
        assertNull(findText(list, "猝倒病"));
        tap(list, findText(list, "黄瓜霜霉病"));
        Activity detail = openStarted(3000);
        assertEquals("黄瓜霜霉病", text(detail, R.id.tv_title_bar_left));
        assertTrue(text(detail, R.id.methods).contains("化学防治:发病初期喷施72%霜脲·锰锌可湿性粉剂600倍液。"));
        // both pictures show in the strip and load (a bitmap, or one cross-fading in; not the grey placeholder)
        RecyclerView strip = detail.findViewById(R.id.rv_img);
        // The seeded entry has two pictures, and both rows must be laid out.
        assertEquals(2, strip.getChildCount());
        ImageView photo = strip.getChildAt(0).findViewById(R.id.img);
        // A finished load gives a BitmapDrawable, or a TransitionDrawable while it fades in; any
        // other drawable is the placeholder.
        assertTrue(photo.getDrawable() instanceof BitmapDrawable || photo.getDrawable() instanceof TransitionDrawable);
        // a tap opens them in the viewer with their names; 保存 on page 1 of 2 saves page 1's picture
        tap(photo);
        // The viewer dialog must show a non-empty name in time_txt.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ImgViewpagerDialog && !text(dialogView(), R.id.time_txt).isEmpty());
        // The page holding the 1/2 counter is the first of two pages.
        View page1 = (View) findText(dialogView(), "1/2").getParent();
        // The save writes into DCIM, which must exist in the test's external storage.
        new File(Environment.getExternalStorageDirectory(), "DCIM").mkdirs();
        tap(findText(page1, "保存"));
        // A top above zero shows the picture is laid out below the bar with 返回 and 保存.
        assertTrue(page1.findViewById(R.id.img).getTop() > 0);     // the picture stays below 返回/保存
        // The saved file's name is taken from the toast by deleting its fixed words around the
        // name.
        byte[] jpeg = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "DCIM/" + ShadowToast.getTextOfLatestToast().replaceAll("保存图片|到相册", "")).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The shown bitmap's corner pixel stands for the shown picture's colour.
        int shown = ((BitmapDrawable) ((ImageView) page1.findViewById(R.id.img)).getDrawable()).getBitmap().getPixel(0, 0);
        // The saved image's centre is sampled, since it may be scaled or re-encoded.
        int got = saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2);
        // Summed channel differences under 24 allow JPEG loss: shown (200,100,50) against saved
        // (205,98,55) sums to 12 and passes.
        assertTrue(Math.abs(Color.red(shown) - Color.red(got)) + Math.abs(Color.green(shown) - Color.green(got)) + Math.abs(Color.blue(shown) - Color.blue(got)) < 24);
    }

    /**
     * A crop tag chosen after a text search clears the search and lists every entry of that crop.
     */
    @Test
    public void encyclopediaCropTagAfterASearchListsAllTheCropsEntries() throws Exception {
        View home = home();
        tap(findText(home, "百科"));
        Activity ency = openStarted(3000);
        EditText search = ency.findViewById(R.id.et_search);
        search.setText("霜霉");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle(1500);
        // a crop tag empties the search box, and the search no longer applies
        click(findText(ency.findViewById(R.id.tag_crop_name_view), "番茄"));
        idle(1500);
        // The search box must be empty after the tag is picked.
        assertEquals("", search.getText().toString());
        // 番茄晚疫病 does not match 霜霉, so it shows only when the text filter is gone.
        assertNotNull(findText(ency.findViewById(R.id.encyclopedia_list), "番茄晚疫病"));
    }

    // ---- identify a pest or disease from a photo ----

    @Test
    public void scanSendsThePickedPhotoAndShowsTheRecognitionAnswer() throws Exception {
        // The scan screen takes a species and a photo, uploads the photo once and shows the
        // server's recognition text.
        View home = home();
        tap(findText(home, "百科"));
        Activity ency = openStarted(3000);
        ency.findViewById(R.id.scan).performClick();
        Activity scan = openStarted(3000);
        // The title bar's right control opens the species picker dialog.
        scan.findViewById(R.id.tv_title_bar_right).performClick();
        idle(300);
        // The dialog row's item_layout holds the click; the title then shows the picked species.
        row(dialogView(), "苹果").findViewById(R.id.item_layout).performClick();
        idle(300);
        assertEquals("苹果 >>切换", text(scan, R.id.tv_title_bar_right));

        findText(scan.getWindow().getDecorView(), "相册").performClick();
        // The album choice starts a picker for a result; its intent is kept to answer it below.
        Intent picker = shadowOf(scan).getNextStartedActivityForResult().intent;
        File photo = new File(scan.getCacheDir(), "leaf.png");
        // An 8 by 8 PNG gives the upload a real image file to decode.
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The picker's answer carries the file's uri, as a gallery pick does.
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idle(3000);
        // Exactly one upload request shows the photo was sent once.
        assertEquals(1, requests("uploadimages").size());
        assertEquals("无法识别该物种,请选取正常物种", text(scan, R.id.resultTV));
    }

    // ---- pest and disease forecast models ----

    @Test
    public void diseaseModelDrawsRiskCurvesForThePlotCropAndPeriod() throws Exception {
        // Grid tile 1 opens the forecast models; the disease page shows the plot crop's model and
        // redraws its curve for the picked period.
        View home = home();
        grid(home, 1);
        Activity models = openStarted(3000);
        click(findText(models.getWindow().getDecorView(), "病害模型"));
        idle(1500);
        View disease = page(models);
        assertEquals("一号温室/番茄", text(disease, R.id.tv_farm_crop));
        assertEquals("番茄晚疫病", text(disease, R.id.tv_disease));
        assertEquals("10.0~25.0", text(disease, R.id.tv_development_tem));
        Chart chart = disease.findViewById(R.id.line_chart1);
        // The entry count of the default period is kept to compare after the longer period loads.
        int week = chart.getData().getEntryCount();
        disease.findViewById(R.id.tv_time).performClick();
        idle(300);
        // pick() chooses an option in the open picker by its text.
        pick("近30天");
        assertEquals("近30天", text(disease, R.id.tv_time));
        // The request path carries the period's length; one request means the period change loaded
        // once.
        assertEquals(1, requests("plot/diseaseinsectmodel/diseasecurve/1/1/30").size());
        assertTrue(chart.getData().getEntryCount() > week);
    }

    /**
     * Picking a crop without a disease model must leave the period picker shut and its text empty.
     */
    @Test
    public void aCropWithoutDiseaseModelsHasNoPeriodToPick() throws Exception {
        // A copy of seeded plan 2 is made running with the crop 辣椒, for which no disease model is
        // seeded.
        Map<String, Object> plan = new HashMap<>(server.state().get("plans", 2));
        // Dropping the id lets add give the copy its own id.
        plan.remove("id");
        plan.put("cropName", "辣椒");
        plan.put("planStatus", 1);
        // The id is kept for the finally block's removal.
        Object id = server.state().add("plans", plan).get("id");
        try {
            View home = home();
            grid(home, 1);
            Activity models = openStarted(3000);
            click(findText(models.getWindow().getDecorView(), "病害模型"));
            idle(1500);
            View disease = page(models);
            disease.findViewById(R.id.tv_farm_crop).performClick();
            idle(300);
            // The option reads plot/crop, matching how tv_farm_crop shows the pair.
            pick("二号大田/辣椒");
            idle(1000);
            // no model for 辣椒: the period picker stays shut and the period is cleared
            disease.findViewById(R.id.tv_time).performClick();
            idle(300);
            // No dialog opens when there is no period to pick.
            assertNull(dialogView());
            assertEquals("", text(disease, R.id.tv_time));
        } finally {
            server.state().remove("plans", id);
        }
    }

    // ---- nearby farm-supply shops ----

    @Test
    public void nearbyWithoutLocationTellsTheUserToAllowIt() throws Exception {
        // Without a location permission the nearby screen warns by toast and puts no marker on the
        // map.
        View home = home();
        grid(home, 0);
        Activity nearby = openStarted(3000);
        idle(1000);
        // No location permission is granted in this test, which is what brings this toast.
        assertEquals("请设置定位权限和开启定位服务", ShadowToast.getTextOfLatestToast());
        MapView map = nearby.findViewById(R.id.map);
        assertTrue(map.getMap().getMapScreenMarkers().isEmpty());
    }

    /**
     * With a fix and the location permission granted, the map marks the current position and the
     * shops within 5 km of it.
     */
    @Test
    public void nearbyShowsTheShopsWithin5KmOfTheFix() throws Exception {
        // The fix is set before the screen opens so the location request gets it.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(36.8560);
        fix.setLongitude(118.7900);
        // Coarse location is enough for the screen to ask for a fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // simulateLocation makes the fix the location manager reports.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        View home = home();
        grid(home, 0);
        Activity nearby = openStarted(3000);
        idle(1000);
        List<String> shown = new ArrayList<>();
        for (Marker marker : ((MapView) nearby.findViewById(R.id.map)).getMap().getMapScreenMarkers()) {
            shown.add(marker.getTitle());
        }
        // the two farther shops (6.5 km, 33 km) are left out
        assertEquals(new HashSet<>(Arrays.asList("当前位置", "洛城农资店", "绿丰农资店", "金穗农资店")), new HashSet<>(shown));
        // The set comparison ignores order but hides duplicates, so the count of 4 rules out a
        // repeated marker.
        assertEquals(4, shown.size());
    }

    // ---- the demonstration field ----

    @Test
    public void demonstrationFieldShowsItsStandardLogsAndDevices() throws Exception {
        // The demonstration field's tabs show its planting plan, its growth log and its devices
        // grouped by kind.
        View home = home();
        row(home.findViewById(R.id.rv_farm), "绿野示范田").findViewById(R.id.item_layout).performClick();
        Activity demo = openStarted(3000);
        View tabs = demo.findViewById(R.id.community_container_tab_layout);
        click(findText(tabs, "种植方案"));
        idle(1500);
        // The plan tab shows crop, variety and season joined by double hyphens.
        assertTrue(texts(page(demo)).contains("黄瓜--津优35号--早春茬"));
        click(findText(tabs, "生长日志"));
        // The log tab's text is read right after the tab's click, with no wait for a load.
        assertTrue(texts(page(demo)).contains("定植 08-15"));
        click(findText(tabs, "智能设备"));
        idle(1500);
        View devices = page(demo);
        assertNotNull(findText(devices, "示范田监控"));
        RecyclerView kinds = devices.findViewById(R.id.rv_type);
        click(findText(kinds, "环境监控"));
        idle(1500);
        assertNotNull(findText(devices, "示范田气象站"));
        // Later kinds lie beyond the tab strip's view, so it is scrolled before their tab is
        // found.
        kinds.scrollToPosition(2);
        idle(300);
        click(findText(kinds, "环境控制"));
        idle(1500);
        assertNotNull(findText(devices, "示范田放风机"));
        // back on 视频监控, its camera is listed again
        kinds.scrollToPosition(0);
        idle(300);
        click(findText(kinds, "视频监控"));
        idle(1500);
        assertNotNull(findText(devices, "示范田监控"));
    }

    /**
     * Each device kind's list opens the settings screen for the tapped device, shown by its serial
     * number.
     */
    @Test
    public void demonstrationFieldDeviceNamesOpenTheirSettings() throws Exception {
        // A lamp on plot 9 is added for the 智能检测 kind; the finally block removes it.
        Map<String, Object> lamp = server.state().add("devices", new HashMap<String, Object>(Map.of("companyId", 0, "plotId", 9,
                "name", "示范田虫情灯", "snNumber", "SC24590001", "controlType", 245, "firstTheDeviceId", 15, "secondTheDeviceId", 245,
                "manufacturerCode", 1, "onlineState", 0, "sort", 4)));
        try {
            View devices = demoDevicePage();
            RecyclerView kinds = devices.findViewById(R.id.rv_type);
            View shown = devices.findViewById(R.id.rv_my_device);
            // 视频监控: the camera's name
            click(findText(shown, "示范田监控"));
            // settingsOpened checks the tapped name opened the settings screen; tv_sn then shows
            // that device's serial.
            assertEquals("E90000001", text(settingsOpened(), R.id.tv_sn));
            click(findText(kinds, "环境监控"));
            idle(1500);
            click(findText(shown, "示范田气象站"));
            assertEquals("QX24290001", text(settingsOpened(), R.id.tv_sn));
            kinds.scrollToPosition(2);
            idle(300);
            click(findText(kinds, "环境控制"));
            idle(1500);
            // The controller row's name sits in its own view, which is clicked directly.
            row(shown, "示范田放风机").findViewById(R.id.tv_controller_device_name).performClick();
            assertEquals("FF96090001", text(settingsOpened(), R.id.tv_sn));
            kinds.scrollToPosition(3);
            idle(300);
            click(findText(kinds, "智能检测"));
            idle(1500);
            click(findText(shown, "示范田虫情灯"));
            assertEquals("SC24590001", text(settingsOpened(), R.id.tv_sn));
        } finally {
            server.state().remove("devices", lamp.get("id"));
        }
    }

    /**
     * The 详情 control of both the 视频监控 and 环境控制 kinds opens the all-devices screen for plot 9.
     */
    @Test
    public void demonstrationFieldDetailsOpenAllThePlotsDevices() throws Exception {
        View devices = demoDevicePage();
        RecyclerView kinds = devices.findViewById(R.id.rv_type);
        View shown = devices.findViewById(R.id.rv_my_device);
        // 视频监控's 详情
        shown.findViewById(R.id.details).performClick();
        Activity all = openStarted(3000);
        assertNotNull("视频监控's 详情 opens nothing", all);
        assertEquals("AllDeviceActivity", all.getClass().getSimpleName());
        // landId 9 matches the plotId of the demonstration plot's devices.
        assertEquals(9, all.getIntent().getIntExtra("landId", -1));
        kinds.scrollToPosition(2);
        idle(300);
        click(findText(kinds, "环境控制"));
        idle(1500);
        shown.findViewById(R.id.details).performClick();
        all = openStarted(3000);
        assertNotNull("环境控制's 详情 opens nothing", all);
        assertEquals("AllDeviceActivity", all.getClass().getSimpleName());
        assertEquals(9, all.getIntent().getIntExtra("landId", -1));
    }

    /**
     * After the sensor moves off the plot, the weather station's row must show only its name and
     * status, with none of the sensor's readings.
     */
    @Test
    public void demonstrationFieldWeatherStationShowsNoOtherSensorsReadings() throws Exception {
        // Sort 1 orders the sensor next to the station in the list.
        Map<String, Object> sensor = demoSensor("WS06590001", 1);
        try {
            View shown = demoListAfterTheSensorMoves();
            // The row's whole text must be name then 在线, so a leftover reading would fail the
            // comparison.
            assertEquals("示范田气象站\n在线\n", texts(row(shown, "示范田气象站")));
        } finally {
            server.state().remove("devices", sensor.get("id"));
        }
    }

    /**
     * The same check for a small weather station that holds only an "at" reading.
     */
    @Test
    public void demonstrationFieldSmallWeatherStationShowsNoOtherSensorsReadings() throws Exception {
        // Sort 0 here puts the sensor first, with the station added just after it.
        Map<String, Object> sensor = demoSensor("WS06590002", 0);
        // The station is added on plot 9 with sort 1, so it follows the sensor.
        Map<String, Object> station = server.state().add("devices", new HashMap<String, Object>(Map.of("companyId", 0, "plotId", 9,
                "name", "示范田小型气象站", "snNumber", "QX25090001", "controlType", 250, "firstTheDeviceId", 13, "secondTheDeviceId", 250,
                "manufacturerCode", 1, "onlineState", 0, "sort", 1)));
        // Its deviceData has only "at", so the reading fields it lacks must stay blank rather than
        // keep the sensor's.
        station.put("deviceData", new HashMap<String, Object>(Map.of("type", 1, "data", new HashMap<String, Object>(Map.of("at", "22.0")))));
        try {
            View shown = demoListAfterTheSensorMoves();
            // The row must still read just its name and status.
            assertEquals("示范田小型气象站\n在线\n", texts(row(shown, "示范田小型气象站")));
        } finally {
            server.state().remove("devices", sensor.get("id"));
            server.state().remove("devices", station.get("id"));
        }
    }

    // ---- keep the farm books ----

    @Test
    public void bookkeepingSavesAnExpenseUnderANewCategory() throws Exception {
        // An entry saved with a newly added category lands in the server's finances and shows in
        // the reloaded accounts list.
        View home = home();
        grid(home, 2);
        Activity finance = openStarted(3000);
        finance.findViewById(R.id.tv_title_bar_right).performClick();
        Activity book = openStarted(3000);
        View page = page(book);
        // The category dialog takes the name in message and adds it on commitButton.
        tap(findText(page, "添加分类"));
        ((EditText) dialogView().findViewById(R.id.message)).setText("农机租赁");
        dialogView().findViewById(R.id.commitButton).performClick();
        // Each field is filled after the category exists so the type picker can offer it.
        idle(1500);
        ((EditText) page.findViewById(R.id.tv_type_name)).setText("租旋耕机");
        ((EditText) page.findViewById(R.id.tv_money)).setText("450");
        // Waits between steps let the form handle each input before the next.
        idle(600);
        page.findViewById(R.id.tv_time).performClick();
        idle(300);
        // pick() with no argument accepts the date picker's current value.
        pick();
        idle(600);
        page.findViewById(R.id.tv_type).performClick();
        idle(300);
        pick("农机租赁");
        assertEquals("农机租赁", text(page, R.id.tv_type));
        idle(600);
        page.findViewById(R.id.bt_add_submit).performClick();
        idle(2000);
        // The saved row is found in the server's state by its name.
        Map<String, Object> saved = server.state().first("finances", "financeName", "租旋耕机");
        // The amount is stored as a Double; a delta of 0 demands exactly 450.
        assertEquals(450.0, (Double) saved.get("money"), 0);
        assertEquals("农机租赁", saved.get("typeName"));
        // The form closes itself after a successful save.
        assertTrue(book.isFinishing());
        // the accounts list reloads with the new entry
        assertNotNull(findText(finance.findViewById(R.id.recycler), "租旋耕机"));
    }

    /**
     * Submitting without an amount shows a toast and sends no insert request.
     */
    @Test
    public void bookkeepingWithoutAnAmountSendsNothing() throws Exception {
        View page = page(bookkeepingForm());
        ((EditText) page.findViewById(R.id.tv_type_name)).setText("买地膜");
        // The count before submitting is the baseline, since earlier tests may have sent inserts
        // too.
        int sent = requests("/insertfinance").size();
        idle(600);
        page.findViewById(R.id.bt_add_submit).performClick();
        idle(500);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requests("/insertfinance").size());
    }

    /**
     * An amount of just "." counts as missing, even with the name, date and category filled.
     */
    @Test
    public void bookkeepingWithALoneDecimalPointAsksForTheAmount() throws Exception {
        View page = page(bookkeepingForm());
        ((EditText) page.findViewById(R.id.tv_type_name)).setText("买地膜");
        ((EditText) page.findViewById(R.id.tv_money)).setText(".");
        // The other fields are filled first, so the amount is the only thing left to reject.
        idle(600);
        page.findViewById(R.id.tv_time).performClick();
        idle(300);
        pick();
        idle(600);
        page.findViewById(R.id.tv_type).performClick();
        idle(300);
        pick("农资采购");
        // Baseline count of inserts before the submit.
        int sent = requests("/insertfinance").size();
        idle(600);
        page.findViewById(R.id.bt_add_submit).performClick();
        idle(500);
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        assertEquals(sent, requests("/insertfinance").size());
    }

    /**
     * Both tabs switch the pager, whether the word or the area beside it is touched.
     */
    @Test
    public void bookkeepingTabsSwitchByTheirWordOrBesideIt() throws Exception {
        Activity book = bookkeepingForm();
        ViewPager pager = book.findViewById(R.id.viewPager);
        // The 收入 word's clickable ancestor selects page 1.
        tap(findText(book.findViewById(R.id.income_layout), "收入"));
        assertEquals(1, pager.getCurrentItem());
        // a finger on the 支出 tab beside its word, where no other view takes it
        book.findViewById(R.id.output_layout).performClick();
        idle(300);
        assertEquals(0, pager.getCurrentItem());
        // Returning to 支出 shows lin1 and hides lin2.
        assertEquals(View.VISIBLE, book.findViewById(R.id.lin1).getVisibility());
        assertEquals(View.GONE, book.findViewById(R.id.lin2).getVisibility());
    }

    // ---- accounts and monthly statistics ----

    @Test
    public void accountsAndStatisticsFollowTheChosenMonth() throws Exception {
        // the month of the seeded sale, and whether the seeded electricity bill falls in it
        String month = ((String) server.state().first("finances", "financeName", "番茄销售").get("createTime"))
                .substring(0, 7);
        // If the bill shares the sale's month it must be listed; if not it must be absent, so one
        // assertion covers both cases.
        boolean billToo = ((String) server.state().first("finances", "financeName", "上月电费").get("createTime"))
                .startsWith(month);
        // The year is the first four characters of the yyyy-MM string.
        int year = Integer.parseInt(month.substring(0, 4));
        // substring(5) keeps the month's two digits; parseInt drops a leading zero, so "07"
        // becomes 7.
        int monthOfYear = Integer.parseInt(month.substring(5));
        View home = home();
        grid(home, 2);
        Activity finance = openStarted(3000);
        finance.findViewById(R.id.model_date).performClick();
        idle(300);
        // The month picker is set to the seeded sale's year and month.
        pick(year, monthOfYear);
        String shown = texts(finance.getWindow().getDecorView());
        // The month heading is followed by a newline in the joined text.
        assertTrue(shown, shown.contains(month + "\n"));
        assertTrue(shown, shown.contains("收入 12800.0"));
        assertTrue(shown, shown.contains("番茄销售\n农产品销售"));
        // The message prints the screen's text when the bill's presence differs from billToo.
        assertEquals(shown, billToo, shown.contains("上月电费"));

        // The chart control opens statistics with a month picker of its own, so the month is
        // picked again there.
        finance.findViewById(R.id.show_chart).performClick();
        Activity stats = openStarted(3000);
        stats.findViewById(R.id.model_date).performClick();
        idle(300);
        pick(year, monthOfYear);
        // The month's income equals the one seeded sale.
        assertEquals("¥ 12800.0", text(stats, R.id.income_money_tv));
    }

    // ---- business cooperation / service provider ----

    @Test
    public void facilitatorShowsTheProviderImage() throws Exception {
        // Grid tile 3 opens the provider screen, which loads its image once and fits it to the
        // screen's width.
        View home = home();
        grid(home, 3);
        Activity facilitator = openStarted(3000);
        assertEquals("服务商", text(facilitator, R.id.tv_title_bar_left));
        // One request ending in provider/1.png shows the image was fetched exactly once.
        assertEquals(1, requests("provider/1.png").size());
        ImageView img = facilitator.findViewById(R.id.img);
        // A BitmapDrawable shows the image finished loading.
        assertTrue(img.getDrawable() instanceof BitmapDrawable);
        // the image takes the screen's width
        assertEquals(facilitator.getWindow().getDecorView().getWidth(), img.getWidth());
    }

    // ---- helpers ----

    /** Signs in, picks the first company and returns the Home tab's view. */
    private View home() throws Exception {
        // signInToMain signs in and picks the company; the wait lets the Home tab load before it
        // is searched.
        Activity main = signInToMain();
        idle(1500);
        // The Home tab is found among the main screen's fragments by its type.
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        // Reached only when no HomeFragment is attached.
        throw new AssertionError("no Home tab");
    }

    /** Home > 财务记账 (grid tile 2) > the title bar's right control: the form for a new entry. */
    private Activity bookkeepingForm() throws Exception {
        // Grid tile 2 is the bookkeeping tile; its title bar's right control opens the entry form.
        View home = home();
        grid(home, 2);
        Activity finance = openStarted(3000);
        finance.findViewById(R.id.tv_title_bar_right).performClick();
        return openStarted(3000);
    }

    /** Home > 农业学院 > 专家 > 辣椒 > 陈研究员 > ask: the question form. */
    private Activity askAnExpert() throws Exception {
        // The same path the college test takes to the ask form, shared by the ask form tests.
        View home = home();
        tap(findText(home, "农业学院"));
        Activity college = openStarted(3000);
        college.findViewById(R.id.college2).performClick();
        idle(1500);
        View experts = page(college);
        click(findText(experts.findViewById(R.id.recycler_crop), "辣椒"));
        idle(1500);
        RecyclerView list = experts.findViewById(R.id.recycler_export);
        tap(list, findText(list, "陈研究员"));
        Activity expert = openStarted(3000);
        expert.findViewById(R.id.information).performClick();
        return openStarted(3000);
    }

    /** The demonstration field's 智能设备 page, opened from home's 绿野示范田. */
    private View demoDevicePage() throws Exception {
        // The demonstration plot row is tapped on its item_layout, then the 智能设备 tab is chosen.
        View home = home();
        row(home.findViewById(R.id.rv_farm), "绿野示范田").findViewById(R.id.item_layout).performClick();
        Activity demo = openStarted(3000);
        click(findText(demo.findViewById(R.id.community_container_tab_layout), "智能设备"));
        idle(1500);
        return page(demo);
    }

    /** The device settings screen a tap opened, after it loaded the device. */
    private static Activity settingsOpened() throws Exception {
        // openStarted may return null when nothing started, so the assertion names that case.
        Activity settings = openStarted(3000);
        assertNotNull("the tap opens nothing", settings);
        // The class's simple name confirms the tap reached the settings screen and not another
        // one.
        assertEquals("DeviceSettingActivity", settings.getClass().getSimpleName());
        return settings;
    }

    /** A temperature and humidity sensor on the demonstration plot that reads 21.0℃ and 70.0%RH. */
    private static Map<String, Object> demoSensor(String sn, int sort) {
        // The sensor sits on plot 9, the demonstration plot; sort decides where it lands among
        // that plot's devices.
        Map<String, Object> sensor = server.state().add("devices", new HashMap<String, Object>(Map.of("companyId", 0, "plotId", 9,
                "name", "示范田温湿度", "snNumber", sn, "controlType", 65, "firstTheDeviceId", 13, "secondTheDeviceId", 65,
                "manufacturerCode", 1, "onlineState", 0, "sort", sort)));
        // The reading is attached after add, on the map add returned; at and ah hold temperature
        // and humidity.
        sensor.put("deviceData", new HashMap<String, Object>(Map.of("type", 1, "data", new HashMap<String, Object>(Map.of("at", "21.0", "ah", "70.0")))));
        return sensor;
    }

    /**
     * Opens the demonstration field's 环境监控 list, where 示范田温湿度 shows its reading, then moves
     * that sensor to another plot, so the list reloads the next device on the row the sensor showed.
     */
    private View demoListAfterTheSensorMoves() throws Exception {
        // The sensor row must first show its reading, so the later check proves the value does not
        // spill into the next row.
        View devices = demoDevicePage();
        click(findText(devices.findViewById(R.id.rv_type), "环境监控"));
        idle(1500);
        View shown = devices.findViewById(R.id.rv_my_device);
        // device_value1 shows the temperature with its unit added.
        assertEquals("21.0℃", text(row(shown, "示范田温湿度"), R.id.device_value1));
        click(findText(shown, "示范田温湿度"));
        Activity setting = settingsOpened();
        // Binding the sensor to 一号温室 moves it off the demonstration plot.
        setting.findViewById(R.id.tv_bind_greenhouse).performClick();
        pick("一号温室");
        setting.findViewById(R.id.submit_button).performClick();
        idle(1500);
        // The list view held before the move is returned, and it reloads in place after the
        // submit.
        return shown;
    }

    /** Taps the Home grid's cell at this position. */
    private static void grid(View home, int position) {
        // The grid holds rows of four cells: position 5 is row 1, cell 1, and position 2 is row 0,
        // cell 2.
        ViewGroup rowOfCells = (ViewGroup) ((ViewGroup) home.findViewById(R.id.grid_home)).getChildAt(position / 4);
        rowOfCells.getChildAt(position % 4).performClick();
    }

    /** The view of the page a screen's pager shows. */
    private static View page(Activity activity) {
        // The pager's current item picks which page's view is returned.
        ViewPager pager = activity.findViewById(R.id.viewPager);
        // Assumes the pager's adapter is a FragmentPagerAdapter whose getItem gives the shown
        // fragment.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
    }

    /** Clicks the clickable view that holds this one (a row, a tab, a tag), as a finger on it does. */
    private static void click(View view) {
        // Climbs parents until a clickable view is found; the view must have a clickable ancestor.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
        idle(300);
    }

    /** The text the view draws on its canvas (for views that paint their text, like the ticker). */
    private static String drawn(View view) {
        // Collects every string the view draws into one buffer, in drawing order.
        final StringBuilder out = new StringBuilder();
        // The bitmap is at least 1 by 1, since a view not yet laid out has zero size and
        // createBitmap rejects zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        // The canvas subclass records text instead of needing it read back from pixels.
        view.draw(new Canvas(bitmap) {
            // The CharSequence overload records only the start to end slice it draws.
            @Override
            public void drawText(CharSequence text, int start, int end, float x, float y, Paint paint) {
                out.append(text.subSequence(start, end));
            }

            // The String overload records the whole string; other drawText overloads are not
            // recorded.
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                out.append(text);
            }
        });
        // Text from all draw calls, joined without separators.
        return out.toString();
    }

    /** The row of a list that shows this text. */
    private static View row(View list, String text) {
        // findText must find the text; a missing text leaves a null view and the walk fails at
        // once.
        View view = findText(list, text);
        // Climbs until the parent is the RecyclerView, which makes the current view its row.
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The platform web view inside this view. */
    private static WebView webView(View view) {
        // Depth-first search that returns the first WebView met in child order.
        if (view instanceof WebView) {
            return (WebView) view;
        }
        // Only view groups have children to search.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when neither the view nor any descendant is a WebView.
        return null;
    }

    /** The requests that reached the stand-in on a path ending so. */
    private static List<Req> requests(String path) {
        // Keeps every request in arrival order whose path ends with the given suffix.
        List<Req> out = new ArrayList<>();
        for (Req r : server.requests()) {
            // Matching by suffix ignores any host or prefix, so "/insertfinance" matches wherever
            // that path is mounted.
            if (r.path.endsWith(path)) {
                out.add(r);
            }
        }
        return out;
    }

    /**
     * The pest model marks with a scatter point the day an insect stage is reached; the stage's
     * day is set to today.
     */
    @Test
    public void pestModelMarksTheDayAnInsectStageIsReached() throws Exception {
        // 烟粉虱's first generation is reached today
        Map<String, Object> level = (Map<String, Object>) ((List<Object>) server.state().get("diseases", 4).get("insectLevels")).get(0);
        // The old trigger day is kept so the finally block can put it back.
        Object was = level.get("triggerMonthDay");
        // substring(5) of the ISO date keeps its MM-dd part, the form triggerMonthDay holds.
        level.put("triggerMonthDay", LocalDate.now().toString().substring(5));
        try {
            View home = home();
            grid(home, 1);
            Activity models = openStarted(3000);
            idle(1500);
            View pest = page(models);
            assertEquals("烟粉虱", text(pest, R.id.tv_pest));
            Chart chart = pest.findViewById(R.id.line_chart1);
            // One scatter point marks the one stage reached today.
            assertEquals(1, ((CombinedData) chart.getData()).getScatterData().getEntryCount());
        } finally {
            // Restores the trigger day, since the level map is edited in place.
            level.put("triggerMonthDay", was);
        }
    }
}
