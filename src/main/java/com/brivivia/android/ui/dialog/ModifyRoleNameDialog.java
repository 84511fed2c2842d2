/*
 * Shows a CommonDialog whose content is one padded EditText prefilled with roleName. The confirm
 * button checks the trimmed text, and only a non-empty name closes the dialog and reaches
 * OnRoleNameConfirmListener.
 */
package com.brivivia.android.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.common.DimenUtils;
import sdk.dialog.CommonDialog;
import toast.ToastUtils;

/**
 * Asks for the new name of a bought role account, prefilled with its current name.
 */
public class ModifyRoleNameDialog extends CommonDialog {

    public interface OnRoleNameConfirmListener {
        void onConfirm(String roleName);
    }

    public final String roleName;

    public EditText nameEdit;

    public OnRoleNameConfirmListener confirmListener;

    public ModifyRoleNameDialog(Activity activity, String roleName) {
        super(activity);
        this.roleName = roleName;
        // Auto-dismiss is off so an empty entry can keep the dialog open with a toast;
        // onConfirmClick dismisses it itself.
        setDismissOnPositive(false);
        setPositiveButton("确定", this::onConfirmClick);
    }

    public void setOnEditConfirmListener(OnRoleNameConfirmListener listener) {
        this.confirmListener = listener;
    }

    @Override
    public View createContentView() {
        nameEdit = new EditText(getContext());
        int pad = DimenUtils.dpToPx(16.0F);
        nameEdit.setPadding(pad, pad, pad, pad);
        nameEdit.setHint("请输入新的角色名");
        nameEdit.setText(roleName);
        return nameEdit;
    }

    private void onConfirmClick(View view) {
        // The text is trimmed, so "  " counts as empty; if the content view has not been built
        // yet, the name is "".
        String name = nameEdit == null ? "" : nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show("请输入角色名");
            return;
        }
        // The dialog is dismissed before the listener runs.
        dismiss();
        if (confirmListener != null) {
            confirmListener.onConfirm(name);
        }
    }
}
