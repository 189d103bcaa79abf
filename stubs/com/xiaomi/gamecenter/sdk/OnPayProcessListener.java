// Stand-in for the Xiaomi game SDK's payment callback (a billing service, not served).
package com.xiaomi.gamecenter.sdk;

public interface OnPayProcessListener
{
	void finishPayProcess(int code);
}
