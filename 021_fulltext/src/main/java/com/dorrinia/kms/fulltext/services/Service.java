/*
 * Lifecycle contract: start, stop, and ask whether running.
 */
package com.dorrinia.kms.fulltext.services;

public interface Service {
	void start();
	void stop();
	boolean isRunning();
}
