/*
 * Non-instantiable class whose only member is a private constructor.
 */
package analytics.connector;

public final class AnalyticsUtils
{
	  private AnalyticsUtils()
	  {
	  }
}
