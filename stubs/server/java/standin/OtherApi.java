package standin;

import io.netty.handler.codec.http.HttpResponseStatus;

import standin.StandInServer.Reply;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import javax.imageio.ImageIO;

/**
 * Plain stand-in for the farm IoT platform backend: the plain (non-envelope) answers: the app
 * version and notice JSON files, the OSS STS token, the image recognition service (always
 * unavailable), and the image each .png/.jpg path gets.
 */
final class OtherApi {

    /** A small solid PNG for an image path, in a colour of its own (from the path), so pictures differ. */
    static byte[] png(String path) {
        BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
        Graphics g = img.getGraphics();
        g.setColor(new Color(path.hashCode() & 0x7F7F7F));
        g.fillRect(0, 0, 16, 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    private OtherApi() {
    }

    static void register(final StandInServer s) {
        final State st = s.state();
        for (final String name : new String[]{"version", "activity", "sysnotice", "customnotice"}) {
            s.open("appVersion/app/" + name + ".json", r -> Reply.json(st.obj("appFiles").get(name)));
        }
        // the update's apk: an empty zip standing in for the package
        s.open("appVersion/app/app.apk", r -> Reply.raw(HttpResponseStatus.OK, "application/vnd.android.package-archive",
                new byte[]{'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0}));
        // the STS token service answers on its root path
        s.open("", r -> Reply.json(st.obj("sts")));
        final String unavailable = Json.write(Json.map("error_code", 216100, "error_msg", "识别服务不可用"));
        s.open("rest/2.0/image-classify/v1/", r -> Reply.raw(HttpResponseStatus.OK, "application/json;charset=UTF-8",
                unavailable.getBytes(StandardCharsets.UTF_8)));
    }
}
