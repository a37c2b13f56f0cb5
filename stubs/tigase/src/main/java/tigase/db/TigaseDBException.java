// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

import java.util.*;

public class TigaseDBException extends Exception {
public TigaseDBException(String m) { super(m); } public TigaseDBException(String m, Throwable c) { super(m, c); }
}
