package preview;

import com.brivivia.sdk.common.entity.ImageInfo;

import java.util.List;

/**
 * Knows which preview list is on screen and which of its images is shown.
 */
public class ImagePreviewManager {

    private static final ImagePreviewManager INSTANCE = new ImagePreviewManager();

    private List<ImageInfo> showingList;
    private int showingIndex = -1;

    public static ImagePreviewManager getInstance() {
        return INSTANCE;
    }

    public synchronized void onShow(int index, List<ImageInfo> list) {
        showingList = list;
        showingIndex = index;
    }

    /**
     * Forgets the list if it is the one on screen.
     */
    public synchronized void onHide(List<ImageInfo> list) {
        if (showingList == list) {
            showingList = null;
            showingIndex = -1;
        }
    }

}
