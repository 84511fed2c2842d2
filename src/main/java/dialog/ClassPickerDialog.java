/*
 * A dialog anchored at the bottom of the screen that shows the given classes in a GameClassHView.
 * The view is handed the bus target, the data and a listener that dismisses the dialog. Tapping
 * outside also closes it.
 */
package dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.brivivia.android.R;
import com.brivivia.android.ui2.home.bean.HomeGameClassBean;
import com.brivivia.android.ui2.home.widget.GameClassHView;

import java.util.List;

import base.AppBaseDialog;

/**
 * 全部分类的选择框：点中一个分类后由 GameClassHView 把位置和分类 id 发到 busTarget，然后关闭。
 */
public class ClassPickerDialog extends AppBaseDialog {

    private final List<HomeGameClassBean> classes;
    private final String busTarget;

    public ClassPickerDialog(Activity activity, List<HomeGameClassBean> classes, String busTarget) {
        super(activity);
        this.classes = classes;
        this.busTarget = busTarget;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.app_dialog_class_picker);
        GameClassHView classView = findViewById(R.id.class_view);
        // The bus target is set before the data, so the view already knows where a pick should be
        // posted when it builds its items.
        classView.setBusTarget(busTarget);
        classView.setDatas(classes);
        // The view calls this listener to close the dialog.
        classView.setDismissListener(v -> dismiss());
        Window window = getWindow();
        if (window != null) {
            // The dialog sits at the bottom, spans the full width, and is only as tall as its
            // content.
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        setCanceledOnTouchOutside(true);
    }
}
