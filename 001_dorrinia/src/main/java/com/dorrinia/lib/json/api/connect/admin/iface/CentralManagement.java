/*
 * Declares a remote admin interface with four calls: get and set of a configuration, a status
 * query and a reset. get and getStatus return small holder classes, and each holder wraps one
 * value in a private field with final accessors. The annotation on set gives its parameter the
 * name config.
 */
package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.CentralManagementConfig;
import com.dorrinia.lib.json.api.connect.admin.struct.CentralManagementStatus;

public interface CentralManagement extends KApiInterface {

  public static class GetResult {
    private CentralManagementConfig config;
    public final void setConfig(CentralManagementConfig config){
      this.config = config;
    }
    public final CentralManagementConfig getConfig() {
      return this.config;
    }
  }

  public static class GetStatusResult {
    private CentralManagementStatus status;
    public final void setStatus(CentralManagementStatus status){
      this.status = status;
    }
    public final CentralManagementStatus getStatus() {
      return this.status;
    }
  }

  public CentralManagement.GetResult get();
  public void set(@KParameterName("config") CentralManagementConfig config);
  public CentralManagement.GetStatusResult getStatus();
  public void reset();
}
