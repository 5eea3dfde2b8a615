package app.gallery.listener;

/**
 * The callbacks carry no arguments; implementers track their own state.
 */
public interface AppsListener {
    void onNext();
    void onRefresh();
    void onReset();
    void onCancel();
}
