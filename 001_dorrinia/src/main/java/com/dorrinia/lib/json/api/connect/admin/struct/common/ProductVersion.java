package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Describes a version as separate numeric parts, plus a display string and an order number. No
 * field is derived from another, so nothing keeps displayNumber in step with major, minor,
 * revision and build.
 */
public class ProductVersion {
	// product name
	private String productName;
	// major version number
	private Integer major;
	// minor version number
	private Integer minor;
	// revision version number
	private Integer revision;
	// build version number
	private Integer build;
	// order number for sorting
	private Integer order;
	// release type
	private BuildType releaseType;
	// display version number
	private String displayNumber;

	public ProductVersion() {
	}

	/**
	 * Takes eight positional arguments, five of them Integer. Passing them in the wrong order
	 * still compiles; for example, revision and build can be swapped without any error.
	 */
	public ProductVersion(String productName, Integer major, Integer minor,
			Integer revision, Integer build, Integer order,
			BuildType releaseType, String displayNumber) {
		super();

		this.productName = productName;
		this.major = major;
		this.minor = minor;
		this.revision = revision;
		this.build = build;
		this.order = order;
		this.releaseType = releaseType;
		// Stored as given, even when it disagrees with the numeric parts above.
		this.displayNumber = displayNumber;
	}

	/*
	 * Method 'setProductName'
	 * 
	 * @param String productName
	 */
	public final void setProductName(String productName) {
		this.productName = productName;
	}

	/*
	 * Method 'getProductName'
	 * 
	 * @returns String
	 */
	public final String getProductName() {
		return productName;
	}

	/*
	 * Method 'setMajor'
	 * 
	 * @param Integer major
	 */
	public final void setMajor(Integer major) {
		this.major = major;
	}

	/*
	 * Method 'getMajor'
	 * 
	 * @returns Integer
	 */
	public final Integer getMajor() {
		return major;
	}

	/*
	 * Method 'setMinor'
	 * 
	 * @param Integer minor
	 */
	public final void setMinor(Integer minor) {
		this.minor = minor;
	}

	/*
	 * Method 'getMinor'
	 * 
	 * @returns Integer
	 */
	public final Integer getMinor() {
		return minor;
	}

	/*
	 * Method 'setRevision'
	 * 
	 * @param Integer revision
	 */
	public final void setRevision(Integer revision) {
		this.revision = revision;
	}

	/*
	 * Method 'getRevision'
	 * 
	 * @returns Integer
	 */
	public final Integer getRevision() {
		return revision;
	}

	/*
	 * Method 'setBuild'
	 * 
	 * @param Integer build
	 */
	public final void setBuild(Integer build) {
		this.build = build;
	}

	/*
	 * Method 'getBuild'
	 * 
	 * @returns Integer
	 */
	public final Integer getBuild() {
		return build;
	}

	/*
	 * Method 'setOrder'
	 * 
	 * @param Integer order
	 */
	public final void setOrder(Integer order) {
		this.order = order;
	}

	/*
	 * Method 'getOrder'
	 * 
	 * @returns Integer
	 */
	public final Integer getOrder() {
		// May be null like every numeric part here. A comparator that unboxes it throws
		// NullPointerException on an object built with the no-argument constructor.
		return order;
	}

	/*
	 * Method 'setReleaseType'
	 * 
	 * @param BuildType releaseType
	 */
	public final void setReleaseType(BuildType releaseType) {
		this.releaseType = releaseType;
	}

	/*
	 * Method 'getReleaseType'
	 * 
	 * @returns BuildType
	 */
	public final BuildType getReleaseType() {
		return releaseType;
	}

	/*
	 * Method 'setDisplayNumber'
	 * 
	 * @param String displayNumber
	 */
	public final void setDisplayNumber(String displayNumber) {
		this.displayNumber = displayNumber;
	}

	/*
	 * Method 'getDisplayNumber'
	 * 
	 * @returns String
	 */
	public final String getDisplayNumber() {
		return displayNumber;
	}

	@Override
	public String toString() {
		return "ProductVersion [productName=" + productName + ", major="
				+ major + ", minor=" + minor + ", revision=" + revision
				+ ", build=" + build + ", order=" + order + ", releaseType="
				+ releaseType + ", displayNumber=" + displayNumber + "]";
	}
}
