// Stand-in for the AIR runtime's FREContext: the host attaches its activity and takes the status events.
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;
import java.util.function.BiConsumer;

public abstract class FREContext
{
	private Activity activity;
	private BiConsumer<String, String> host;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity()
	{
		// Null until attach runs, unlike AIR, where the runtime supplies the app's activity.
		return activity;
	}

	// AIR queues a StatusEvent with this code and level for ActionScript
	public void dispatchStatusEventAsync(String code, String level)
	{
		if (host != null) host.accept(code, level);
	}

	// The host's part: the app's activity, and where status events go
	public void attach(Activity activity, BiConsumer<String, String> host)
	{
		this.activity = activity;
		this.host = host;
	}
}
