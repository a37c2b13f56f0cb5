/*
 * Declares one void call for a JSON API client that takes a url string.
 */
package com.dorrinia.lib.json.api.connect.admin.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;

public interface Downloads extends KApiInterface {

    void remove(@KParameterName("url") String url);

}
