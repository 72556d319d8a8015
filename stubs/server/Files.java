// Backend stand-in for the app's own server: serves /files/<path> (uploads, else a plain one-colour PNG).
package server;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Locale;

/**
 * Files under REQUESTURL + "/files/". An uploaded file is served as stored. Any other path
 * (the seeded icon and picture paths) gets a small solid-colour PNG whose colour is derived
 * from the path, so different paths look different and the same path always looks the same.
 */
public final class Files {

    static final int PLACEHOLDER_SIZE = 96;

    private Files() {
    }

    /** A plain PNG of one colour chosen from the path. */
    public static byte[] placeholder(String path) {
        int h = path.hashCode();
        float hue = ((h >>> 8) % 360) / 360f;
        float saturation = 0.45f + ((h & 0x0f) / 15f) * 0.25f;
        float brightness = 0.75f + (((h >>> 4) & 0x0f) / 15f) * 0.2f;
        Color colour = Color.getHSBColor(hue, saturation, brightness);
        BufferedImage img = new BufferedImage(PLACEHOLDER_SIZE, PLACEHOLDER_SIZE, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        try {
            g.setColor(colour);
            g.fillRect(0, 0, PLACEHOLDER_SIZE, PLACEHOLDER_SIZE);
        } finally {
            g.dispose();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A Content-Type from the file name's extension. */
    public static String guessType(String path) {
        String p = path.toLowerCase(Locale.ROOT);
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".webp")) return "image/webp";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".json")) return "application/json";
        if (p.endsWith(".txt")) return "text/plain; charset=utf-8";
        return "application/octet-stream";
    }
}
