/*
 * Unit checks for the map geometry helpers: point-in-polygon on a concave outline and on an empty
 * list, the centre of a square carrying an extra edge point, and CommonUtil's minimum-entry lookup
 * and integer average.
 */
package com.cyletor.agr.amap.utils;

import com.amap.api.maps.model.LatLng;
import com.cyletor.agr.amap.bean.DrawLatLng;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DrawMapUtilTest {

    /**
     * Reads the arguments two at a time as latitude then longitude, flagging each vertex true; an
     * odd count throws ArrayIndexOutOfBoundsException.
     */
    private static List<DrawLatLng> polygon(double... latLng) {
        List<DrawLatLng> list = new ArrayList<>();
        for (int i = 0; i < latLng.length; i += 2) {
            list.add(new DrawLatLng(new LatLng(latLng[i], latLng[i + 1]), true));
        }
        return list;
    }

    @Test
    public void pointInPolygon() {
        // 凹多边形（L 形）：缺口处的点不在内
        List<DrawLatLng> l = polygon(0, 0, 0, 2, 1, 2, 1, 1, 2, 1, 2, 0);
        assertTrue(DrawMapUtil.isPolygonContainsPoint(l, new LatLng(0.5, 0.5)));
        // (1.5, 1.5) sits in the cut-out corner bounded by (1,1), (1,2), (2,1) and (2,2), inside
        // the bounding box but outside the outline.
        assertFalse(DrawMapUtil.isPolygonContainsPoint(l, new LatLng(1.5, 1.5)));
        assertFalse(DrawMapUtil.isPolygonContainsPoint(polygon(), new LatLng(0, 0)));
    }

    @Test
    public void centerIgnoresEdgeMidpoints() {
        List<DrawLatLng> square = polygon(0, 0, 0, 2, 2, 2, 2, 0);
        // 在一条边上加一个中点，平均值会偏，重心不变
        square.add(1, new DrawLatLng(new LatLng(0, 1), false));
        LatLng c = CommonUtil.getCenterOfDrawPoint(square);
        assertEquals(1, c.latitude, 1e-9);
        assertEquals(1, c.longitude, 1e-9);
        assertEquals(2, DrawMapUtil.drawLatlngToLatlng(square).get(2).longitude, 0);
    }

    @Test
    public void keyOfMinValue() {
        Map<Integer, Integer> distances = new HashMap<>();
        distances.put(0, 40);
        distances.put(1, 12);
        distances.put(2, 30);
        // Gives {key, value} of the smallest entry, here key 1 with 12; an empty map gives null,
        // and avg(2, 5) returns 3, not 3.5.
        assertArrayEquals(new int[]{1, 12}, CommonUtil.getKeyOfMinValue(distances));
        assertNull(CommonUtil.getKeyOfMinValue(new HashMap<Integer, Integer>()));
        assertEquals(3, CommonUtil.avg(2, 5));
    }
}
