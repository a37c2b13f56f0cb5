/*
 * Declares a single no-argument call for a JSON API client whose answer holds one serial number
 * string.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;

public interface HardwareInfo extends KApiInterface {

    GetBoxSerialNumberResult getBoxSerialNumber();

    class GetBoxSerialNumberResult {
        /**
         * Null until setSerialNumber runs, since the holder declares no constructor.
         */
        private String serialNumber;

        /**
        * @param serialNumber the serialNumber to set
        */
        public final void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        /**
        * @return the serialNumber
        */
        public final String getSerialNumber() {
            return serialNumber;
        }
    }

}
