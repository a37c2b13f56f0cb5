package com.dorrinia.kms.fulltext.comm;

import java.io.IOException;
import java.io.InputStream;

/**
 * Splits one byte stream into successive messages separated by a fixed delimiter sequence. read
 * passes bytes through until the full delimiter has been consumed, then returns -1 until
 * nextMessage resets the matcher, so each message can be read as if it were its own stream. Bytes
 * consumed while testing a partial delimiter match are returned through a small ring buffer, which
 * isEndOfStream also uses to peek one byte ahead.
 */
public class MessagesInputStream extends InputStream {
	
    private final InputStream source;
    /**
     * Stored as ints to compare with read results; since InputStream.read yields 0 to 255 or -1, a
     * delimiter char above 255 can never match, and the array must not be empty because read
     * indexes element 0.
     */
    private final int[] endOfMessage;
    private final boolean closeSourceStreamOnClose;
    private boolean endReached = false;
    private int endOfMessagePosition = 0;
    /**
     * Sized to the delimiter length; a failed partial match of length p pushes back only p
     * entries, which is less than that length.
     */
    private final int[] pushBackBuff;
    private int backBuffPos = 0;
    /**
     * Fixed at zero: pushBack moves backBuffPos backward and getNextChar moves it forward, so the
     * pending entries lie from backBuffPos up to backBuffEnd.
     */
    private int backBuffEnd = 0;

    public MessagesInputStream (InputStream source, char[] endOfMessage, boolean closeSourceStreamOnClose) {
	this.source = source;
	this.endOfMessage = new int[endOfMessage.length];
	for (int i = 0; i < endOfMessage.length; i++) {
	    this.endOfMessage[i] = endOfMessage[i];
	}
	this.pushBackBuff = new int[this.endOfMessage.length];
	this.closeSourceStreamOnClose = closeSourceStreamOnClose;
    }

    public MessagesInputStream (InputStream source, char[] endOfMessage) {
	this(source, endOfMessage, false);
    }

    /**
     * Peeks one byte and pushes it back, so the next read still sees it.
     */
    public boolean isEndOfStream () throws IOException {
	int ch = getNextChar();
	pushBack(ch);
	return ch == -1;
    }

    /**
     * Must be called once endOfMessageFound is true, otherwise read keeps returning -1.
     */
    public void nextMessage () {
	endReached = false;
	endOfMessagePosition = 0;
    }

    public boolean endOfMessageFound () {
	return endReached;
    }


    /*
     * getNextChar(), pushBack(), and the backBuffPos and backBuffEnd fields form a small
     * unsynchronized pushback buffer in front of the source stream, similar to PushbackReader.
     */
    private int getNextChar() throws IOException {
	if (backBuffPos != backBuffEnd) {
	    int retPos = backBuffPos;
	    backBuffPos = (backBuffPos + 1) % pushBackBuff.length;
	    return pushBackBuff[retPos];
	}
	return source.read();
    }

    private void pushBack (int ch) {
	backBuffPos = (backBuffPos - 1 + pushBackBuff.length) % pushBackBuff.length;
	pushBackBuff[backBuffPos] = ch;
    }

    @Override
    public int read() throws IOException {
	if (endReached) {
	    return -1;
	}
	int input;
	// Each byte matching the next delimiter position advances the match; the source's -1 never
	// equals a delimiter byte, so end of input ends the loop.
	while ((input = getNextChar()) == endOfMessage[endOfMessagePosition]) {
	    endOfMessagePosition++;
	    if (endOfMessagePosition == endOfMessage.length) {
		endReached = true;
		return -1;
	    }
	} 
	// E.g. delimiter "##" and input "#b": '#' matches, 'b' does not, so 'b' is pushed back and '#'
	// is returned, with 'b' coming on the next read; longer partial matches replay their later
	// delimiter bytes first.
	if (endOfMessagePosition > 0) {
	    pushBack(input);
	    for (int i = endOfMessagePosition - 1; i > 0; i--) {
		pushBack(endOfMessage[i]);
	    }
	    endOfMessagePosition = 0;
	    return endOfMessage[0];
	} else {
	    return input;
	}
    }

    /**
     * Closes the source whatever the close-on-close flag says.
     */
    public void closeSourceStream() throws IOException {
	source.close();
    }

    @Override
    public void close () throws IOException {
	// With the default constructor the source stays open, so the caller still owns it after this
	// stream is closed.
	if (closeSourceStreamOnClose) {
	    source.close();
	}
    }

}
