package presenter;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.sdk.common.helper.AsyncTaskHelper;

import java.util.List;

import api.ApiRequest;
import mvp.BasePresenter;
import net.ApiResponse;

/**
 * Loads the game classes the preference page offers and keeps the last list, so the page can
 * open with it. The view may be null (a prefetch); it gets null when the request fails.
 */
public class GamePreferencePresenter extends BasePresenter<GamePreferencePresenter.View> {
    public static final int CMD_GAME_CLASSES = 10252;

    public static List<ClassInfo> cachedClasses;

    public interface View {
        void onClassesLoaded(List<ClassInfo> classes);
    }

    public GamePreferencePresenter(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public void loadData() {
        AsyncTaskHelper.execute(() -> {
            ApiResponse response = new ApiRequest(CMD_GAME_CLASSES).setDataClass(ClassInfo.class).execute();
            return response.isSuccess() ? (List<ClassInfo>) response.getData() : null;
        }, classes -> {
            if (classes != null) {
                cachedClasses = classes;
            }
            if (isViewAttached()) {
                getView().onClassesLoaded(classes);
            }
        });
    }
}
