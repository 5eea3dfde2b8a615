// Stand-in for uz.shift.colorpicker (LineColorPicker), which no registry here serves.
package uz.shift.colorpicker;

/**
 * Called with the colour a LineColorPicker has just selected.
 */
public interface OnColorChangedListener {
    void onColorChanged(int c);
}
