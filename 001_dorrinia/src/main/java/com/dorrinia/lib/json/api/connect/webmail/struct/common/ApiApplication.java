package com.dorrinia.lib.json.api.connect.webmail.struct.common;

public class ApiApplication {

    private String name;
    private String vendor;
    private String version;

    public ApiApplication() {
    }

    public ApiApplication(String name, String vendor, String version) {
        this.name = name;
        this.vendor = vendor;
        this.version = version;
    }

    public final void setName(String name) {
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public final String getVendor() {
        return this.vendor;
    }

    public final void setVersion(String version) {
        this.version = version;
    }

    public final String getVersion() {
        return this.version;
    }

    @Override
    public String toString() {
        return "ApiApplication [name=" + name + ", vendor=" + vendor + ", version=" + version + "]";
    }
}
