package com.dorrinia.kms.fulltext.shared;

import java.util.LinkedList;

/** Tracks counts of repeated items */
public class ActionStatistics<T extends Comparable> {
    /**
     * Holds at most historySize actions, newest first; older actions fall off the end.
     */
    private int historySize;
    private LinkedList<T> history = new LinkedList<T>();

    public ActionStatistics(int historySize) {
        this.historySize = historySize;
    }

    /** Adds the action */
    public void add(T action) {
        history.addFirst(action);
        // With historySize 0, every added action is dropped at once.
        if (history.size() > historySize)
            history.removeLast();
    }

    /** Clears all items */
    public void clear() {
        history.clear();
    }

    /** Returns number of items */
    public int getCount() {
        return history.size();
    }

    /** Counts occurrances of the action */
    public int getCount(T action) {
        // The action must not be null, since equals is called on it.
        int count = 0;
        for (T item : history)
            if (action.equals(item))
                ++count;
        return count;
    }

    /** Returns percentage of the action in all logged actions */
    public int getPercentage(T action) {
        if (history.isEmpty())
            return 0;
        // Integer division truncates: 1 match in 3 gives 33. An empty history returns 0 instead of
        // dividing by zero.
        return getCount(action) * 100 / history.size();
    }
}
