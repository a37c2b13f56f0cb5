// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.stats;

/**
 * Statistics that filters may add to; none are collected.
 */
public class StatisticsList {
}
