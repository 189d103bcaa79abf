// Stand-in for the Google Play billing helper, which is not served: the code only declares fields of this type.
package util;

public class IabHelper
{
}
