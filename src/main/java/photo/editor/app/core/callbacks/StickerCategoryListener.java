package photo.editor.app.core.callbacks;

/**
 * Item callbacks of the editing screens' strips and grids (the editor and the face screen).
 */
public interface StickerCategoryListener {
    /** A sticker category was tapped. */
    void onCategorySelected(int position);

    /** A sticker of the selected category was tapped. */
    void onStickerSelected(int position);

    /** A filter was tapped (the editor's filter strip). */
    void onItemDragEnd(int position);

    /** A light leak was tapped (the editor's light-leak strip). */
    void onItemLongClick(int position);

    void onItemLongClickOrSelected(int position);

    void onItemSwiped(int position);
}
