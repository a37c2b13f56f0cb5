// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.conf;

/**
 * One configuration entry: a key with its value under a node of a component.
 */
public class ConfigItem {

	private String compName;
	private String nodeName;
	private String key;
	private Object value;

	public ConfigItem() {
	}

	public void set(String compName, String nodeName, String key, Object value) {
		this.compName = compName;
		this.nodeName = nodeName;
		this.key = key;
		this.value = value;
	}

	public String getCompName() {
		return compName;
	}

	/**
	 * The key as the component sees it among its properties: "node/key".
	 */
	public String getPropertyKey() {
		return nodeName == null || nodeName.isEmpty() ? key : nodeName + "/" + key;
	}

	public Object getValue() {
		return value;
	}
}
