/*
 * Holds the process-wide state of the AIR native extension: configuration strings, a single cached
 * FREContext and helper objects kept in static fields. createContext builds the context once and
 * hands the same one back afterwards, and the static helpers reach ActionScript through that
 * cached context. dispatch_event, set_log and get_hash all return quietly when no context has been
 * created yet, so they depend on createContext having run first.
 */
package com.dravefen;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.util.Log;
import android.widget.Toast;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.google.android.gms.common.api.GoogleApiClient;

import java.security.MessageDigest;

import util.IabHelper;

public class AneExtension implements FREExtension
{
    public static String SERVER_URL = "";
    public static String GCM_SERVER_URL = "";
    public static String PAY_SERVER_URL = "";
    public static String PLATFORM = "google";
    public static String USER_ID = "";
    public static int DB_INDEX = -1;
    public static Boolean IS_DEBUG = false;

	public static FREContext common_fre_context = null;

    public static IabHelper iab_instance = null;

    public static GoogleApiClient google_api_client = null;


	@Override
	public void dispose()
	{
		
	}

	/**
	 * The context_type argument is ignored, so every type requested gets the one shared context.
	 */
	@Override
	public FREContext createContext(String context_type)
	{
        // Reuse the context if it already exists
        if(common_fre_context != null)
        {
        	return common_fre_context;
        }
        // create the context, return it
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
		// Returns false only when no context exists. True means the event was queued:
		// dispatchStatusEventAsync is asynchronous, so true does not mean ActionScript has handled
		// it.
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
	 * Logs only when IS_DEBUG is true. A toast also needs the flag, a context and an activity; if
	 * any is missing it stops after the Log.d.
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

	/**
	 * Hashes each signing certificate of the app with SHA-256 and Base64-encodes it.
	 * Base64.DEFAULT ends each 44-character encoding with a newline, so two signers give two
	 * newline-terminated lines joined together.
	 */
	public static String get_hash()
	{
		try
		{
			String a_result = "";

			if (common_fre_context == null) return a_result;

			Activity a_activity = common_fre_context.getActivity();
			if (a_activity == null) return a_result;
			
			PackageManager a_package_mgr = a_activity.getPackageManager();
			if (a_package_mgr == null) return a_result;
			
			PackageInfo a_info = a_package_mgr.getPackageInfo(a_activity.getPackageName(), PackageManager.GET_SIGNATURES);
			if (a_info == null) return a_result;
			
			for (Signature signature : a_info.signatures)
			{
				MessageDigest a_md = MessageDigest.getInstance("SHA-256");
				a_md.update(signature.toByteArray());
				String a_hash = Base64.encodeToString(a_md.digest(), Base64.DEFAULT);
				set_log("hash", a_info.versionName, true);

				a_result += a_hash;
			}

			return a_result;
		}
		catch (Exception e)
		{
			// Any failure, such as a missing package or digest algorithm, yields the same empty
			// string as the early returns.
			return "";
		}
	}
}
