package mvp;

/**
 * Base of every presenter: holds its view (may be null) until release.
 */
public class BasePresenter<V> {

    public V view;

    public BasePresenter() {
    }

    public BasePresenter(V view) {
        this.view = view;
    }

    public V getView() {
        return view;
    }

    public boolean isViewAttached() {
        return view != null;
    }

    /**
     * The dialog showing this presenter's view was dismissed: drops the view.
     */
    public void onDismiss() {
        release();
    }

    /**
     * Drops the view, so later results are not delivered to a closed page.
     */
    public void release() {
        view = null;
    }
}
