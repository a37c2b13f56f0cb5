package com.dorrinia.lib.json.api.connect.admin.struct.common;

/**
 * Holds four descriptive strings about the product. Each is stored without checks, and each may be
 * null.
 */
public class ProductInfo {
	// product version
	private String productVersion;
	// product name
	private String productName;
	// OS name
	private String operatingSystem;
	// product registration license number
	private String licenseNumber;

	public ProductInfo() {
	}

	/**
	 * The arguments are version, name, operating system and license number, in that order. All
	 * four are Strings, so swapping two of them still compiles.
	 */
	public ProductInfo(String productVersion, String productName,
			String operatingSystem, String licenseNumber) {
		super();

		this.productVersion = productVersion;
		this.productName = productName;
		this.operatingSystem = operatingSystem;
		this.licenseNumber = licenseNumber;
	}

	/*
	 * Method 'setProductVersion'
	 * 
	 * @param String productVersion
	 */
	public final void setProductVersion(String productVersion) {
		this.productVersion = productVersion;
	}

	/*
	 * Method 'getProductVersion'
	 * 
	 * @returns String
	 */
	public final String getProductVersion() {
		return productVersion;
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
	 * Method 'setOperatingSystem'
	 * 
	 * @param String operatingSystem
	 */
	public final void setOperatingSystem(String operatingSystem) {
		this.operatingSystem = operatingSystem;
	}

	/*
	 * Method 'getOperatingSystem'
	 * 
	 * @returns String
	 */
	public final String getOperatingSystem() {
		return operatingSystem;
	}

	/*
	 * Method 'setLicenseNumber'
	 * 
	 * @param String licenseNumber
	 */
	public final void setLicenseNumber(String licenseNumber) {
		this.licenseNumber = licenseNumber;
	}

	/*
	 * Method 'getLicenseNumber'
	 * 
	 * @returns String
	 */
	public final String getLicenseNumber() {
		return licenseNumber;
	}

	@Override
	public String toString() {
		// The output includes licenseNumber as plain text, so anything that prints this object
		// prints the license number too.
		return "ProductInfo [productVersion=" + productVersion
				+ ", productName=" + productName + ", operatingSystem="
				+ operatingSystem + ", licenseNumber=" + licenseNumber + "]";
	}
}
