// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.util;

import java.util.*;

public class TigaseStringprepException extends Exception {
public TigaseStringprepException(String m) { super(m); }
}
