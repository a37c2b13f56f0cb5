// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server;

import java.util.*;

public enum Permissions {
NONE, REMOTE, LOCAL, AUTH, ADMIN;
}
