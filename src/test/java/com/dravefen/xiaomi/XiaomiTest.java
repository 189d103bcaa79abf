/*
 * Calls the Xiaomi extension's init and buy through AirHost and checks the status events it
 * returns as "code level" strings, the toast init shows, and that MainActivity is the launcher.
 * MiCommplatform here answers paid only after the Paid subclass has replaced its instance.
 */
package com.dravefen.xiaomi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.adobe.fre.AirHost;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class XiaomiTest
{
	private static final String EXTENSION = "com.dravefen.xiaomi.AneExtension";

	@Test
	public void initLogsInWithAnAppIdAndKey() throws Exception
	{
		List<String> a_events = AirHost.call(EXTENSION, "init", "2882303761517", "key", "true");
		assertEquals(1, a_events.size());
		// The uid after ok| is mostSignificantBits >>> 1, which is never negative, so it is plain
		// digits.
		assertTrue(a_events.get(0), a_events.get(0).matches("login_ans ok\\|\\d+"));
		assertTrue(ShadowToast.showedToast("[FuncInit]init"));

		// An empty app id makes miLogin answer NOT_INITIALIZED, giving login_ans fail|-1.
		assertEquals(List.of("login_ans fail|" + MiCommplatform.NOT_INITIALIZED), AirHost.call(EXTENSION, "init", "", "key", "false"));
	}

	@Test
	public void buyAnswersWhatThePaymentGave() throws Exception
	{
		assertEquals(List.of("buy_ans fail|" + MiCommplatform.UNPAID), AirHost.call(EXTENSION, "buy", "user", "coin", "2"));

		// Paid replaces the static instance and is never put back, so every later buy in this JVM
		// is answered paid.
		new Paid();
		assertEquals(List.of("buy_ans ok|1"), AirHost.call(EXTENSION, "buy", "user", "coin", "2"));
	}

	@Test
	public void mainActivityIsTheLauncher()
	{
		Application a_app = RuntimeEnvironment.getApplication();
		Intent a_launch = a_app.getPackageManager().getLaunchIntentForPackage(a_app.getPackageName());
		assertEquals(MainActivity.class.getName(), a_launch.getComponent().getClassName());
		// setup runs MainActivity up to resume, and it must not have finished itself on the way.
		assertFalse(Robolectric.buildActivity(MainActivity.class, a_launch).setup().get().isFinishing());
	}

	// Test code alone makes the platform answer paid, by putting itself in place of the one instance
	private static class Paid extends MiCommplatform
	{
		Paid()
		{
			instance = this;
		}

		@Override
		public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener)
		{
			listener.finishPayProcess(0);
		}
	}
}
