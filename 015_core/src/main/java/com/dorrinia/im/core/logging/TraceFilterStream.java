package com.dorrinia.im.core.logging;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Collapses runs of whitespace into a single space.
 */
class TraceFilterStream extends OutputStream {

  /** Indicate if the previously written character was whitespace */
  private boolean wasSpace = false;
  private OutputStream target;

  /**
   * Create the filter.
   * @param target target output stream
   */
  public TraceFilterStream(OutputStream target) {
    this.target = target;
  }

  @Override
  public void write(int b) throws IOException {
    // Space, tab, CR and LF count as whitespace, so "a \r\n b" becomes "a b". wasSpace carries
    // across calls, so a run split between writes still collapses.
    if (b == ' ' || b == '\t'|| b == '\n' || b == '\r') {
      if (!wasSpace) {
        target.write(' ');
        wasSpace = true;
      }
    } else {
      target.write(b);
      wasSpace = false;
    }
  }

  @Override
  public void close() throws IOException {
    target.close();
  }
}
