/*
 * Provides a log sink for Derby output: derbyOutput() wraps the "org.apache.derby" logger in an
 * OutputStreamToLogger at a custom DERBY level, and DERBY_OUTPUT is a property key built from this
 * class name.
 */
package com.dorrinia.im.tigase;

import com.dorrinia.im.common.CustomLevel;
import com.dorrinia.im.common.OutputStreamToLogger;

import java.io.OutputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

public class DerbyHandler {

	public static final String DERBY_OUTPUT = DerbyHandler.class.getName() + ".derbyOutput";

	/**
	 * FINEST is 300, so DERBY is 302: it sits just above FINEST and below FINER (400).
	 */
	private static final Level DERBY_LEVEL = new CustomLevel("DERBY", Level.FINEST.intValue()+2);

	public static OutputStream derbyOutput() {
		return new OutputStreamToLogger(Logger.getLogger("org.apache.derby"), DERBY_LEVEL);
	}
}
