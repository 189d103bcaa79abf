/*
 * Process-wide state for the Xiaomi extension: a debug flag and one cached FREContext, separate
 * from the statics of com.dravefen.AneExtension. The classes in this package call this class by
 * its simple name, so their events and logs go through this context. FuncInit sets IS_DEBUG.
 */
package com.dravefen.xiaomi;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class AneExtension implements FREExtension
{
    public static Boolean IS_DEBUG = false;

	public static FREContext common_fre_context = null;


	@Override
	public void dispose()
	{
		
	}

	/**
	 * The context is built on the first call, and later calls return the same instance whatever
	 * the context_type.
	 */
	@Override
	public FREContext createContext(String context_type)
	{
        if(common_fre_context != null)
        {
        	return common_fre_context;
        }

        common_fre_context = new BaseContext();
        return common_fre_context;
	}

	@Override
	public void initialize()
	{

	}


	////////////////////////////////////////////////////////////////////////////
	//	common function
	////////////////////////////////////////////////////////////////////////////
	public static Boolean dispatch_event(String in_event, String in_data)
	{
		// Returns false when no context exists. Otherwise the event is queued asynchronously and
		// true is returned.
		Boolean a_result;

		if (common_fre_context == null)
		{
			a_result = false;
		}
		else
		{
			common_fre_context.dispatchStatusEventAsync(in_event, in_data);
			a_result = true;
		}
		
		return a_result;
	}

	/**
	 * Silent unless IS_DEBUG is true. A toast is shown only when a context and activity are
	 * available as well.
	 */
	public static void set_log(String in_tag, String in_msg, Boolean in_is_use_toast_msg)
	{
		if(!IS_DEBUG)
			return;

		Log.d(in_tag, in_msg);

		if(in_is_use_toast_msg == false)
			return;

		if(common_fre_context == null)
			return;

		Activity a_activity = common_fre_context.getActivity();
		if (a_activity == null) return;

		Toast.makeText(a_activity, "["+in_tag+"]" + in_msg, Toast.LENGTH_SHORT).show();
	}
}
