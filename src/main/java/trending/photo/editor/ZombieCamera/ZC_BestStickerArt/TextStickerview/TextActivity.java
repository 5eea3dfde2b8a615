package trending.photo.editor.ZombieCamera.ZC_BestStickerArt.TextStickerview;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.sticker.text.style.TextStyle;
import trending.photo.editor.ZombieCamera.R;

/**
 * Edits the text of a text sticker. Takes the sticker's bundle (X, Y, wi, he, text, fontName,
 * tColor, tAlpha, shadowColor, shadowProg, bgDrawable, bgColor, bgAlpha, rotation,
 * fontPosition) and returns it with the new text and font as RESULT_OK; back cancels.
 */
public class TextActivity extends AppCompatActivity {
    public AutoFitEditText editText;
    public Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // With no extras a new bundle is used, and the result then carries only the text and font
        // keys.
        bundle = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        editText = findViewById(R.id.autoFitEditText);
        editText.setText(bundle.getString("text", ""));
        // Places the cursor after the existing text.
        editText.setSelection(editText.getText().length());
        editText.setTextColor(bundle.getInt("tColor", Color.WHITE));
        // The font index is static and shared, so it is reset from the bundle each time the screen
        // opens.
        TextStyle.fontPosition = bundle.getInt("fontPosition", 0);
        showFont();
        // Finishes without setResult, so the caller gets RESULT_CANCELED.
        findViewById(R.id.textBack).setOnClickListener(v -> finish());
        findViewById(R.id.textFont).setOnClickListener(v -> {
            // Cycles through the fonts and wraps to 0 after the last one.
            TextStyle.fontPosition = (TextStyle.fontPosition + 1) % TextStyle.fonts.length;
            showFont();
        });
        findViewById(R.id.textDone).setOnClickListener(v -> done());
    }

    public void showFont() {
        editText.setTypeface(Typeface.create(TextStyle.fonts[TextStyle.fontPosition], Typeface.NORMAL));
    }

    /** An empty text is not returned. */
    public void done() {
        String text = editText.getText().toString();
        // Whitespace-only text counts as empty, but the text is returned untrimmed.
        if (text.trim().isEmpty()) {
            Toast.makeText(this, "Please enter some text", Toast.LENGTH_SHORT).show();
            return;
        }
        // The incoming bundle goes back with only text, fontName and fontPosition changed, so
        // position, size, colours and rotation return as received.
        bundle.putString("text", text);
        bundle.putString("fontName", TextStyle.fonts[TextStyle.fontPosition]);
        bundle.putInt("fontPosition", TextStyle.fontPosition);
        setResult(RESULT_OK, new Intent().putExtras(bundle));
        finish();
    }
}
