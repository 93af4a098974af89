/*
 * Plain static helpers for map drawing: a midpoint, a polygon centroid in longitude and latitude,
 * and the entry with the smallest value in a map.
 */
package com.cyletor.agr.amap.utils;

import com.amap.api.maps.model.LatLng;
import com.cyletor.agr.amap.bean.DrawLatLng;

import java.util.List;
import java.util.Map;

public class CommonUtil {

    /** 两个屏幕坐标的中点 */
    public static int avg(int a, int b) {
        // Integer division truncates, so avg(3, 4) is 3. a + b can overflow for sums beyond the
        // int range.
        return (a + b) / 2;
    }

    /**
     * 多边形的重心（按面积）。边上的中点不改变多边形，所以结果与只用顶点相同；
     * 不足三个点或面积为 0 时取各点平均。
     */
    public static LatLng getCenterOfDrawPoint(List<DrawLatLng> points) {
        int n = points.size();
        if (n == 0) return null;
        double area = 0, cx = 0, cy = 0, sumX = 0, sumY = 0;
        for (int i = 0; i < n; i++) {
            LatLng p = points.get(i).getLatLng();
            LatLng q = points.get((i + 1) % n).getLatLng();
            // The shoelace cross product of consecutive points. Summed, it gives twice the signed
            // area, with either winding order.
            double cross = p.longitude * q.latitude - q.longitude * p.latitude;
            area += cross;
            cx += (p.longitude + q.longitude) * cross;
            cy += (p.latitude + q.latitude) * cross;
            sumX += p.longitude;
            sumY += p.latitude;
        }
        if (n < 3 || Math.abs(area) < 1e-12) {
            return new LatLng(sumY / n, sumX / n);
        }
        // Example: the square (0,0),(1,0),(1,1),(0,1) as (lon,lat) gives area 2 and cx = cy = 3,
        // so the centroid is 3/6 = 0.5 on both axes.
        return new LatLng(cy / (3 * area), cx / (3 * area));
    }

    /** 值最小的一项，返回 {键, 值}；map 为空返回 null */
    public static int[] getKeyOfMinValue(Map<Integer, Integer> map) {
        int[] min = null;
        for (Map.Entry<Integer, Integer> e : map.entrySet()) {
            // Strict less-than keeps the first entry met on ties. A null value throws
            // NullPointerException when it is unboxed.
            if (min == null || e.getValue() < min[1]) {
                min = new int[]{e.getKey(), e.getValue()};
            }
        }
        return min;
    }
}
