/*
 * Declares two support calls for a JSON API client: getInfo takes no arguments and answers with
 * user, product and system info plus an upload-server flag, and addSystemInfoToTicket takes a
 * ticketId and an email and returns nothing.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.common.ProductInfo;
import com.dorrinia.lib.json.api.connect.admin.struct.common.SystemInfo;
import com.dorrinia.lib.json.api.connect.admin.struct.common.UserInfo;

public interface TechnicalSupport extends KApiInterface {

    GetInfoResult getInfo();

    void addSystemInfoToTicket(@KParameterName("ticketId") String ticketId,
            @KParameterName("email") String email);


    class GetInfoResult {
        private UserInfo userInfo;
        private ProductInfo productInfo;
        private SystemInfo systemInfo;
        /**
         * Boolean object, so it reads null until set, and unboxing that null throws
         * NullPointerException.
         */
        private Boolean isUploadServerAvailable;

        public final void setUserInfo(UserInfo userInfo) {
            this.userInfo = userInfo;
        }

        public final UserInfo getUserInfo() {
            return userInfo;
        }

        public final void setProductInfo(ProductInfo productInfo) {
            this.productInfo = productInfo;
        }

        public final ProductInfo getProductInfo() {
            return productInfo;
        }

        public final void setSystemInfo(SystemInfo systemInfo) {
            this.systemInfo = systemInfo;
        }

        public final SystemInfo getSystemInfo() {
            return systemInfo;
        }

        public final void setIsUploadServerAvailable(Boolean isUploadServerAvailable) {
            this.isUploadServerAvailable = isUploadServerAvailable;
        }

        /**
         * Named getIs rather than is, so JavaBeans tooling sees a property called
         * isUploadServerAvailable, matching the field; the is prefix applies only to primitive
         * boolean.
         */
        public final Boolean getIsUploadServerAvailable() {
            return isUploadServerAvailable;
        }
    }

}
