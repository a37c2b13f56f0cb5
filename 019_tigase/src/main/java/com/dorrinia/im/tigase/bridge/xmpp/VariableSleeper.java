package com.dorrinia.im.tigase.bridge.xmpp;

/**
 * Sleeps longer on each call: 100 ms doubled up to 30 s, so a retry loop backs off.
 */
public class VariableSleeper {

	private static final long FIRST = 100;
	private static final long MAXIMUM = 30000;
	private long next = FIRST;

	public void sleep() throws InterruptedException {
		Thread.sleep(next);
		next = Math.min(next * 2, MAXIMUM);
	}
}
