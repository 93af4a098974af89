package com.cyletor.agr;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyletor.agr.ui.activity.LoginSelectActivity;
import com.cyletor.agr.ui.activity.SelectCompanyActivity;
import com.cyletor.agr.ui.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README): runs the app under Robolectric from its launcher activity the
 * way a phone does, against the stand-in server, and prints each screen it reaches (activity and
 * visible texts) with a screenshot in target/screens/. Properties: phone and password log in
 * through the password page (and the company picker, taking the first company); screen names an activity of ui.activity to open next;
 * location=<lat>,<lon> is the phone's GPS fix (location permission granted), else the phone has none.
 * Surefire leaves it out of the test run unless -Dtest=AppStart names it.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends StandInTest {

    private int shot;

    @Test
    public void start() throws Exception {
        String location = System.getProperty("location");
        if (location != null) {
            String[] latLon = location.split(",");
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(Double.parseDouble(latLon[0].trim()));
            fix.setLongitude(Double.parseDouble(latLon[1].trim()));
            fix.setAccuracy(10);
            fix.setTime(System.currentTimeMillis());
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION);
            shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        }
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = open(SplashActivity.class, launcher);
        show(activity);
        idle(3000);
        show(activity);
        findText(dialogView(), "同意").performClick();
        activity = follow(activity);

        String phone = System.getProperty("phone");
        if (phone != null && activity instanceof LoginSelectActivity) {
            ((EditText) activity.findViewById(R.id.phone)).setText(phone);
            ((EditText) activity.findViewById(R.id.password)).setText(System.getProperty("password", ""));
            activity.findViewById(R.id.ck_agree_or_not).performClick();
            show(activity);
            activity.findViewById(R.id.sign_in_button).performClick();
            activity = follow(activity);
            if (activity instanceof SelectCompanyActivity) {
                // The company picker: work in the first company, as a user taps it.
                ((ViewGroup) activity.findViewById(R.id.recycler)).getChildAt(0).performClick();
                activity = follow(activity);
            }
        }
        String screen = System.getProperty("screen");
        if (screen != null) {
            activity.startActivity(new Intent(activity, Class.forName("com.cyletor.agr.ui.activity." + screen)));
            activity = follow(activity);
        }
    }

    /** Shows each screen the app opens in turn until it rests on one. */
    private Activity follow(Activity current) throws Exception {
        Activity next;
        while ((next = openStarted(5000)) != null) {
            current = next;
            show(current);
        }
        idle(1000);
        show(current);
        return current;
    }

    /** Prints the activity and its visible texts and saves a screenshot (of the dialog on top, if one shows). */
    private void show(Activity activity) throws Exception {
        View dialog = dialogView();
        View root = dialog != null ? dialog : activity.getWindow().getDecorView();
        String name = activity.getClass().getSimpleName() + (dialog != null ? "-dialog" : "");
        System.out.println("== Screen: " + name + " (" + activity.getClass().getName() + ")");
        System.out.println("   texts: " + texts(root).trim().replace('\n', '|'));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            root.draw(new Canvas(bitmap));
            File file = new File("target/screens", String.format("%02d-%s.png", ++shot, name));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screenshot: " + file.getPath());
        }
    }
}
