// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.io;

import java.util.*;

public class SSLFilterProvider {
public static void setSSLFilter(SSLFilter filter) { throw new UnsupportedOperationException(); }
}
