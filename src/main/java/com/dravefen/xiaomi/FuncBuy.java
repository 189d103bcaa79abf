/*
 * Starts ActivityBuy with three arguments from ActionScript: user info, product code and amount.
 * The purchase result comes back later as a "buy_ans" event, never as a return value, because the
 * call always returns null.
 */
package com.dravefen.xiaomi;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncBuy implements FREFunction
{
    private final static String TAG = "FuncBuy";

	public FuncBuy( )
	{
	
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[ ] args) 
	{
		Activity appActivity = context.getActivity();
		if (appActivity == null) return null;

		try
		{
            String a_user_info = args[0].getAsString();
            String a_product_code = args[1].getAsString();
            // A missing argument or one of the wrong type throws before the intent is built, so no
            // purchase starts. The error is logged only when debugging is on.
            int a_amount = args[2].getAsInt();

            AneExtension.set_log(TAG, "buy", true);
            
            Intent a_intent = new Intent(appActivity, ActivityBuy.class);
            a_intent.putExtra("user_info", a_user_info);
            a_intent.putExtra("product_code", a_product_code);
            a_intent.putExtra("amount", a_amount);
            appActivity.startActivity(a_intent);
		}
		catch (Exception e)
		{
            AneExtension.set_log(TAG, e.getMessage(), true);
		}
		
		return null;
	}
}
