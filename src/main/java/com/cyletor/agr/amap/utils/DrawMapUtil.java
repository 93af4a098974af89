/*
 * Geometry for drawing land boundaries on the map. The containment and centroid tests work on
 * longitude and latitude directly. The distance and self-crossing checks first project the points
 * to screen pixels through the map's current projection, so their results depend on the present
 * zoom and camera. A boundary is treated as closed: the last point joins the first.
 */
package com.cyletor.agr.amap.utils;

import android.graphics.Point;

import com.amap.api.maps.AMap;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.LatLng;
import com.cyletor.agr.amap.bean.DrawLatLng;

import java.util.ArrayList;
import java.util.List;

/** 画地块边界用的几何计算 */
public class DrawMapUtil {

    /**
     * Keeps the input order, which the map uses as the polygon's vertex order.
     */
    public static List<LatLng> drawLatlngToLatlng(List<DrawLatLng> points) {
        List<LatLng> list = new ArrayList<>();
        for (DrawLatLng p : points) {
            list.add(p.getLatLng());
        }
        return list;
    }

    /** 两个坐标在屏幕上的距离（像素） */
    public static float getScreenDistance(AMap aMap, LatLng a, LatLng b) {
        Projection projection = aMap.getProjection();
        Point pa = projection.toScreenLocation(a);
        Point pb = projection.toScreenLocation(b);
        // Example: screen points (0,0) and (3,4) give 5 pixels. The same two coordinates measure
        // longer when the map is zoomed in.
        return (float) Math.hypot(pa.x - pb.x, pa.y - pb.y);
    }

    /** 点是否在多边形内（射线法，经度为 x、纬度为 y） */
    public static boolean isPolygonContainsPoint(List<DrawLatLng> points, LatLng point) {
        boolean inside = false;
        int n = points.size();
        // j trails i by one, so the loop visits edges (n-1,0), (0,1), … (n-2,n-1), closing the
        // ring. An empty list returns false.
        for (int i = 0, j = n - 1; i < n; j = i++) {
            LatLng a = points.get(i).getLatLng();
            LatLng b = points.get(j).getLatLng();
            // An edge counts only if it straddles the point's latitude. This also skips horizontal
            // edges, so the division below never divides by zero.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                inside = !inside;
            }
        }
        return inside;
    }

    /**
     * 边界是否是简单多边形（在屏幕上任意两条不相邻的边都不相交）。少于三个点为 false。
     */
    public static boolean checkDraw(List<DrawLatLng> points, AMap aMap) {
        int n = points.size();
        // Fewer than three points cannot enclose an area, so the boundary is rejected.
        if (n < 3) return false;
        Projection projection = aMap.getProjection();
        Point[] p = new Point[n];
        for (int i = 0; i < n; i++) {
            p[i] = projection.toScreenLocation(points.get(i).getLatLng());
        }
        for (int i = 0; i < n; i++) {
            // Starting j at i + 2 skips the edge that shares vertex i+1 with edge i. Adjacent
            // edges always touch, and counting them would reject every shape.
            for (int j = i + 2; j < n; j++) {
                if (i == 0 && j == n - 1) continue; // 首尾两条边相邻
                // Example: (0,0),(10,10),(10,0),(0,10) draws a bow-tie. Edges 0→1 and 2→3 cross,
                // so it returns false.
                if (intersect(p[i], p[(i + 1) % n], p[j], p[(j + 1) % n])) return false;
            }
        }
        return true;
    }

    /** 线段 ab 与 cd 是否相交（含端点接触） */
    private static boolean intersect(Point a, Point b, Point c, Point d) {
        long d1 = cross(c, d, a), d2 = cross(c, d, b), d3 = cross(a, b, c), d4 = cross(a, b, d);
        // Both segments strictly straddle each other's lines. The checks below cover collinear and
        // endpoint contacts.
        if (((d1 > 0 && d2 < 0) || (d1 < 0 && d2 > 0)) && ((d3 > 0 && d4 < 0) || (d3 < 0 && d4 > 0))) return true;
        return (d1 == 0 && onSegment(c, d, a)) || (d2 == 0 && onSegment(c, d, b))
                || (d3 == 0 && onSegment(a, b, c)) || (d4 == 0 && onSegment(a, b, d));
    }

    /** (b - a) × (c - a) */
    private static long cross(Point a, Point b, Point c) {
        // Casting to long before multiplying keeps large pixel coordinates from overflowing int.
        return (long) (b.x - a.x) * (c.y - a.y) - (long) (b.y - a.y) * (c.x - a.x);
    }

    private static boolean onSegment(Point a, Point b, Point c) {
        // This is only a bounding-box test. It is valid because callers use it only once cross()
        // is 0, so c is already on the line through a and b.
        return Math.min(a.x, b.x) <= c.x && c.x <= Math.max(a.x, b.x) && Math.min(a.y, b.y) <= c.y && c.y <= Math.max(a.y, b.y);
    }
}
