/*
 * Lists the games of one genre: ListPresenter loads AppInfo items with command 10250, and
 * setClassId puts the genre's id into the request as the classid parameter.
 */
package genre;

import com.brivivia.sdk.common.base.list.ListPresenter;
import com.brivivia.sdk.common.entity.AppInfo;

/**
 * 某个游戏流派（分类）的游戏列表
 */
public class GenreListPresenter extends ListPresenter<AppInfo> {

    /**
     * 游戏列表；参数 classid
     */
    public static final int CMD_GAMES = 10250;

    public interface GenreListView extends BaseListView<AppInfo> {
    }

    public GenreListPresenter(GenreListView view) {
        super(view, AppInfo.class, CMD_GAMES, true);
    }

    public void setClassId(String classId) {
        putParam("classid", classId);
    }
}
