package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Struct with Spam statistics
 */
public class SpamStats{

	/**
	 * Total number of scanned messages
	 */
	private String checked;

	/**
	 * Total number of tagged messages
	 */
	private String tagged;

	/**
	 * Total number of rejected messages
	 */
	private String rejected;

	/**
	 * Total number of messages marked by the user as spam
	 */
	private String markedAsSpam;

	/**
	 * Total number of messages marked by the user as not spam
	 */
	private String markedAsNotSpam;

	/**
	 * Struct with Spam statistics
	 */
	public SpamStats() {
	}
	/**
	 * Struct with Spam statistics
	 */
	public SpamStats(/**
		 * Total number of scanned messages
		 */
		String checked,
		/**
		 * Total number of tagged messages
		 */
		String tagged,
		/**
		 * Total number of rejected messages
		 */
		String rejected,
		/**
		 * Total number of messages marked by the user as spam
		 */
		String markedAsSpam,
		/**
		 * Total number of messages marked by the user as not spam
		 */
		String markedAsNotSpam
	) {
		// Values are stored unchanged, and an omitted one stays null; nothing ties tagged or
		// rejected to checked, so either may exceed it.
		this.checked = checked;
		this.tagged = tagged;
		this.rejected = rejected;
		this.markedAsSpam = markedAsSpam;
		this.markedAsNotSpam = markedAsNotSpam;
	}

	/**
	 * Total number of scanned messages
	 */
	public final void setChecked(String checked) {
		// Counts travel as String, so a value such as "12" is kept as text and must be parsed by
		// any code that sums or compares counts.
		this.checked = checked;
	}
	/**
	 * Total number of scanned messages
	 */

	public final String getChecked() {
		return checked;
	}		

	/**
	 * Total number of tagged messages
	 */
	public final void setTagged(String tagged) {
		this.tagged = tagged;
	}
	/**
	 * Total number of tagged messages
	 */

	public final String getTagged() {
		return tagged;
	}		

	/**
	 * Total number of rejected messages
	 */
	public final void setRejected(String rejected) {
		this.rejected = rejected;
	}
	/**
	 * Total number of rejected messages
	 */

	public final String getRejected() {
		return rejected;
	}		

	/**
	 * Total number of messages marked by the user as spam
	 */
	public final void setMarkedAsSpam(String markedAsSpam) {
		this.markedAsSpam = markedAsSpam;
	}
	/**
	 * Total number of messages marked by the user as spam
	 */

	public final String getMarkedAsSpam() {
		return markedAsSpam;
	}		

	/**
	 * Total number of messages marked by the user as not spam
	 */
	public final void setMarkedAsNotSpam(String markedAsNotSpam) {
		this.markedAsNotSpam = markedAsNotSpam;
	}
	/**
	 * Total number of messages marked by the user as not spam
	 */

	public final String getMarkedAsNotSpam() {
		return markedAsNotSpam;
	}		

	@Override
	public String toString() {
		// With checked set to "10" and the rest unset, this gives "SpamStats [checked=10,
		// tagged=null, rejected=null, markedAsSpam=null, markedAsNotSpam=null]".
		return "SpamStats [checked=" + checked + ", "
				 + "tagged=" + tagged + ", "
				 + "rejected=" + rejected + ", "
				 + "markedAsSpam=" + markedAsSpam + ", "
				 + "markedAsNotSpam=" + markedAsNotSpam + ""
				+ "]";
	}	

}
