// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.io;

import java.util.*;

public class TLSUtil {
public static void addCertificate(Map<String, String> params) throws java.security.cert.CertificateParsingException { throw new UnsupportedOperationException(); }
}
