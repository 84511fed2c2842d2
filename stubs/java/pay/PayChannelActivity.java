// Stand-in for the pay channel's pay screen (the WeChat / Alipay pay SDKs): no pay channel runs
// here, so the money is never taken and the screen answers at once that the payment was not made,
// as the channel hands its result back: pay_result 2 with its message and the order id.
package pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayChannelActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent()
                .putExtra("pay_result", 2)
                .putExtra("pay_msg", PayLauncher.MSG_NOT_PAID)
                .putExtra("pay_outorderid", getIntent().getStringExtra("orderid")));
        finish();
    }
}
