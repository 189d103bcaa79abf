/*
 * Gives the AIR runtime the table of native functions ActionScript may call by name, vibration and
 * screenshot, each a new function object per request; dispose has nothing to release.
 */
package com.dravefen;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.dravefen.screenshot.FuncScreenshot;
import com.dravefen.vibration.FuncVibration;

import java.util.HashMap;
import java.util.Map;

public class BaseContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> a_functions = new HashMap<String, FREFunction>();
		a_functions.put("vibration", new FuncVibration());
		a_functions.put("screenshot", new FuncScreenshot());
		return a_functions;
	}

	@Override
	public void dispose()
	{

	}
}
