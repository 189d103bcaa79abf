// Stand-in for the AIR runtime's FREExtension (the runtime is the host and is not served): what an extension's initializer class implements.
package com.adobe.fre;

public interface FREExtension
{
	void initialize();

	FREContext createContext(String context_type);

	void dispose();
}
