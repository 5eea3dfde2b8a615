package app.state;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;

/**
 * What one screen hands to the next: the bitmap being edited, the picked image, the file just
 * saved and the chosen feature (1 zombie face, 2 photo editor, 3 square pic, 4 scrapbook,
 * 5 status saver).
 */
public class AppState {
    /**
     * All values are static. Each is null, 0 or false until a screen sets it.
     */
    public static Bitmap tempBitmap;
    public static Uri pickedUri;
    public static String imagePath;
    public static ArrayList<String> imagePaths;
    public static int selectedOption;
    public static boolean cropRequested;
}
