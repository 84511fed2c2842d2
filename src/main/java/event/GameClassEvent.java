/*
 * Carries one category pick for the game hall as a type code plus the class bean; the put methods
 * always set both fields together.
 */
package event;

import com.brivivia.android.ui2.home.bean.HomeGameClassBean;

/**
 * 首页“发现更多分类”里点中的分类，交给游戏大厅按分类显示
 */
public class GameClassEvent {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_DEFAULT = 0;

    public static class Data {
        public int type = TYPE_DEFAULT;
        public HomeGameClassBean classBean;

        public void putTypeOne(HomeGameClassBean classBean) {
            put(TYPE_ONE, classBean);
        }

        public void putTypeTwo(HomeGameClassBean classBean) {
            put(TYPE_TWO, classBean);
        }

        public void putDefault(HomeGameClassBean classBean) {
            put(TYPE_DEFAULT, classBean);
        }

        /**
         * Every public put goes through here, so type and bean change as a pair; before any put,
         * type is TYPE_DEFAULT and the bean is null.
         */
        private void put(int type, HomeGameClassBean classBean) {
            this.type = type;
            this.classBean = classBean;
        }
    }
}
