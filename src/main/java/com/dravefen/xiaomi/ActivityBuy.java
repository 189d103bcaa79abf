/*
 * Runs one Xiaomi in-app purchase and reports the result as a "buy_ans" event through the xiaomi
 * package's AneExtension. FuncBuy starts it with intent extras for the product code and amount.
 * The payment result arrives later through the OnPayProcessListener callback, not through this
 * activity's own lifetime.
 */
package com.dravefen.xiaomi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.api.GoogleApiClient;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class ActivityBuy extends Activity
{
    private final static String TAG = "ActivityBuy";
    private final static String EVENT_ID = "buy_ans";

    private GoogleApiClient client;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		try
        {
            AneExtension.set_log(TAG, "onCreate", true);
            
            Intent a_intent = this.getIntent();
            String a_user_info = a_intent.getStringExtra("user_info");
            String a_product_code = a_intent.getStringExtra("product_code");
            // A missing extra gives the default of 1. Values below 1, such as 0 or -3, are raised
            // to 1, so at least one item is always requested.
            int a_amount = a_intent.getIntExtra("amount", 1);
            if(a_amount < 1)
                a_amount = 1;

            MiBuyInfo miBuyInfo = new MiBuyInfo();
            // A fresh random UUID becomes the order id, so each launch creates a separate order.
            miBuyInfo.setCpOrderId(UUID.randomUUID().toString());
            miBuyInfo.setProductCode(a_product_code);
            miBuyInfo.setCount(a_amount);
            
            MiCommplatform.getInstance().miUniPay(this, miBuyInfo,  new OnPayProcessListener() {
                @Override
                public void finishPayProcess(int code)
                {
                    // Code 0 sends "ok|1". Any other code sends "fail|" plus that code; for
                    // example, code 5 gives "fail|5".
                    switch (code)
                    {
                        case 0:
                            AneExtension.dispatch_event(EVENT_ID, "ok|1");
                            break;
                        default:
                            AneExtension.dispatch_event(EVENT_ID, "fail|" + code);
                            break;
                    }
                }
            });
        }
        catch (Exception e)
        {
        	Log.e(TAG, "error : " + e.getMessage());
        }

		// finish() runs straight after the payment request, and also after an exception. The
		// result is delivered only through the listener.
		this.finish();
	}
}
