// Stand-in for Google's sign-in client, which is not served: the code only declares fields of this type.
package com.google.android.gms.common.api;

public abstract class GoogleApiClient
{
}
