/*
 * Extends CommonEvent with sub-account, role, server and tag setters that write into the same
 * inherited AnalyticsParams. Its static reports each build a fresh GameRoleEvent, copy only the
 * non-empty or non-null fields, and upload it through PrivacyAgreementHelper.uploadEvent. Errors
 * inside a report are printed and not rethrown.
 */
package app.report;

import android.text.TextUtils;

import com.brivivia.sdk.common.entity.SubAccountInfo;

import org.json.JSONException;

import app.sdk.RoleInfo;

import app.analytics.PrivacyAgreementHelper;

public class GameRoleEvent extends CommonEvent{


    public static void reportSubAccount(SubAccountInfo subAccountInfo){
        // A null SubAccountInfo returns before any upload. Non-null info with both fields empty
        // still uploads an event with no fields.
        if (subAccountInfo == null){
            return;
        }
        try {
            GameRoleEvent gameRoleEvent = new GameRoleEvent();
            // TextUtils.isEmpty treats null and "" alike, so such an id leaves ALT_ID absent
            // instead of writing an empty value.
            if (!TextUtils.isEmpty(subAccountInfo.getAltId())){
                gameRoleEvent.setAltId(subAccountInfo.getAltId());
            }
            if (!TextUtils.isEmpty(subAccountInfo.getAltName())){
                gameRoleEvent.setAltName(subAccountInfo.getAltName());
            }
            PrivacyAgreementHelper.uploadEvent(gameRoleEvent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void reportGameplay(String[] gameplayClassify, String[] subjectClassify){
        // Makes two separate uploads: first the common game-parameter event, then the tag event.
        // The first is sent even if the second fails, because each catches its own exceptions.
        reportGameEvent();
        reportClassify(gameplayClassify, subjectClassify);
    }

    public static void reportClassify(String[] gameplayClassify, String[] subjectClassify){
        try {
            GameRoleEvent gameRoleEvent = new GameRoleEvent();
            // Null arrays are skipped rather than passed on, because the conversion loop would
            // throw on null. When both arrays are null, an empty event is still uploaded.
            if (gameplayClassify!= null){
                gameRoleEvent.setGameplayClassify(gameplayClassify);
            }
            if (subjectClassify != null){
                gameRoleEvent.setSubjectClassify(subjectClassify);
            }
            PrivacyAgreementHelper.uploadEvent(gameRoleEvent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void reportRoleInfo(RoleInfo roleInfo){
        // Unlike reportClassify, a null input here sends nothing.
        if (roleInfo == null){
            return;
        }
        try {
            GameRoleEvent gameRoleEvent = new GameRoleEvent();
            // Each of the five role fields is copied only when non-empty, so a RoleInfo with just
            // a role id uploads a payload holding only ROLE_ID.
            if (!TextUtils.isEmpty(roleInfo.getRoleId())){
                gameRoleEvent.setRoleId(roleInfo.getRoleId());
            }
            if (!TextUtils.isEmpty(roleInfo.getRoleName())){
                gameRoleEvent.setRoleName(roleInfo.getRoleName());
            }
            if (!TextUtils.isEmpty(roleInfo.getRoleLevel())){
                gameRoleEvent.setRoleLevel(roleInfo.getRoleLevel());
            }
            if (!TextUtils.isEmpty(roleInfo.getServerId())){
                gameRoleEvent.setServerId(roleInfo.getServerId());
            }
            if (!TextUtils.isEmpty(roleInfo.getServerName())){
                gameRoleEvent.setServerName(roleInfo.getServerName());
            }
            PrivacyAgreementHelper.uploadEvent(gameRoleEvent);
        } catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * 子账号ID
     */
    public void setAltId(String altId) throws JSONException {
        // These setters delegate to the inherited params field, so they add keys to the same JSON
        // object as CommonEvent's setters.
        params.setAltId(altId);
    }

    /**
     * 子账号昵称
     */
    public void setAltName(String altName) throws JSONException {
        params.setAltName(altName);
    }

    /**
     * 游戏玩法标签
     */
    public void setGameplayClassify(String[] gameplayClassify) throws JSONException {
        params.setGameplayClassify(gameplayClassify);
    }

    /**
     * 角色id
     */
    public void setRoleId(String roleId) throws JSONException {
        params.setRoleId(roleId);
    }

    /**
     * 角色等级
     */
    public void setRoleLevel(String roleLevel) throws JSONException {
        params.setRoleLevel(roleLevel);
    }


    /**
     * 角色名称
     */
    public void setRoleName(String roleName) throws JSONException {
        params.setRoleName(roleName);
    }

    /**
     * 服务器id
     */
    public void setServerId(String serverId) throws JSONException {
        params.setServerId(serverId);
    }

    /**
     * 服务器名称
     */
    public void setServerName(String serverName) throws JSONException {
        params.setServerName(serverName);
    }

    /**
     * 主体标签
     */
    public void setSubjectClassify(String[] subjectClassify) throws JSONException {
        params.setSubjectClassify(subjectClassify);
    }



}
