// Stand-in for the Xiaomi game SDK's platform (a sign-in and billing service, not served).
// Login answers 0 with an account made from the app id and key that Init was given, or NOT_INITIALIZED;
// payment always answers UNPAID.
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform
{
	public static final int NOT_INITIALIZED = -1;
	public static final int UNPAID = -2;

	protected static MiCommplatform instance = new MiCommplatform();

	private MiAppInfo appInfo;

	public static void Init(Context context, MiAppInfo appInfo)
	{
		instance.appInfo = appInfo;
	}

	public static MiCommplatform getInstance()
	{
		return instance;
	}

	public void miLogin(Activity activity, OnLoginProcessListener listener)
	{
		if (appInfo == null || TextUtils.isEmpty(appInfo.getAppId()) || TextUtils.isEmpty(appInfo.getAppKey()))
		{
			listener.finishLoginProcess(NOT_INITIALIZED, null);
			return;
		}
		UUID id = UUID.nameUUIDFromBytes((appInfo.getAppId() + ":" + appInfo.getAppKey()).getBytes());
		listener.finishLoginProcess(0, new MiAccountInfo(id.getMostSignificantBits() >>> 1, id.toString()));
	}

	public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener)
	{
		listener.finishPayProcess(UNPAID);
	}
}
