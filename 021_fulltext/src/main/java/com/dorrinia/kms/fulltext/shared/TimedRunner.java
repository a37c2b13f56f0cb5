/*
 * Runs the abstract run() on its own daemon thread at a scheduled wall-clock time, once or
 * repeatedly at a fixed interval. The worker waits on the sync monitor until a next run time
 * exists, sleeps until that time, then clears or advances it before calling run(). Lifecycle flags
 * are guarded by this and schedule fields by sync. stop() interrupts the thread, and the resulting
 * InterruptedException ends the loop.
 */
package com.dorrinia.kms.fulltext.shared;

import com.dorrinia.kms.fulltext.DefaultUncaughtExceptionHandler;

public abstract class TimedRunner {

	/**
	 * Separate monitor for the schedule fields, so the worker can wait on it without holding this.
	 */
	private final Object sync = new Object();
    /**
     * Absolute epoch milliseconds of the next execution; while null the worker blocks in wait().
     */
    private Long nextRunTime;
	/**
	 * Set only by schedule(delay, true); every other scheduling call clears it.
	 */
	private Long recurrenceInterval = null;
    private boolean running = false;
	private boolean stopped = false;
	private Thread thread;

	public TimedRunner(String name) {
		this(null, name);
	}

    public TimedRunner(Long nextRunTime, String name) {
		this.thread = new Thread("TimedRunner") {

			@Override
			public void run() {
				mainLoop();
			}
		};
        this.nextRunTime = nextRunTime;
		thread.setName(name);
		thread.setDaemon(true);
		thread.setUncaughtExceptionHandler(DefaultUncaughtExceptionHandler.UNEXPECTED_EXCEPTION_HANDLER);
    }

	/**
	 * Repeated calls while running do nothing; after stop() the runner cannot be restarted.
	 */
	public void start() {
		synchronized(this) {
		    if (running) {
				return;
			}
			if (stopped) {
				throw new IllegalStateException("TimedRunner was already stoped.");
			}
			running = true;
			thread.start();
	    }
    }

	public void stop() {
		synchronized(this) {
			if (!running) {
				return;
			}
			stopped = true;
			running = false;
			setNextRunTime(null);
            // Wakes the worker from wait() or sleep() so that mainLoop exits.
            thread.interrupt();
        }
    }

	public boolean isRunning() {
		return running;
    }

	public boolean isStopped() {
        return stopped;
    }

    /**
     * Replaces any recurring schedule with a one-shot run at this absolute time; null cancels the
     * pending run.
     */
    public void setNextRunTime(Long nextRunTime) {
        synchronized (this) {
			if (stopped) {
				return;
			}
        }
        synchronized (sync) {
			this.nextRunTime = nextRunTime;
			recurrenceInterval = null;
            if (this.nextRunTime != null) {
				sync.notify();
			}
        }
    }

	/**
	 * Schedule task that will be executed <i>delay</i> milliseconds after this method is called.
	 * 
	 * @param delay 
	 *   Delay in milliseconds before task is to be executed.
	 */
	public void schedule(long delay) {
		schedule(delay, false);
	}

	/**
	 * Schedule task that will be executed repetitively at rate specified by <i>delay</i>.
	 * First execution will occur <i>delay</i> milliseconds after this method is called.
	 * 
	 * @param delay 
	 *   Delay in milliseconds between subsequent executions.
	 * @param recurrently
	 *   Indicates whether task will be executed repetitively or not.
	 */
	public void schedule(long delay, boolean recurrently) {
		synchronized (this) {
			if (stopped) {
				return;
			}
		}
		synchronized (sync) {
			// For example, delay 5000 called at time 1000 gives nextRunTime 6000.
			nextRunTime = System.currentTimeMillis() + delay;
			if (recurrently) {
				recurrenceInterval = delay;
			} else {
				recurrenceInterval = null;
			}
			if (nextRunTime != null) {
				sync.notify();
			}
		}
	}

    public abstract void run();

    private void mainLoop() {
		try {
			while (running) {
				long nextRun = 0L;
				synchronized (sync) {
					while (nextRunTime == null) {
	                    sync.wait();
                    }
					nextRun = nextRunTime;
                }
				synchronized (this) {
                    if (stopped) {
						break;
                    }
                }
				long time = System.currentTimeMillis();
                // A time already in the past runs at once without sleeping.
                if (nextRun > time) {
					Thread.sleep(nextRun - time);
                }
                synchronized (this) {
                    if (stopped) {
						break;
                    }
                }
                boolean run = false;
                // Rechecking catches a cancellation made during the sleep; the next recurrent time
                // is taken before run(), so if run() outlasts the interval the next run starts
                // immediately.
                synchronized (sync) {
                    run = nextRunTime != null;
					if (recurrenceInterval != null) {
						nextRunTime = System.currentTimeMillis() + recurrenceInterval;
					} else {
						nextRunTime = null;
					}
                }
                if (run) {
					run();
                }
            }
        } catch (InterruptedException e) {
		}
	}
    
}
