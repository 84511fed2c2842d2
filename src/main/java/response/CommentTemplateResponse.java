/*
 * Holds the template list that Gson parses from the response's "list" key. getTemplates returns
 * that list itself, which is null when the key is absent.
 */
package response;

import com.brivivia.android.common.entity.CommentTemplateInfo;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The review templates offered for a game.
 */
public class CommentTemplateResponse {

    @SerializedName("list")
    private List<CommentTemplateInfo> templates;

    public List<CommentTemplateInfo> getTemplates() {
        return templates;
    }
}
