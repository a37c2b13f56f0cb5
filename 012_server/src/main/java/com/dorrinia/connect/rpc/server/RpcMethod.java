package com.dorrinia.connect.rpc.server;

import com.dorrinia.connect.rpc.common.RequestEnvelope;
import com.dorrinia.connect.rpc.common.RpcError;
import com.dorrinia.connect.rpc.common.Session;

/**
 * Represents a high level API method.
 */
public interface RpcMethod {
    public Endpoint getEndpoint();

    public String getMethod();

    /**
     * Use this method to execute rpc method
     *
     * @param session all required information about current session
     * @param request request data
     * @param response
     */
    public void execute(Session session, Request request, Response response);

    /**
     * Rpc Response container
     */
    public interface Response {
        /**
         * Response without result
         */
        public void success();

        /**
         * Response with given result
         *
         * @param result
         * @param timezone
         */
        public void success(Object result, String timezone);

        /**
         * RPC will create response with a given error

         * @param error
         * @param httpCode
         */
        public void error(RpcError error, int httpCode);

        /**
         * Server ends request with given http code
         *
         * @param httpCode
         */
        public void error(int httpCode);
    }

    /**
     * Data wrapper
     */
    public interface Request {
        public RequestEnvelope getContent();

        /**
         * Will convert json params element into required format
         *
         * @param contentClass
         * @param <T>
         * @return
         */
        public <T> T getContent(Class<T> contentClass);
    }
}
