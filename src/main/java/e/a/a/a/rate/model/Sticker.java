/*
 * Holds a sticker group's title, summary and list of sub-sticker strings; the list is stored by
 * reference, so later changes to it show here.
 */
package e.a.a.a.rate.model;

import java.util.ArrayList;

public class Sticker {
    public ArrayList<String> subStickers;
    public String summary;
    public String title;

    public Sticker(String title, String summary, String folderName, String jsonLink, ArrayList<String> subStickers) {
        this.title = title;
        this.summary = summary;
        this.subStickers = subStickers;
    }
}
