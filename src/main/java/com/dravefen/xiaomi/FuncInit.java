/*
 * Starts ActivityInit with the app id and key from ActionScript and sets the debug flag from the
 * third argument. The login result comes back later as a "login_ans" event, and this call always
 * returns null.
 */
package com.dravefen.xiaomi;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncInit implements FREFunction
{
    private final static String TAG = "FuncInit";

	public FuncInit( )
	{
	
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[ ] args) 
	{
		Activity appActivity = context.getActivity();
		if (appActivity == null) return null;

		try
		{
            String a_app_id = args[0].getAsString();
            String a_app_key = args[1].getAsString();
            // IS_DEBUG is set before the first set_log call, so the "init" log already follows the
            // flag. If an earlier argument throws, the flag keeps its previous value.
            AneExtension.IS_DEBUG = args[2].getAsBool();

            AneExtension.set_log(TAG, "init", true);
            
            Intent a_intent = new Intent(appActivity, ActivityInit.class);
            a_intent.putExtra("app_id", a_app_id);
            a_intent.putExtra("app_key", a_app_key);
            appActivity.startActivity(a_intent);
		}
		catch (Exception e)
		{
            AneExtension.set_log(TAG, e.getMessage(), true);
		}
		
		return null;
	}
}
