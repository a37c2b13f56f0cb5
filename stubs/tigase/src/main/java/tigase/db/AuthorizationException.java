// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

import java.util.*;

public class AuthorizationException extends Exception {
public AuthorizationException(String m) { super(m); } public AuthorizationException(String m, Throwable c) { super(m, c); }
}
