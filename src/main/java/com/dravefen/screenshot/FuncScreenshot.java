/*
 * Lets ActionScript open ActivityScreenshot on top of the app's activity; the call takes no args,
 * returns null, and does nothing when no activity is attached.
 */
package com.dravefen.screenshot;

import android.app.Activity;
import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncScreenshot implements FREFunction {

	public FuncScreenshot( )
	{
		
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[ ] args) 
	{
		Activity appActivity = context.getActivity();
		if (appActivity == null) return null;
		
		appActivity.startActivity(new Intent(appActivity, ActivityScreenshot.class));
		
		return null;
	}
}
