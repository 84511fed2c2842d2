/*
 * Returns a new LinearLayoutManager built on the application context, laid out vertically when
 * vertical is true and horizontally otherwise; each call gives a fresh instance.
 */
package helper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.config.AppContext;

/**
 * Layout managers for the app's plain lists.
 */
public class RecyclerHelper {

    public static RecyclerView.LayoutManager createLayoutManager(boolean vertical) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(AppContext.getContext());
        layoutManager.setOrientation(vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL);
        return layoutManager;
    }
}
