// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.util;

import java.util.*;

public class Base64 {
public static byte[] decode(String s) { throw new UnsupportedOperationException(); } public static String encode(byte[] b) { throw new UnsupportedOperationException(); }
}
