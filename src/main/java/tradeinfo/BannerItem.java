package tradeinfo;

import com.brivivia.sdk.common.entity.JumpInfo;
import com.google.gson.annotations.SerializedName;

/**
 * An entrance of the trade centre: type 1-4 is its slot.
 */
public class BannerItem {
    private int type;
    @SerializedName("imageurl")
    private String imageUrl;
    @SerializedName("actobj")
    private JumpInfo jumpInfo;

    public int getType() {
        return type;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }
}
