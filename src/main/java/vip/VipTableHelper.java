package vip;

import com.brivivia.android.ui2.vip.bean.VipCompareItem;
import com.brivivia.android.ui2.vip.bean.VipGoodsItemInfo;
import com.brivivia.android.ui2.vip.bean.VipHomeResp;

import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the membership comparison table: a header, then one row per equity of the first
 * goods of the tab that has a comparison list.
 */
public class VipTableHelper {

    /**
     * Null when the tab's goods carry no comparison.
     */
    public static ArrayList<ArrayList<String>> buildTableData(VipHomeResp resp, boolean superVip) {
        if (resp == null) {
            return null;
        }
        List<VipGoodsItemInfo> goods = superVip ? resp.getSuperGoodsList() : resp.getNormalGoodsList();
        if (goods == null) {
            return null;
        }
        for (VipGoodsItemInfo item : goods) {
            List<VipCompareItem> compare = item == null ? null : item.getCompareList();
            if (compare == null || compare.isEmpty()) {
                continue;
            }
            ArrayList<ArrayList<String>> rows = new ArrayList<>();
            rows.add(row("权益", "尊享会员", "超级会员"));
            for (VipCompareItem equity : compare) {
                rows.add(row(equity.getTitle(), equity.getVipEquity(), equity.getSuperVipEquity()));
            }
            return rows;
        }
        return null;
    }

    public static ArrayList<String> row(String... cells) {
        ArrayList<String> row = new ArrayList<>();
        for (String cell : cells) {
            row.add(cell == null ? "" : cell);
        }
        return row;
    }
}
