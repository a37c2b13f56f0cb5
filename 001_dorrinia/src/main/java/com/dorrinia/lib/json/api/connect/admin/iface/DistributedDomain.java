package com.dorrinia.lib.json.api.connect.admin.iface;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.admin.struct.ClusterAuthentication;
import com.dorrinia.lib.json.api.connect.admin.struct.ClusterError;
import com.dorrinia.lib.json.api.connect.admin.struct.ClusterRole;
import com.dorrinia.lib.json.api.connect.admin.struct.ClusterServer;
import com.dorrinia.lib.json.api.connect.admin.struct.HomeServer;

/**
 * Dorrinia Distributed Domain service interface.
 */
public interface DistributedDomain extends KApiInterface {

    /**
     * role and isMultiServer are independent. isMultiServer is a Boolean, so a null value throws
     * NullPointerException when unboxed in a condition; Boolean.TRUE.equals avoids that.
     */
    public static class GetRoleResult {
        private ClusterRole role;
        private Boolean isMultiServer;

        public final void setRole(ClusterRole role) {
            this.role = role;
        }

        public final ClusterRole getRole() {
            return role;
        }

        public final void setIsMultiServer(Boolean isMultiServer) {
            this.isMultiServer = isMultiServer;
        }

        public final Boolean getIsMultiServer() {
            return isMultiServer;
        }
    }

    /**
     * Retrieves the server's role in a distributed domain and whether the
     * domain contains more than one server.
     */
    public GetRoleResult getRole();

    /**
     * servers is the distributed domain's server list as an array of ClusterServer.
     */
    public static class GetServerListResult {
        private ClusterServer[] servers;

        public final void setServers(ClusterServer[] servers) {
            this.servers = servers;
        }

        public final ClusterServer[] getServers() {
            return servers;
        }
    }

    /**
     * retrieves a list of servers included in a distributed domain
     */
    public GetServerListResult getServerList();

    /**
     * Home servers are a separate list from getServerList and use the HomeServer type.
     */
    public static class GetHomeServerListResult {
        private HomeServer[] servers;

        public final void setServers(HomeServer[] servers) {
            this.servers = servers;
        }

        public final HomeServer[] getServers() {
            return servers;
        }
    }

    /**
     * Retrieves a list of home servers defined in a distributed domain.
     */
    public GetHomeServerListResult getHomeServerList();

    /**
     * connect reports its outcome as a ClusterError value read through getResult. Note that the
     * field is named result, not error.
     */
    public static class ConnectResult {
        private ClusterError result;

        public final void setResult(ClusterError result) {
            this.result = result;
        }

        public final ClusterError getResult() {
            return result;
        }
    }

    /**
     * Joins a distributed domain.
     *
     * @param hostName Host name.
     * @param adminUser Name of an administrator user.
     * @param password Password.
     */
    public ConnectResult connect(
            @KParameterName("hostName") String hostName,
            @KParameterName("adminUser") String adminUser,
            @KParameterName("password") String password);

    /**
     * Disconnects the server from a distributed domain.
     */
    public void disconnect();

    /**
     * Which domain names appear here depends on the connected flag passed to getDistributable.
     * True gives domains the server is a member of, and false gives domains it is not a member of.
     */
    public static class GetDistributableResult {
        private String[] domainNames;

        public final void setDomainNames(String[] domainNames) {
            this.domainNames = domainNames;
        }

        public final String[] getDomainNames() {
            return domainNames;
        }
    }

    /**
     * Retrieves a list of local domains available for joining a domain cluster.
     *          If connected set to true, only domains of which the server is a
     *          member are returned.  If set to false, only domains of which the
     *          server is not a member are returned.
     */
    public GetDistributableResult getDistributable(
            @KParameterName("authentication") ClusterAuthentication authentication,
            @KParameterName("connected") Boolean connected);

    /**
     * isInCluster and isError are separate Booleans, and either may be null. Test them with
     * Boolean.TRUE.equals rather than unboxing.
     */
    public static class GetStatusResult {
        private Boolean isInCluster;
        private Boolean isError;

        public final void setIsInCluster(Boolean isInCluster) {
            this.isInCluster = isInCluster;
        }

        public final Boolean getIsInCluster() {
            return isInCluster;
        }

        public final void setIsError(Boolean isError) {
            this.isError = isError;
        }

        public final Boolean getIsError() {
            return isError;
        }
    }

    /**
     * Retrieves status of a distributed domain.
     */
    public GetStatusResult getStatus();

    /**
     * Copies the specified domain to the other servers in the distributed
     * domain.
     *
     * @param domainName name of domain to be copied to another servers in distributed domain
     */
    public void copy(@KParameterName("domainName") String domainName);

}
