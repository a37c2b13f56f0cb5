// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.xmpp.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Creates the dynamic rosters named (comma-separated class names) by a plug-in's
 * "dynamic-roster-classes" setting and gives them the plug-in's settings.
 */
final class DynamicRosters {

	private static final Logger LOG = Logger.getLogger(DynamicRosters.class.getName());

	static final String CLASSES = "dynamic-roster-classes";

	private DynamicRosters() {
	}

	static List<DynamicRosterIfc> load(Map<String, Object> settings) {
		List<DynamicRosterIfc> result = new ArrayList<>();
		Object classes = settings.get(CLASSES);
		if (classes != null) {
			for (String name : classes.toString().split(",")) {
				if (name.trim().isEmpty()) {
					continue;
				}
				try {
					DynamicRosterIfc roster = (DynamicRosterIfc) Class.forName(name.trim()).getDeclaredConstructor().newInstance();
					roster.init(settings);
					result.add(roster);
				} catch (ReflectiveOperationException | RuntimeException e) {
					LOG.log(Level.WARNING, "Dynamic roster " + name + " not available", e);
				}
			}
		}
		return result;
	}
}
