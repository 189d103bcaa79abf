// The example start: does the AIR runtime's part, which is not served, with a plain activity as the AIR app's for each call.
// mvn -q test -Dtest=AirHost -Dcalls='<extension class> <function> <args...>; ...'
// An arg true or false is a Boolean, a whole number an int, anything else a String.
package com.adobe.fre;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AirHost
{
	/**
	 * Shared by every context that context() attached, so call() clears it first and returns a
	 * copy rather than the list itself.
	 */
	private static final List<String> events = new ArrayList<>();

	@Test
	public void run() throws Exception
	{
		// The calls property splits on semicolons, e.g. "X vibration 400; X screenshot" runs two
		// calls; left unset it yields one empty entry, which is skipped.
		for (String call : System.getProperty("calls", "").split(";"))
		{
			if (call.isBlank()) continue;
			System.out.println("> " + call.trim());
			for (String event : call(call.trim().split("\\s+"))) System.out.println("StatusEvent " + event);
		}
	}

	// Loads the extension, gets its context and attaches the app's activity to it, as AIR does
	public static FREContext context(String extension) throws Exception
	{
		// A missing class, a class that is not an FREExtension, or one with no usable no-arg
		// constructor throws and fails the run.
		FREExtension a_extension = (FREExtension) Class.forName(extension).getDeclaredConstructor().newInstance();
		a_extension.initialize();
		FREContext a_context = a_extension.createContext("");
		Activity a_activity = Robolectric.buildActivity(Activity.class).setup().get();
		a_context.attach(a_activity, (code, level) -> events.add(code + " " + level));
		return a_context;
	}

	// Calls a function of an extension as ActionScript does; answers the status events that reached ActionScript
	public static List<String> call(String... words) throws Exception
	{
		events.clear();
		// words[0] is the extension class, words[1] the function name and the rest its args; an
		// unknown function name gives null from the map, and the call then throws.
		FREContext a_context = context(words[0]);
		FREObject[] a_args = Arrays.stream(words, 2, words.length).map(AirHost::value).toArray(FREObject[]::new);
		a_context.getFunctions().get(words[1]).call(a_context, a_args);

		// Android's part: start each activity that the call asked for
		Application a_app = RuntimeEnvironment.getApplication();
		// Polls until the queue of started activities is empty, so an activity started during
		// another's setup is launched too.
		for (Intent a_intent; (a_intent = shadowOf(a_app).getNextStartedActivity()) != null; )
		{
			Robolectric.buildActivity(Class.forName(a_intent.getComponent().getClassName()).asSubclass(Activity.class), a_intent).setup();
		}
		// Runs work still queued on the main thread, so events it dispatches are recorded before
		// the copy is taken.
		shadowOf(Looper.getMainLooper()).idle();
		return new ArrayList<>(events);
	}

	/**
	 * Only lowercase true and false become Booleans; "400" becomes int 400, while "3.5", "True" or
	 * a number beyond int range stay Strings.
	 */
	private static FREObject value(String word)
	{
		if (word.equals("true") || word.equals("false")) return FREObject.newObject(Boolean.valueOf(word));
		try
		{
			return FREObject.newObject(Integer.valueOf(word));
		}
		catch (NumberFormatException e)
		{
			return FREObject.newObject(word);
		}
	}
}
