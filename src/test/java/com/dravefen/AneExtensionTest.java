/*
 * Calls the dravefen extension through AirHost as ActionScript would and checks its Android
 * effects under Robolectric. AneExtension.common_fre_context is static and outlives a test, so
 * tests that need it absent set it to null first.
 */
package com.dravefen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.Signature;
import android.os.Environment;
import android.os.Vibrator;
import android.util.Base64;

import com.adobe.fre.AirHost;
import com.adobe.fre.FREContext;

import java.io.File;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AneExtensionTest
{
	private static final String EXTENSION = "com.dravefen.AneExtension";

	@Test
	public void vibrationRunsTheVibratorThatLong() throws Exception
	{
		AirHost.call(EXTENSION, "vibration", "400");
		// The shadow vibrator keeps the duration it was last run for, so the int arg 400 must
		// reach it unchanged as milliseconds.
		assertEquals(400, shadowOf(RuntimeEnvironment.getApplication().getSystemService(Vibrator.class)).getMilliseconds());
	}

	@Test
	public void screenshotSavesAJpeg() throws Exception
	{
		AirHost.call(EXTENSION, "screenshot");
		byte[] a_jpeg = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "samplecapture/take_screen.jpg").toPath());
		// A JPEG starts with the bytes FF D8, so this checks only the file's kind, not the image.
		assertArrayEquals(new byte[] {(byte) 0xFF, (byte) 0xD8}, Arrays.copyOf(a_jpeg, 2));
	}

	@Test
	public void hashIsTheSha256OfTheSigningCertificate() throws Exception
	{
		AneExtension.common_fre_context = null;
		assertEquals("", AneExtension.get_hash());

		// context() has the extension create its shared context; that context's activity is the
		// one whose package info is patched next.
		Activity a_activity = AirHost.context(EXTENSION).getActivity();
		byte[] a_certificate = {1, 2, 3, 4};
		shadowOf(a_activity.getPackageManager()).getInternalMutablePackageInfo(a_activity.getPackageName()).signatures = new Signature[] {new Signature(a_certificate)};
		// Base64.DEFAULT output ends in a newline, so get_hash must encode the same way to match.
		String a_hash = Base64.encodeToString(MessageDigest.getInstance("SHA-256").digest(a_certificate), Base64.DEFAULT);
		assertEquals(a_hash, AneExtension.get_hash());
	}

	@Test
	public void contextIsMadeOnceAndEventsNeedIt()
	{
		AneExtension.common_fre_context = null;
		assertFalse(AneExtension.dispatch_event("event", "data"));

		FREContext a_context = new AneExtension().createContext("");
		// A second extension instance gets the same context back, and only once a context exists
		// does dispatch_event report success.
		assertSame(a_context, new AneExtension().createContext(""));
		assertTrue(AneExtension.dispatch_event("event", "data"));
	}
}
