/*
 * Holds descriptive fields of a product installation in one mutable object: a name, version and
 * build strings, the operating system both as text and as a ServerOs value, release and deployment
 * kinds, an image flag, update details and a central-management flag. An instance can be built
 * empty and filled through the setters, or filled at once through the ten-argument constructor,
 * and both paths write the same private fields. Nothing checks one field against another or
 * derives one from another. The getters return the stored references unchanged, and toString joins
 * every field into a single line.
 */
package com.dorrinia.lib.json.api.connect.admin.struct;

import com.dorrinia.lib.json.api.connect.admin.struct.common.BuildType;

public class ProductInfo {
	private String          productName;
	private String          version;
	private String          buildNumber;
	private String          osName;
	private ServerOs        os;
	private BuildType       releaseType;
	private DeployedType    deployedType;
	/**
	 * Boxed Boolean rather than boolean, so null stands for a value never set; a caller that
	 * unboxes it in an if test gets a NullPointerException when it is null.
	 */
	private Boolean         isDockerImage;
	private UpdateInfo      updateInfo;
	private Boolean         centralManagementSet;
	
	public ProductInfo() {
	}
	
	/**
	 * Arguments are assigned in declaration order with no checks, so any of them may be null;
	 * osName and os are stored separately and are not required to agree.
	 */
	public ProductInfo(String productName, String version, String buildNumber, String osName, ServerOs os, BuildType releaseType, DeployedType deployedType, Boolean isDockerImage, UpdateInfo updateInfo, Boolean centralManagementSet) {
		this.productName = productName;
		this.version = version;
		this.buildNumber = buildNumber;
		this.osName = osName;
		this.os = os;
		this.releaseType = releaseType;
		this.deployedType = deployedType;
		this.isDockerImage = isDockerImage;
		this.updateInfo = updateInfo;
		this.centralManagementSet = centralManagementSet;
	}
	
	public final void setProductName(String productName) {
		this.productName = productName;
	}
	
	public final String getProductName() {
		return productName;
	}
	
	public final void setVersion(String version) {
		this.version = version;
	}
	
	public final String getVersion() {
		return version;
	}
	
	public final void setBuildNumber(String buildNumber) {
		this.buildNumber = buildNumber;
	}
	
	public final String getBuildNumber() {
		return buildNumber;
	}
	
	public final void setOsName(String osName) {
		this.osName = osName;
	}
	
	public final String getOsName() {
		return osName;
	}
	
	public final void setOs(ServerOs os) {
		this.os = os;
	}
	
	public final ServerOs getOs() {
		return os;
	}
	
	public final void setReleaseType(BuildType releaseType) {
		this.releaseType = releaseType;
	}
	
	public final BuildType getReleaseType() {
		return releaseType;
	}
	
	public final void setDeployedType(DeployedType deployedType) {
		this.deployedType = deployedType;
	}
	
	public final DeployedType getDeployedType() {
		return deployedType;
	}
	
	public final void setIsDockerImage(Boolean isDockerImage) {
		this.isDockerImage = isDockerImage;
	}
	
	public final Boolean getIsDockerImage() {
		return isDockerImage;
	}
	
	public final void setUpdateInfo(UpdateInfo updateInfo) {
		this.updateInfo = updateInfo;
	}
	
	public final UpdateInfo getUpdateInfo() {
		return updateInfo;
	}
	
	public final void setCentralManagementSet(Boolean centralManagementSet) {
		this.centralManagementSet = centralManagementSet;
	}
	
	public final Boolean getCentralManagementSet() {
		return centralManagementSet;
	}

	@Override
	public String toString() {
		// String concatenation prints null fields as the word null, so an empty instance yields
		// ProductInfo [productName=null, version=null, ... centralManagementSet=null].
		return "ProductInfo ["
				+ "productName=" + productName + ", "
				+ "version=" + version + ", "
				+ "buildNumber=" + buildNumber + ", "
				+ "osName=" + osName + ", "
				+ "os=" + os + ", "
				+ "releaseType=" + releaseType + ", "
				+ "deployedType=" + deployedType + ", "
				+ "isDockerImage=" + isDockerImage + ", "
				+ "updateInfo=" + updateInfo + ", "
				+ "centralManagementSet=" + centralManagementSet + "]";
	}
}
