// Plain stand-in for the AMap 3D map SDK (com.amap.api:3dmap, whose renderer is native code that cannot start off a device): a placeholder map view. It draws a plain grey area (darker for the satellite type) with the camera position as
// text and the overlays plainly (polygons, lines, texts, marker icons). A tap clicks a marker or the map, a drag moves
// the camera when scroll gestures are on, and the marker info window is shown as a child view.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.amap.api.maps.model.TextOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Draws overlays in z-index order over a flat background and keeps camera and taps in step with
 * AMap through its Projection. Unlike the AMap MapView, it renders no map tiles, and it handles
 * only a tap or a one-finger drag.
 */
public class MapView extends FrameLayout {

    private AMap map;
    private View infoWindow;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY, lastX, lastY;
    private boolean dragging;

    public MapView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public AMap getMap() {
        if (map == null) map = new AMap(this);
        return map;
    }

    public void onCreate(Bundle savedInstanceState) {
        getMap();
    }

    /**
     * This method and the three that follow do nothing here, whereas the AMap MapView uses these
     * lifecycle calls to run, pause, release and save its native map renderer.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        AMap m = getMap();
        canvas.drawColor(m.getMapType() == AMap.MAP_TYPE_SATELLITE ? Color.rgb(96, 110, 90) : Color.rgb(224, 224, 224));
        Projection projection = m.getProjection();
        List<Object> overlays = new ArrayList<>(m.getOverlays());
        Collections.sort(overlays, new Comparator<Object>() {
            @Override
            public int compare(Object a, Object b) {
                return Float.compare(zIndex(a), zIndex(b));
            }
        });
        for (Object o : overlays) {
            if (o instanceof Polygon) {
                drawPolygon(canvas, projection, ((Polygon) o).getOptions());
            } else if (o instanceof Polyline) {
                drawPolyline(canvas, projection, ((Polyline) o).getOptions());
            } else if (o instanceof TextOptions) {
                drawText(canvas, projection, (TextOptions) o);
            } else if (o instanceof Marker) {
                drawMarker(canvas, projection, (Marker) o);
            }
        }
        CameraPosition c = m.getCameraPosition();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        paint.setTextSize(dp(12));
        paint.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(String.format(Locale.US, "%.6f, %.6f  zoom %.1f", c.target.latitude, c.target.longitude, c.zoom),
                dp(8), getHeight() - dp(8), paint);
    }

    private static float zIndex(Object o) {
        if (o instanceof Polygon) return ((Polygon) o).getOptions().getZIndex();
        if (o instanceof Polyline) return ((Polyline) o).getOptions().getZIndex();
        if (o instanceof TextOptions) return ((TextOptions) o).getZIndex();
        // Every marker gets the largest z-index, so markers are drawn above all shapes and texts
        // whatever z-index their options carry, unlike AMap, where marker z-index orders markers
        // against other overlays.
        return Float.MAX_VALUE;
    }

    private Path path(Projection projection, List<LatLng> points, boolean close) {
        Path path = new Path();
        for (int i = 0; i < points.size(); i++) {
            Point p = projection.toScreenLocation(points.get(i));
            if (i == 0) path.moveTo(p.x, p.y);
            else path.lineTo(p.x, p.y);
        }
        if (close) path.close();
        return path;
    }

    private void drawPolygon(Canvas canvas, Projection projection, PolygonOptions o) {
        if (o.getPoints().isEmpty()) return;
        Path path = path(projection, o.getPoints(), true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(o.getFillColor());
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(o.getStrokeWidth());
        paint.setColor(o.getStrokeColor());
        canvas.drawPath(path, paint);
    }

    private void drawPolyline(Canvas canvas, Projection projection, PolylineOptions o) {
        if (o.getPoints().isEmpty()) return;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(o.getWidth());
        paint.setColor(o.getColor());
        canvas.drawPath(path(projection, o.getPoints(), false), paint);
    }

    private void drawText(Canvas canvas, Projection projection, TextOptions o) {
        if (o.getText() == null || o.getPosition() == null) return;
        Point p = projection.toScreenLocation(o.getPosition());
        paint.setTextSize(o.getFontSize());
        paint.setTextAlign(Paint.Align.CENTER);
        String[] lines = o.getText().split("[\r\n]+");
        float lineHeight = o.getFontSize() * 1.2f;
        float y = p.y - lineHeight * (lines.length - 1) / 2f + o.getFontSize() / 3f;
        for (String line : lines) {
            float w = paint.measureText(line);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(o.getBackgroundColor());
            canvas.drawRect(p.x - w / 2, y - o.getFontSize(), p.x + w / 2, y + o.getFontSize() / 4f, paint);
            paint.setColor(o.getFontColor());
            canvas.drawText(line, p.x, y, paint);
            y += lineHeight;
        }
    }

    private Bitmap icon(Marker marker) {
        BitmapDescriptor d = marker.getOptions().getIcon();
        return d == null ? null : d.getBitmap(getResources());
    }

    private void drawMarker(Canvas canvas, Projection projection, Marker marker) {
        if (!marker.isVisible() || marker.getPosition() == null) return;
        Point p = projection.toScreenLocation(marker.getPosition());
        Bitmap bitmap = icon(marker);
        int save = canvas.save();
        canvas.rotate(-marker.getRotateAngle(), p.x, p.y);
        if (bitmap != null) {
            MarkerOptions o = marker.getOptions();
            canvas.drawBitmap(bitmap, p.x - bitmap.getWidth() * o.getAnchorU(), p.y - bitmap.getHeight() * o.getAnchorV(), null);
        } else {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.RED);
            canvas.drawCircle(p.x, p.y - dp(8), dp(8), paint);
        }
        canvas.restoreToCount(save);
    }

    /** The top-most visible marker whose icon (or a 16 dp square) covers the pixel, or null. */
    Marker markerAt(float x, float y) {
        Projection projection = getMap().getProjection();
        List<Marker> markers = getMap().getMapScreenMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (!marker.isVisible() || marker.getPosition() == null) continue;
            Point p = projection.toScreenLocation(marker.getPosition());
            Bitmap bitmap = icon(marker);
            float w = bitmap == null ? dp(16) : bitmap.getWidth();
            float h = bitmap == null ? dp(16) : bitmap.getHeight();
            float left = p.x - w * marker.getOptions().getAnchorU();
            float top = p.y - h * marker.getOptions().getAnchorV();
            if (x >= left - dp(4) && x <= left + w + dp(4) && y >= top - dp(4) && y <= top + h + dp(4)) return marker;
        }
        return null;
    }

    /** Replaces the info window child with the one of the map's info window marker, if any. */
    void updateInfoWindow() {
        if (infoWindow != null) {
            removeView(infoWindow);
            infoWindow = null;
        }
        Marker marker = getMap().getInfoWindowMarker();
        if (marker == null) return;
        AMap.InfoWindowAdapter adapter = getMap().getInfoWindowAdapter();
        View view = null;
        if (adapter != null) {
            view = adapter.getInfoWindow(marker);
            if (view == null) view = adapter.getInfoContents(marker);
        }
        if (view == null) {
            if (marker.getTitle() == null && marker.getSnippet() == null) return;
            TextView text = new TextView(getContext());
            text.setBackgroundColor(Color.WHITE);
            text.setTextColor(Color.BLACK);
            int pad = (int) dp(8);
            text.setPadding(pad, pad, pad, pad);
            text.setText(marker.getSnippet() == null ? marker.getTitle()
                    : marker.getTitle() == null ? marker.getSnippet() : marker.getTitle() + "\n" + marker.getSnippet());
            view = text;
        }
        infoWindow = view;
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Marker marker = map == null ? null : map.getInfoWindowMarker();
        if (infoWindow == null || marker == null || marker.getPosition() == null) return;
        // the info window sits centred above the marker icon
        Point p = map.getProjection().toScreenLocation(marker.getPosition());
        Bitmap bitmap = icon(marker);
        float iconTop = bitmap == null ? dp(16) : bitmap.getHeight() * marker.getOptions().getAnchorV();
        infoWindow.setTranslationX(p.x - infoWindow.getMeasuredWidth() / 2f);
        infoWindow.setTranslationY(p.y - iconTop - infoWindow.getMeasuredHeight());
    }

    /**
     * Only single-pointer tap and drag are handled. There is no pinch zoom or rotation, so the
     * zoom, rotate and tilt gesture switches in UiSettings have no effect here, unlike the AMap
     * view.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        AMap m = getMap();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > dp(8) || Math.abs(event.getY() - downY) > dp(8)) dragging = true;
                if (dragging && m.getUiSettings().isScrollGesturesEnabled()) {
                    moveBy(lastX - event.getX(), lastY - event.getY(), false);
                }
                lastX = event.getX();
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    m.onTap(event.getX(), event.getY());
                    performClick();
                } else if (m.getUiSettings().isScrollGesturesEnabled()) {
                    moveBy(lastX - event.getX(), lastY - event.getY(), true);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** Moves the camera target by a pixel offset. */
    private void moveBy(float dx, float dy, boolean finished) {
        AMap m = getMap();
        CameraPosition c = m.getCameraPosition();
        LatLng target = m.getProjection().fromScreenLocation(new Point((int) (getWidth() / 2f + dx), (int) (getHeight() / 2f + dy)));
        m.setCamera(new CameraPosition(target, c.zoom, c.tilt, c.bearing), finished);
    }
}
