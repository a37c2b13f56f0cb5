package com.dorrinia.connect.im.common;

import java.util.concurrent.ThreadFactory;

public final class Threads {

	/**
	 * <p>
	 * Creates a thread factory for producing new threads of the given <code>namePrefix</code>
	 * concatenated by thread's index.</p>
	 *
	 * <p>
	 * For example, calling <code>Threads.named("foo")</code> will produce
	 * threads with names like "foo-1", "foo-2", and so forth.</p>
	 */
	public static ThreadFactory named(String namePrefix) {
		// The prefix becomes part of the format pattern, so a '%' in it is read by String.format.
		final String name = namePrefix + "-%d";
		return new ThreadFactory() {
			private int counter = 1;
			private final String pattern = name;
			@Override
			public Thread newThread(Runnable r) {
				// Post-increment gives the first thread the suffix 1, e.g. "foo-1".
				return new Thread(r, String.format(pattern, counter++));
			}
		};
	}

	private Threads() {
	}
}
