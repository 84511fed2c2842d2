package com.brivivia.android.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brivivia.android.common.entity.IssueSelectInfo;
import com.brivivia.sdk.common.base.BaseTitleActivity;

import java.util.ArrayList;

import mvp.BasePresenter;

/**
 * Picks one option of a feedback form field; the pick goes back as "KEY_SELECT_VAL".
 */
public class IssueSelectActivity extends BaseTitleActivity<BasePresenter> {

    public static final String KEY_TITLE = "KEY_TITLE";
    public static final String KEY_SELECT_LIST = "KEY_SELECT_LIST";
    public static final String KEY_SELECT_VAL = "KEY_SELECT_VAL";

    @Override
    public View createContentView() {
        ArrayList<IssueSelectInfo> options = getIntent().getParcelableArrayListExtra(KEY_SELECT_LIST);
        if (options == null) {
            options = new ArrayList<>();
        }
        ArrayList<String> names = new ArrayList<>();
        for (IssueSelectInfo option : options) {
            names.add(option.getName());
        }
        final ArrayList<IssueSelectInfo> choices = options;
        ListView listView = new ListView(this);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            setResult(RESULT_OK, new Intent().putExtra(KEY_SELECT_VAL, choices.get(position)));
            finish();
        });
        return listView;
    }

    @Override
    public void setupContentView() {
        super.setupContentView();
        setTitle(getIntent().getStringExtra(KEY_TITLE));
    }
}
