// Makes the placeholder images of the controls that show an image alone: one solid shape each with
// a short word for what the control does, in a colour that tells the control's states apart, the
// word in black or white, whichever reads better on it. No art is drawn or fetched.
// Run from the project's root:  java -Djava.awt.headless=true tools/placeholder-art.java
// It writes src/main/res/drawable-xhdpi/<name>.png (96 x 96 px, 48 dp).
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;

/**
 * Turns each row of CONTROLS into one 96 x 96 PNG, drawn fresh in main; a row's columns are read
 * by index, so their order must stay name, shape, colour, word.
 */
public class PlaceholderArt {
    // name, shape (box or oval), colour, word (a "|" breaks the line)
    static final String[][] CONTROLS = {
        {"ic_media_play", "box", "#2E7D32", "Play"},
        {"ic_media_pause", "box", "#E65100", "Pause"},
        {"ic_media_play_circle", "oval", "#2E7D32", "Play"},
        {"ic_media_pause_circle", "oval", "#E65100", "Pause"},
        {"ic_play_resume", "box", "#2E7D32", "Play"},
        {"ic_play_36", "box", "#2E7D32", "Play"},
        {"ic_pause_36", "box", "#E65100", "Pause"},
        {"ic_video_control_play", "oval", "#2E7D32", "Play"},
        {"ic_video_control_pause", "oval", "#E65100", "Pause"},
        {"ic_play_next", "box", "#1565C0", "Next"},
        {"ic_play_previous", "box", "#0D47A1", "Prev"},
        {"ic_shuffle_on", "box", "#6A1B9A", "Shuffle|On"},
        {"ic_shuffle_off", "box", "#BDBDBD", "Shuffle|Off"},
        {"ic_repeat_off", "box", "#BDBDBD", "Repeat|Off"},
        {"ic_repeat_one", "box", "#00838F", "Repeat|One"},
        {"ic_repeat_all", "box", "#283593", "Repeat|All"},
        {"ic_play_lock", "box", "#B71C1C", "Lock"},
        {"ic_play_unlock", "box", "#43A047", "Unlock"},
        {"ic_video_control_fullscreen", "box", "#37474F", "Full|screen"},
        {"ic_video_control_fullscreen_exit", "box", "#8D6E63", "Exit|full"},
        {"ic_queue", "box", "#558B2F", "Queue"},
        {"ic_rotate", "oval", "#00838F", "Rotate"},
        {"ic_resize", "box", "#4527A0", "Resize"},
        {"ic_back", "box", "#263238", "Back"},
        {"ic_media_close", "box", "#C62828", "Close"},
        {"ic_expand", "box", "#0097A7", "Open"},
        {"ic_volume", "box", "#00695C", "Volume"},
        {"ic_search", "box", "#0277BD", "Search"},
        {"ic_menu_more", "box", "#455A64", "More"},
        {"ic_sort", "box", "#5D4037", "Sort"},
        {"ic_add", "oval", "#00C853", "Add"},
        {"ic_add_playlist", "box", "#F9A825", "+List"},
        {"ic_delete", "box", "#B71C1C", "Delete"},
        {"ic_done", "oval", "#2E7D32", "Done"},
        {"ic_save", "box", "#1565C0", "Save"},
        {"ic_checkbox_checked", "box", "#1E88E5", "On"},
        {"ic_checkbox_unchecked", "box", "#E0E0E0", "Off"},
        {"ic_menu_checked", "box", "#1E88E5", "All|on"},
    };

    public static void main(String[] args) throws Exception {
        // Font.createFont gives a font of size 1, so every use below goes through deriveFont; if
        // the file at this fixed path is missing or unreadable, createFont throws and no image is
        // written.
        Font bold = Font.createFont(Font.TRUETYPE_FONT, new File("/usr/share/fonts/truetype/dejavu/DejaVuSans-Bold.ttf"));
        File out = new File("src/main/res/drawable-xhdpi");
        // The result of mkdirs is ignored; ImageIO.write below replaces any image already there
        // with the same name.
        out.mkdirs();
        for (String[] control : CONTROLS) {
            int size = 96;
            BufferedImage image = new BufferedImage(size, size, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = image.createGraphics();
            g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            Color fill = Color.decode(control[2]);
            g.setColor(fill);
            // Any shape value other than "oval" gets the rounded box, with corner arcs of 16 px.
            if (control[1].equals("oval")) g.fillOval(0, 0, size, size); else g.fillRoundRect(0, 0, size, size, 16, 16);
            // the word fits the shape's inner square (an oval's is smaller)
            int room = control[1].equals("oval") ? 66 : 86;
            String[] lines = control[3].split("\\|");
            float points = 30f;
            for (String line : lines) {
                float width = (float) bold.deriveFont(30f).getStringBounds(line, g.getFontRenderContext()).getWidth();
                points = Math.min(points, 30f * room / width);
            }
            g.setFont(bold.deriveFont(points));
            // Perceived brightness from 0 to 1, with green weighted most. #BDBDBD gives 189 / 255
            // ≈ 0.74, so its word is black; #2E7D32 gives about 0.36, so its word is white.
            double luminance = (0.299 * fill.getRed() + 0.587 * fill.getGreen() + 0.114 * fill.getBlue()) / 255;
            g.setColor(luminance > 0.45 ? Color.BLACK : Color.WHITE);
            int lineHeight = g.getFontMetrics().getAscent();
            // The ascent alone serves as the line height, and top is the first line's baseline,
            // which centres the block vertically. With an ascent of 20 and two lines, top is (96 -
            // 40) / 2 + 20 = 48.
            int top = (size - lineHeight * lines.length) / 2 + lineHeight;
            for (int i = 0; i < lines.length; i++) {
                int width = g.getFontMetrics().stringWidth(lines[i]);
                // Each line is centred horizontally on its own, and the 2 px shift raises every
                // baseline slightly.
                g.drawString(lines[i], (size - width) / 2, top + i * lineHeight - 2);
            }
            g.dispose();
            ImageIO.write(image, "png", new File(out, control[0] + ".png"));
        }
    }
}
