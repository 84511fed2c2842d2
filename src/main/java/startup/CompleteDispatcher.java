package startup;

/**
 * Tells the main screen that the first-start steps (the home pager guide) are done. One listener
 * at a time, the last one set; complete() runs it once.
 */
public class CompleteDispatcher {

    public interface OnCompleteListener {
        void onComplete();
    }

    public static OnCompleteListener listener;

    public static void setOnCompleteListener(OnCompleteListener onCompleteListener) {
        listener = onCompleteListener;
    }

    public static void complete() {
        OnCompleteListener current = listener;
        listener = null;
        if (current != null) {
            current.onComplete();
        }
    }
}
