package app.photo.editor.core.callbacks;

/**
 * What the saved-images grid reports to its screen.
 */
public interface CollectionCallback {

    /** The grid has no image left to show. */
    void showEmptyView();

    /** In selection mode, whether any image is selected after a tap. */
    void onSelectionChanged(boolean anySelected);
}
