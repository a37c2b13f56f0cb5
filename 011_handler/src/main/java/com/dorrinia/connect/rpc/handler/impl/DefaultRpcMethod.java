/*
 * Base for RPC method handlers. execute runs the shared steps: it resolves the caller's domain
 * from the user id, optionally checks the login session, and calls the subclass's processRequest.
 * It then pushes each valid result to its channel and answers with the first valid result flagged
 * for the response. The one-argument execute serves calls without a request or response object.
 * There the domain is optional, there is no login check, and outcomes are only pushed or logged.
 */
package com.dorrinia.connect.rpc.handler.impl;

import com.dorrinia.connect.im.common.Identifier;
import com.dorrinia.connect.im.session.ClientSession;
import com.dorrinia.connect.im.session.SessionManager;
import com.dorrinia.connect.rpc.common.RpcError;
import com.dorrinia.connect.rpc.common.Session;
import com.dorrinia.connect.rpc.common.SuccessResponse;
import com.dorrinia.connect.rpc.handler.RpcMethodResult;
import com.dorrinia.connect.rpc.server.Endpoint;
import com.dorrinia.connect.rpc.server.RpcMethod;
import com.dorrinia.connect.rpc.server.RpcService;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;

public abstract class DefaultRpcMethod<STORAGE, SERVICE extends RpcService> implements RpcMethod {

    private final SessionManager sessionManager;
    private final STORAGE storage;

    private final String method;

    private final Logger LOG;

    /**
     * Kept per thread so concurrent calls on different threads do not see each other's domain.
     * Subclasses read it through getDomain while processRequest runs on the same thread.
     */
    private final ThreadLocal<Identifier> domain = new ThreadLocal<>();

    public abstract List<RpcMethodResult> processRequest(Session session, Request data) throws Exception;

    public DefaultRpcMethod(SessionManager sessions, STORAGE store, String method, Logger LOG) {
        this.sessionManager = sessions;
        this.storage = store;
        this.method = method;
        this.LOG = LOG;
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public STORAGE getStorage() {
        return storage;
    }

    public Endpoint getEndpoint() {
        return RpcService.ENDPOINT_V1;
    }

    public String getMethod() {
        return method;
    }

    /**
     * Subclasses override this to skip the login lookup in the request path.
     */
    public boolean needToCheckUserSession() {
        return true;
    }

    /**
     * Subclasses override this to skip domain parsing in the request path.
     */
    public boolean needDomain() {
        return true;
    }

    public Identifier getDomain() {
        return domain.get();
    }

    public void execute(Session session, Request data, Response res) {

        LOG.info("Processing {} request from {}/{}", method, session.getUserId(), session.getSessionId());

        try {
            // The domain is parsed before the login check, so a user id without a domain fails
            // with the format error before any session lookup.
            if (needDomain()) {
                domain.set(parseDomain(session.getUserId()));
            }

            if (needToCheckUserSession()) {
                checkUserSession(session.getUserId(), session.getSessionId());
            }

            List<RpcMethodResult> methodResult = processRequest(session, data);

            // The request's own id is the default id for channel pushes whose result carries no
            // request id of its own.
            int id = data.getContent().getId();

            methodResult.forEach(
                    m -> {
                        executeResult(m, id, session);
                    }
            );
            
            RpcMethodResult responseResult = null;
            
            // Only the first result that is both valid and flagged becomes the reply body. A
            // result with a channel and the flag is both pushed and returned.
            for (int i = 0; i < methodResult.size(); i++) {
                RpcMethodResult rmr = methodResult.get(i);
                if (rmr.isValid() && rmr.isSendAsResponse()) {
                    responseResult = rmr;
                    break;
                }
            }
            
            if (responseResult != null) {
                res.success(responseResult.getResult(), session.getTimezone());
            } else {
                res.success();
            }

        } catch (Exception e) {

            // Any failure, including a bad domain or a missing login, is answered as an RpcError
            // with code 0, the exception message and status 500.
            LOG.info("{} request from {}/{} failed ({})", method, session.getUserId(), session.getSessionId(), e.getMessage());
            RpcError re = new RpcError(0, e.getMessage());
            res.error(re, 500);
        }
    }

    public void execute(Session session) {

        LOG.info("Processing {} request from {}/{}", method, session.getUserId(), session.getSessionId());

        try {
            // A missing domain is not fatal here. The value is set to null so getDomain does not
            // return a value left from an earlier call on this thread.
            domain.set(parseDomain(session.getUserId()));
        } catch (Exception e) {
            domain.set(null);
            LOG.info("{} User {}/{} will be processed without domain", method, session.getUserId(), session.getSessionId());
        }

        try {
            List<RpcMethodResult> methodResult = processRequest(session, null);

            methodResult.forEach(
                    m -> {
                        // No request exists on this path, so pushes without their own id use 1.
                        executeResult(m, 1, session);
                    }
            );

        } catch (Exception e) {
            // No response object exists on this path, so failures are only logged.
            LOG.info("{} request from {}/{} failed ({})", method, session.getUserId(), session.getSessionId(), e.getMessage());
        }
    }

    /**
     * Wraps a single result in a mutable one-element list, the shape processRequest returns.
     */
    public List<RpcMethodResult> convertResult(RpcMethodResult result) {
        List<RpcMethodResult> listResult = new ArrayList<>();
        listResult.add(result);
        return listResult;
    }

    /**
     * Valid results with a channel are sent as a SuccessResponse. Valid flagged results without a
     * channel are left for execute to return. An invalid result that has a payload but no channel
     * is logged as an unreachable target.
     */
    private void executeResult(RpcMethodResult methodResult, int defRequestId, Session session) {

        if (methodResult.isValid()) {
            if (methodResult.getChannel() != null) {
                // The Long request id is narrowed with intValue to fit the int id of
                // SuccessResponse.
                int id = methodResult.getRequestId() == null ? defRequestId : methodResult.getRequestId().intValue();
                SuccessResponse re = new SuccessResponse(id, methodResult.getResult());
                methodResult.getChannel().send(re, session.getServer());
            } else {
                if (methodResult.isSendAsResponse()) {
                    // sent by execute() as the response to the request
                }
            }
        } else {
            if (methodResult.getChannel() == null && methodResult.getResult() != null) {
                LOG.info("Cannot process {} request from {}/{}: target session(s) is not available."
                        ,method, session.getUserId(), session.getSessionId());
            }
        }
    }

    /**
     * The domain is everything after the first '@'. The '@' may not be the first character, and at
     * least two characters must follow it. For "u@ab" the index is 1 and 1 < 4 - 2, so it returns
     * "ab". For "u@a", 1 < 1 fails and it throws.
     */
    protected Identifier parseDomain(Identifier user) throws Exception {

        String s = user.original();
        int index = s.indexOf('@');

        if (index > 0 && index < s.length() - 2) {
            return new Identifier(s.substring(index + 1));
        } else {
            throw new Exception("User identifier has got wrong format: missing domain");
        }
    }

    /**
     * Fails when the session manager has no client session for this user and session id pair.
     */
    private void checkUserSession(Identifier user, Identifier session) throws Exception {

        Optional<ClientSession> cs = this.sessionManager.clientSession(user, session);

        if (!cs.isPresent()) {
            throw new Exception("User is not logged in");
        }
    }
}
