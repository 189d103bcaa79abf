// Stand-in for the AIR runtime's FREObject: an ActionScript value (String, int or Boolean) handed to Java.
package com.adobe.fre;

public class FREObject
{
	private final Object value;

	private FREObject(Object value)
	{
		this.value = value;
	}

	// The host's way to make one
	public static FREObject newObject(Object value)
	{
		return new FREObject(value);
	}

	public String getAsString()
	{
		return as(String.class);
	}

	public int getAsInt()
	{
		return as(Integer.class);
	}

	public boolean getAsBool()
	{
		return as(Boolean.class);
	}

	private <T> T as(Class<T> type)
	{
		// Throws IllegalArgumentException where AIR throws FRETypeMismatchException.
		if (!type.isInstance(value)) throw new IllegalArgumentException(value + " is not a " + type.getSimpleName());
		return type.cast(value);
	}
}
