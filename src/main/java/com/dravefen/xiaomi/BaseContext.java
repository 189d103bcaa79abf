/*
 * Maps the names ActionScript calls, init and buy, to FuncInit and FuncBuy, building a new map on
 * every request; dispose has nothing to release.
 */
package com.dravefen.xiaomi;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class BaseContext extends FREContext
{
	@Override
	public Map<String, FREFunction> getFunctions()
	{
		Map<String, FREFunction> a_functions = new HashMap<String, FREFunction>();
		a_functions.put("init", new FuncInit());
		a_functions.put("buy", new FuncBuy());
		return a_functions;
	}

	@Override
	public void dispose()
	{

	}
}
