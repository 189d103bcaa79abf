// Stand-in for Google's sign-in client, served only in the play-services-base AAR, which Maven puts on no compile
// class path: the code only declares fields of this type.
package com.google.android.gms.common.api;

/**
 * Empty, unlike Google's abstract client, which declares connect and disconnect.
 */
public abstract class GoogleApiClient
{
}
