/*
 * Builds a multiple-choice list with a save button in code, marks the page as opened in
 * AppPreferences, and asks the presenter to load the game classes. onClassesLoaded copies them
 * into classes and shows their names in the same order, so row i is classes.get(i). save joins the
 * checked rows' ids with commas, hands them to GamePreferenceLoader and closes the page.
 */
package com.brivivia.android.ui.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.brivivia.android.common.entity.ClassInfo;
import com.brivivia.android.common.helper.AppPreferences;
import com.brivivia.android.data.loader.GamePreferenceLoader;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import java.util.ArrayList;
import java.util.List;

import presenter.GamePreferencePresenter;

/**
 * 游戏偏好设置: the game classes to tick; saving sends the ticked ones to the server.
 */
public class GamePreferenceActivity extends BaseTitleActivity<GamePreferencePresenter>
        implements GamePreferencePresenter.View {

    public ListView listView;
    public final List<ClassInfo> classes = new ArrayList<>();

    @Override
    public GamePreferencePresenter createPresenter() {
        return new GamePreferencePresenter(this);
    }

    @Override
    public View createContentView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        listView = new ListView(this);
        listView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        Button save = new Button(this);
        save.setText("保存");
        save.setOnClickListener(v -> save());
        // Height 0 with weight 1 lets the list take the space left above the button.
        root.addView(listView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(save);
        return root;
    }

    @Override
    public void setupContentView() {
        super.setupContentView();
        setTitle("游戏偏好设置");
        AppPreferences.getInstance().setHasOpenedGamePreferenceActivity(true);
        presenter.loadData();
    }

    @Override
    public void onClassesLoaded(List<ClassInfo> list) {
        // Clearing first keeps classes in step with the adapter on a repeat load; a null list
        // leaves it empty.
        classes.clear();
        if (list != null) {
            classes.addAll(list);
        }
        List<String> names = new ArrayList<>();
        for (ClassInfo info : classes) {
            names.add(info.getName());
        }
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice, names));
    }

    public final void save() {
        List<String> ids = new ArrayList<>();
        for (int i = 0; i < classes.size(); i++) {
            if (listView.isItemChecked(i)) {
                ids.add(classes.get(i).getId());
            }
        }
        // For example, rows 0 and 2 checked with ids a and c send "a,c"; with nothing checked, or
        // before any load, no ids are joined.
        GamePreferenceLoader.save(String.join(",", ids), "");
        showToast("已保存");
        finish();
    }
}
