// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xml;

import java.util.*;

public class XMLUtils {
public static String escape(String s) { throw new UnsupportedOperationException(); } public static String unescape(String s) { throw new UnsupportedOperationException(); }
}
