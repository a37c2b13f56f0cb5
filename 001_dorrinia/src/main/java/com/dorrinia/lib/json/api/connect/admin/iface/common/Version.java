/*
 * Declares two calls that take no parameters. getProductVersion returns a holder around a
 * ProductVersion struct, and getApiVersion returns a holder around a boxed Integer. Each holder
 * exposes its single field through a final setter and getter, and the field stays null until it is
 * set.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ProductVersion;

public interface Version extends KApiInterface {

    /**
     *
     * @return Product version
     */
    GetProductVersionResult getProductVersion();
    
    /**
     *
     * @return API version
     */
    GetApiVersionResult getApiVersion();


    class GetProductVersionResult {
        private ProductVersion productVersion;

        public final void setProductVersion(ProductVersion productVersion){
            this.productVersion = productVersion;
        }
        public final ProductVersion getProductVersion(){
            return productVersion;
        }    }

    class GetApiVersionResult {
        private Integer apiVersion;

        public final void setApiVersion(Integer apiVersion){
            this.apiVersion = apiVersion;
        }
        public final Integer getApiVersion(){
            return apiVersion;
        }    }
}
