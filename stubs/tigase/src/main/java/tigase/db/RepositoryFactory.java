// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.db;

import java.util.Map;

import tigase.db.jdbc.JDBCRepository;

/**
 * Creates user repositories: "derby" (or "jdbc") is the JDBC repository, anything else a class
 * name of a UserRepository.
 */
public class RepositoryFactory {

	public static UserRepository getUserRepository(String class_name, String resource, Map<String, String> params) throws Exception {
		UserRepository result;
		if ("derby".equals(class_name) || "jdbc".equals(class_name)) {
			result = new JDBCRepository();
		} else {
			result = (UserRepository) Class.forName(class_name).getDeclaredConstructor().newInstance();
		}
		if (result instanceof JDBCRepository) {
			((JDBCRepository) result).initRepository(resource, params);
		}
		return result;
	}
}
