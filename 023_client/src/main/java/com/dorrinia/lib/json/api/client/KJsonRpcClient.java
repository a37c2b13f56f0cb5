/*
 * Turns calls on annotated API interfaces into JSON-RPC 2.0 requests and turns the responses back
 * into Java values. getProxy hands out dynamic proxies, and every call on them lands in invoke.
 * invoke answers hashCode, equals and toString locally and passes all other calls to invokeImpl.
 * invokeImpl builds the request from a method tag and the marshalled arguments, sends it through
 * the shared KJsonRpcSession, and unmarshalls the result into the method's return type. A response
 * without a result becomes a KJsonRpcException, and the one serializer set up in the constructor
 * serves every proxy of this client.
 */
package com.dorrinia.lib.json.api.client;

import com.dorrinia.lib.json.api.client.serializer.KArraySerializer;
import com.dorrinia.lib.json.api.client.serializer.KBeanSerializer;
import com.dorrinia.lib.json.api.client.serializer.KEnumSerializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.jabsorb.JSONSerializer;
import org.jabsorb.client.ClientError;
import org.jabsorb.serializer.SerializerState;
import org.jabsorb.serializer.impl.BooleanSerializer;
import org.jabsorb.serializer.impl.DateSerializer;
import org.jabsorb.serializer.impl.NumberSerializer;
import org.jabsorb.serializer.impl.PrimitiveSerializer;
import org.jabsorb.serializer.impl.RawJSONObjectSerializer;
import org.jabsorb.serializer.impl.StringSerializer;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Jedna se o typ objektu se dokaze chovat jako API interface (vydedukuje z
 * prillaneho objektu method, parametry a req) vi, co ma delat a skrz session
 * posle poadvaek.
 */
public class KJsonRpcClient implements InvocationHandler {

    /**
     * Written into the jsonrpc member of every request.
     */
    private static final String JSON_RPC_VERSION = "2.0";
    private final Logger logger = LoggerFactory.getLogger(KJsonRpcClient.class);

    /**
     * Configured once in the constructor and shared by all proxies of this client; getSerializer
     * exposes it, so any later change applies to every later call.
     */
    protected JSONSerializer serializer;

    /**
     * Session, through which is API called
     */
    private KJsonRpcSession session;

    /**
     * False by default, so parameters go out as an object keyed by KParameterName values unless
     * setParametersInArray(true) is called.
     */
    private boolean parametersInArray;

    protected KJsonRpcClient(KJsonRpcSession session) {
        //klient ma specifickou serilaizaci
        this.serializer = new JSONSerializer();
        this.session = session;

        // A null session is rejected at construction, so no proxy can exist without a transport to
        // send through.
        if (session == null) {
            throw new IllegalArgumentException("Session is not initialized.");
        }

        try {
            // Any registration failure is rethrown as the unchecked ClientError, so the
            // constructor declares no checked exception.
            this.serializer.registerSerializer(new DateSerializer());
            this.serializer.registerSerializer(new StringSerializer());
            this.serializer.registerSerializer(new NumberSerializer());
            this.serializer.registerSerializer(new BooleanSerializer());
            this.serializer.registerSerializer(new PrimitiveSerializer());
            this.serializer.registerSerializer(new RawJSONObjectSerializer());
            //beany muzou serializovat se sebou a mit i non public property
            this.serializer.registerSerializer(new KBeanSerializer());

            this.serializer.registerSerializer(new KArraySerializer());
            this.serializer.registerSerializer(new KEnumSerializer());

            //uvnitr beanu se nebudou pridavate javaClass
            this.serializer.setMarshallClassHints(false);

            // Null bean properties are left out of the JSON; setMarshallNullAttributes can switch
            // this back on.
            this.serializer.setMarshallNullAttributes(false);

            //nechceme, aby posilal $ref
            this.serializer.setFixupCircRefs(false);
            // With the duplicate and circular-reference fixups off, no $ref-style references are
            // produced and repeated values are written out where they occur.
            this.serializer.setFixupDuplicatePrimitives(false);
            this.serializer.setFixupDuplicates(false);

        } catch (Exception e) {
            throw new ClientError(e);
        }
    }

    /**
     * Return a proxy implementing the given API interface.
     *
     * @param <T>
     * @param interfaceClass
     * @return
     */
    @SuppressWarnings("unchecked")
    public <T> T getProxy(Class<T> interfaceClass) {
        // The proxy uses the interface's own class loader and this client as its handler, so every
        // proxy from one client shares its session and serializer.
        Object result = Proxy.newProxyInstance(interfaceClass.getClassLoader(),
                new Class<?>[]{interfaceClass}, this);
        return (T) interfaceClass.cast(result);
    }

    @Override
    public Object invoke(Object proxyObj, Method method, Object[] args)
            throws Throwable {

        String methodName = method.getName();

        //ohledne produkce naprogramovane metody, abychom netahali celej proxy objekt;
        //koukamem co si klient pteje za metodu a vracime buh ti chcem :)
        if (methodName.equals("hashCode")) {
            // The identity hash keeps hashCode local; calling proxyObj.hashCode() here would
            // re-enter invoke.
            return new Integer(System.identityHashCode(proxyObj));
        } else if (methodName.equals("equals")) {
            // Two proxies are equal only when they are the same instance; args[0] is the single
            // argument of equals.
            return proxyObj == args[0] ? Boolean.TRUE : Boolean.FALSE;
        } else if (methodName.equals("toString")) {
            // proxyObj.hashCode() goes back through invoke and gets the identity hash from the
            // branch above.
            return proxyObj.getClass().getName() + '@'
                    + Integer.toHexString(proxyObj.hashCode());
        }

        // Every other method name becomes a remote call.
        return invokeImpl(method, args);
    }

    private Object invokeImpl(Method method, Object[] args) throws Throwable {

        JSONObject message = new JSONObject();
        // The tag is the interface's simple name plus the method name, so a method list on
        // interface UserApi is sent as UserApi.list. The package is dropped, so two interfaces
        // with the same simple name produce the same tag.
        String methodTag = method.getDeclaringClass().getSimpleName() + '.' + method.getName();

        //Metoda, kterou klient vola
        message.put("method", methodTag);

        // In positional mode the whole argument array is marshalled at once, and the result is
        // cast to JSONArray. A proxy gets null args for a call with no arguments, which sends an
        // empty array.
        if (parametersInArray) {
            if (args != null) {
                SerializerState state = new SerializerState();
                JSONArray params = (JSONArray) serializer.marshall(state, null, args, "params");
                message.put("params", params);
            } else {
                message.put("params", new JSONArray());
            }

        } else {
            if (args != null) {
                JSONObject params = new JSONObject();

                // Names come from KParameterName annotations, in parameter order.
                List<String> parameterNames = lookupParameterNames(method);
                // A parameter without KParameterName gives fewer names than arguments. For
                // example, two arguments with only one annotated give 1 != 2, so the call fails
                // before anything is sent.
                if (parameterNames.size() != args.length) {
                    throw new IllegalStateException("Some parameter has no name annotation.");
                }

                // One SerializerState is shared by all arguments of this call.
                SerializerState state = new SerializerState();
                for (int i = 0; i < parameterNames.size(); i++) {
                    Object arg = args[i];

                    Object value = serializer.marshall(state, null, arg, "result");
                    // In org.json, equals(null) is true only for the JSONObject.NULL sentinel. An
                    // argument that marshals to that sentinel is therefore left out of params
                    // rather than sent as null.
                    if (!value.equals(null)) {
                        params.put(parameterNames.get(i), value);
                    }
                }
                message.put("params", params);

            } else {
                // A call with no arguments still sends a params member, as an empty object.
                message.put("params", new JSONObject());
            }
        }

        message.put("jsonrpc", JSON_RPC_VERSION);
        // getId returns 1, so every request carries id 1.
        message.put("id", getId());

        Object result = processJsonRequest(message, method);
        Class<?> returnType = method.getReturnType();
        // For void methods the result is discarded, but the request has already run, so an error
        // response has still raised KJsonRpcException.
        if (returnType.equals(void.class)) {
            return null;
        }
        // The registered serializers convert the raw JSON result into the method's declared return
        // type.
        return serializer.unmarshall(new SerializerState(), returnType, result);
    }

    /**
     * Post JSON and return respone as Object
     *
     * @param req
     * @return
     * @throws JSONException
     */
    public Object processJsonRequest(JSONObject req, Method method) throws JSONException {
        logger.debug("JSON Query:\n" + req.toString());
        // Any login or logout effect on the cookie and token has already happened inside the
        // session when the response is inspected here.
        JSONObject jsonResponse = session.sendAndReceive(req, method);

        logger.debug("JSON Response:\n" + jsonResponse);

        Object resultObj = null;

        // org.json returns a JSON null result as JSONObject.NULL, which is not Java null, so it is
        // passed on as a result. Only a missing result key leads to processException.
        if (jsonResponse.has("result")) {
            resultObj = jsonResponse.get("result");
        }
        //Bez vysledku se odpoved zpracuje jako chyba
        if (resultObj == null) {
            // processException always throws, so the return below only sees a non-null result.
            processException(jsonResponse);
        }

        return resultObj;
    }

    /**
     * Builds a KJsonRpcException from the error member and always throws it; this method never
     * returns normally.
     */
    private void processException(final JSONObject jsonResponse) throws JSONException {

        /*
         Namapujem $error->code
         $error->message
         $error->trace
         data->messageParameters->positionalParameters;
         //nahradi parametry ve zprave 
         */
        final JSONObject errorObj = jsonResponse.optJSONObject("error");

        Integer code = null;
        String message = null;
        String trace = null;

        if (errorObj != null) {
            // A missing code defaults to 0.
            code = new Integer(errorObj.has("code") ? errorObj.getInt("code") : 0);
            message = errorObj.has("message") ? errorObj.getString("message") : null;

            // Falls back to a msg key when message is absent.
            if (message == null) {
                message = errorObj.has("msg") ? errorObj.getString("msg") : null;
            }

            if (errorObj.has("data")) {
                final JSONObject data = errorObj.getJSONObject("data");

                if (data.has("messageParameters")
                        && !data.isNull("messageParameters")) {
                    final JSONObject messageParameters = data.getJSONObject("messageParameters");
                    final boolean has = messageParameters.has("positionalParameters");

                    // The placeholders %1, %2 and so on are replaced by the positional parameters
                    // in order. For example, "User %1 not in %2" with ["bob","admin"] becomes
                    // "User bob not in admin".
                    if (has && message != null) {
                        JSONArray positionalParameters = messageParameters.getJSONArray("positionalParameters");
                        for (int i = 0; i < positionalParameters.length(); i++) {
                            String value = positionalParameters.getString(i);
                            message = message.replace(String.format("%%%d", i + 1), value);
                        }
                    }
                }
            }

            trace = errorObj.has("trace") ? errorObj.getString("trace") : null;
        } else {
            // A response with neither a result nor an error object gets the fixed code 590, and
            // the whole response is printed into the message with an indent of 2.
            code = new Integer(590);
            message = "Unknown response:" + jsonResponse.toString(2);
            trace = null;
        }
        throw new KJsonRpcException(code, message, trace);
    }

    private int getId() {
        return 1;
    }

    private List<String> lookupParameterNames(Method method) {
        List<String> ret = new ArrayList<String>();

        //lookup parameter name by annotation; return all args in correct order
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();
        for (Annotation[] someAnnot : parameterAnnotations) {

            for (Annotation annotation : someAnnot) {
                // Only KParameterName annotations count; any other annotation on the same
                // parameter is ignored.
                if (annotation instanceof KParameterName) {
                    KParameterName genRestMethodParam = (KParameterName) annotation;
                    ret.add(genRestMethodParam.value());
                }
            }
        }
        return ret;
    }

    public void setMarshallNullAttributes(boolean marshallNullAttributes) {
        this.serializer.setMarshallNullAttributes(marshallNullAttributes);
    }

    public boolean isMarshallNullAttributes() {
        return serializer.getMarshallNullAttributes();
    }

    /**
     * Switch between sending parameters as an array or as a named object
     *
     * @param parametersInArray
     */
    public void setParametersInArray(boolean parametersInArray) {
        // invokeImpl reads this field on every call, so the change takes effect on the next call
        // through any proxy of this client.
        this.parametersInArray = parametersInArray;
    }

    public boolean isParametersInArray() {
        return parametersInArray;
    }

    public JSONSerializer getSerializer() {
        return serializer;
    }

}
