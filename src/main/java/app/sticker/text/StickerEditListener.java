/*
 * Opens the text editing screen for the sticker on top of the editor's frame when an edit control
 * is clicked. It reaches the editing screen through the sticker's listener, copies every field of
 * the top sticker's text info into a Bundle, and starts TextActivity for a result. Nothing happens
 * when the sticker has no listener.
 */
package app.sticker.text;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import app.sticker.text.style.TextStyle;
import e.a.a.a.rate.model.TextInfo;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing;
import trending.photo.editor.ZombieCamera.ZC_Activities.ZC_ProPhotoEditing.TextStickerCallback;
import trending.photo.editor.ZombieCamera.ZC_BestStickerArt.TextStickerview.TextActivity;

public class StickerEditListener implements View.OnClickListener {
    public final TextStickerView sticker;

    public StickerEditListener(TextStickerView sticker) {
        this.sticker = sticker;
    }

    @Override
    public void onClick(View v) {
        if (sticker.stickerListener != null) {
            // The listener must be a TextStickerCallback; this cast sits outside the try block.
            TextStickerCallback lis = (TextStickerCallback) sticker.stickerListener;
            ZC_ProPhotoEditing editing = lis.editing;
            // Set before the lookup, so it stays true even when the top child is not a text
            // sticker and no screen opens.
            editing.textEditPending = true;
            try {
                FrameLayout stickerViewFrame = editing.stickerViewFrame;
                // Reads the frame's last child, which is drawn on top, not necessarily the sticker
                // that was clicked; the frame must hold at least one child.
                TextInfo textInfo = ((TextStickerView) stickerViewFrame.getChildAt(stickerViewFrame.getChildCount() - 1)).getTextInfo();
                Intent intent = new Intent(lis.editing, TextActivity.class);
                Bundle bundle = new Bundle();
                // Position values are truncated to whole pixels, for example 12.9 becomes 12.
                bundle.putInt("X", (int) textInfo.x);
                bundle.putInt("Y", (int) textInfo.y);
                bundle.putInt("wi", textInfo.width);
                bundle.putInt("he", textInfo.height);
                bundle.putString("text", textInfo.text);
                bundle.putString("fontName", textInfo.fontName);
                bundle.putInt("tColor", textInfo.textColor);
                bundle.putInt("tAlpha", textInfo.textAlpha);
                bundle.putInt("shadowColor", textInfo.shadowColor);
                bundle.putInt("shadowProg", textInfo.shadowProg);
                bundle.putString("bgDrawable", textInfo.bgDrawable);
                bundle.putInt("bgColor", textInfo.bgColor);
                bundle.putInt("bgAlpha", textInfo.bgAlpha);
                bundle.putFloat("rotation", textInfo.rotation);
                bundle.putInt("fontPosition", textInfo.fontPosition);
                // Static and shared across the process; it is set before the activity starts so
                // the editing screen sees the current font.
                TextStyle.fontPosition = textInfo.fontPosition;
                intent.putExtras(bundle);
                // The result returns to the editing activity under request code 222.
                lis.editing.startActivityForResult(intent, 222);
            } catch (ClassCastException e) {
                // the top child is not a text sticker; nothing to edit
            }
        }
    }
}
