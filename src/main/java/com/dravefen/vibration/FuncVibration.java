/*
 * Vibrates the device for a number of milliseconds passed from ActionScript as the first argument.
 * A missing argument, a wrong type or an absent vibrator service ends the call silently. It always
 * returns null to ActionScript.
 */
package com.dravefen.vibration;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class FuncVibration implements FREFunction {

	public FuncVibration( )
	{
		
	}
	
	@Override
	public FREObject call(FREContext context, FREObject[ ] args) 
	{
		Activity appActivity = context.getActivity();
		if (appActivity == null) return null;
		
		try
		{
			Vibrator vibe = (Vibrator) appActivity.getSystemService(Context.VIBRATOR_SERVICE);
         if (vibe == null) return null;
         
			int millisec = args[0].getAsInt();
	        vibe.vibrate(millisec);
		} 
		catch (Exception e) 
		{
		}
		
		return null;
	}
}
