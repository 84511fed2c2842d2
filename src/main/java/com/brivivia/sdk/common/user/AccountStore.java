/*
 * Keeps up to five recent accounts as one JSON array in private SharedPreferences, with the newest
 * at index 0. Each change reads the whole list, edits it and saves it back under the class lock,
 * so concurrent add and remove calls do not overwrite each other.
 */
package com.brivivia.sdk.common.user;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.config.AppContext;

/**
 * The accounts logged in on this device, most recent first, kept as Gson JSON.
 */
public class AccountStore {

    private static final String PREFS = "btgo_accounts";
    private static final String KEY_ACCOUNTS = "accounts";
    private static final int MAX_ACCOUNTS = 5;

    public static synchronized List<UserInfo> getAccounts() {
        String json = prefs().getString(KEY_ACCOUNTS, null);
        List<UserInfo> accounts = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                accounts = UserInfo.parseList(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Missing, empty or unreadable data gives a new empty list, never null.
        return accounts != null ? accounts : new ArrayList<>();
    }

    /**
     * The account used last, or null.
     */
    public static UserInfo getCurrentAccount() {
        List<UserInfo> accounts = getAccounts();
        return accounts.isEmpty() ? null : accounts.get(0);
    }

    public static synchronized void addAccount(UserInfo user) {
        if (user == null) {
            return;
        }
        List<UserInfo> accounts = getAccounts();
        // Removing by user id first means a repeat login moves the account to the front instead of
        // adding a duplicate.
        remove(accounts, user);
        accounts.add(0, user);
        // Trims from the end, dropping the oldest. For example, adding to a full list of five
        // gives six, and the entry at index 5 is removed.
        while (accounts.size() > MAX_ACCOUNTS) {
            accounts.remove(accounts.size() - 1);
        }
        save(accounts);
    }

    public static synchronized void removeAccount(UserInfo user) {
        if (user == null) {
            return;
        }
        List<UserInfo> accounts = getAccounts();
        remove(accounts, user);
        save(accounts);
    }

    private static void remove(List<UserInfo> accounts, UserInfo user) {
        // Walks backward so that removing an entry does not shift the indexes still to be visited.
        for (int i = accounts.size() - 1; i >= 0; i--) {
            if (TextUtils.equals(accounts.get(i).getUserId(), user.getUserId())) {
                accounts.remove(i);
            }
        }
    }

    private static void save(List<UserInfo> accounts) {
        // commit writes synchronously, so the next getAccounts sees the change.
        prefs().edit().putString(KEY_ACCOUNTS, new Gson().toJson(accounts)).commit();
    }

    private static SharedPreferences prefs() {
        return AppContext.getContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
