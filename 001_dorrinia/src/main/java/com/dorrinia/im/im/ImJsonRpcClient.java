package com.dorrinia.im.im;

import com.dorrinia.lib.json.api.client.KJsonRpcSession;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.client.serializer.KArraySerializer;
import com.dorrinia.lib.json.api.client.serializer.KBeanSerializer;
import com.dorrinia.lib.json.api.client.serializer.KEnumSerializer;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;

import org.jabsorb.JSONSerializer;
import org.jabsorb.client.ClientError;
import org.jabsorb.client.ErrorResponse;
import org.jabsorb.serializer.MarshallException;
import org.jabsorb.serializer.SerializerState;
import org.jabsorb.serializer.UnmarshallException;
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
 * Turns calls on a proxied interface into JSON-RPC 2.0 POSTs. The remote method is
 * "SimpleInterfaceName.method", so Server.ping is sent as "Server.ping".
 */
public class ImJsonRpcClient implements InvocationHandler {

	private static final String JSON_RPC_VERSION = "2.0";
	/**
	 * Static, so every client in the JVM draws ids from one sequence.
	 */
	private static final RequestCounter REQUEST_COUNTER = new RequestCounter();

	private final Logger logger = LoggerFactory.getLogger(ImJsonRpcClient.class);

	protected JSONSerializer serializer = new JSONSerializer();
	private KJsonRpcSession session;

	/**
	 * Defaults to false, so params go out as a named object unless changed.
	 */
	private boolean parametersInArray;

	/**
	 * Stays null until the first request or setRequestId; getLastRequestId unboxes it and throws
	 * NullPointerException before then.
	 */
	private Integer lastRequestId;

	private boolean lastRequestIdSet = false;

	/**
	 * Constructs a Json Rpc Client object making Json Remote Procedure Calls
	 * over the given session.
	 *
	 * @param session the KJsonRpcSession that handles low level Rpc stuff and
	 *                Json interfaces.
	 */
	public ImJsonRpcClient(KJsonRpcSession session) {
		this.session = session;
		if (session == null) {
			throw new IllegalArgumentException("Session is not initialized.");
		}
		try {
			serializer.registerSerializer(new DateSerializer());
			serializer.registerSerializer(new StringSerializer());
			serializer.registerSerializer(new NumberSerializer());
			serializer.registerSerializer(new BooleanSerializer());
			serializer.registerSerializer(new PrimitiveSerializer());
			serializer.registerSerializer(new RawJSONObjectSerializer());

			serializer.registerSerializer(new KBeanSerializer());
			serializer.registerSerializer(new KArraySerializer());
			serializer.registerSerializer(new KEnumSerializer());

			// Requests and replies are plain JSON: no class hints, no null fields and no
			// circular-reference or duplicate fixups.
			serializer.setMarshallClassHints(false);
			serializer.setMarshallNullAttributes(false);
			serializer.setFixupCircRefs(false);

			serializer.setFixupDuplicatePrimitives(false);
			serializer.setFixupDuplicates(false);
		} catch (Exception e) {
			// Any failure to set up the serializer surfaces as ClientError from the constructor.
			throw new ClientError(e);
		}
	}

	/**
	 * Get a proxy object for a json-rpc object on the server. The interface of
	 * the proxy is very similar to that of the server object. Overloading of
	 * methods in the proxy is not supported (because overloading is not
	 * supported in Json javascript on which the Json-rpc is based). All method
	 * invocations on the proxy object will result in method calls on the remote
	 * server. Note that any objects you use as parameters or return
	 * values must be encodable by the JSONSerializer's serializers.
	 *
	 * @param <T>      The Type of interface to proxy, of the same type as the
	 *                 clazz argument.
	 * @param clazz    the interface to be implemented by the proxy object.
	 * @return a proxy object thats implements the given interface. Method
	 * invocation on the proxy object will result in a call to the remote
	 * server.
	 */
	public <T> T getProxy(Class<T> clazz) {
		Object result = Proxy.newProxyInstance(
				clazz.getClassLoader(),
				new Class<?>[]{clazz},
				this);
		return clazz.cast(result);
	}

	/**
	 * Implementation of the {@link InvocationHandler} interface invoke method.
	 * This is the magic that makes a proxy class. Any method invocations on the
	 * proxy class implemented a
	 * <tt>java.lang.reflect.InvocationHandler</tt> will be sent to this method
	 * here on the {@link InvocationHandler}. This gives us a chance to do some
	 * work before and after passing on the method invocation as a json-rpc
	 * request to the server. In particular, we marshall the java object
	 * parameters into json parameters for the json-rpc request and
	 * send it off to the server for us.
	 *
	 * @param proxyObj the object on which the method was called.
	 * @param method   the Method object that was invoked on the proxy
	 *                 instance.
	 * @param args     the arguments to the method.
	 * @return the return value to be sent back to the caller of a proxy
	 * instance.
	 * @throws UnmarshallException if the result cannot be unmarshalled.
	 * @throws JSONException       if the request or response cannot be processed.
	 * @throws MarshallException   if the arguments cannot be marshalled.
	 */
	@Override
	public Object invoke(Object proxyObj, Method method, Object[] args) throws UnmarshallException, JSONException, MarshallException {
		String methodName = method.getName();
		// hashCode, equals and toString are answered locally by identity and never reach the
		// server.
		if (methodName.equals("hashCode")) {
			return Integer.valueOf(System.identityHashCode(proxyObj));
		} else if (methodName.equals("equals")) {
			return (proxyObj == args[0] ? Boolean.TRUE : Boolean.FALSE);
		} else if (methodName.equals("toString")) {
			return proxyObj.getClass().getName() + '@'
					+ Integer.toHexString(proxyObj.hashCode());
		} else {
			return invokeImpl(method, args);
		}
	}

	/**
	 * A wrapper for the invoke method for any regular methods implemented by
	 * the proxied object.
	 *
	 * @param method the method that was invoked via the invoke method.
	 * @param args   the arguments of the call
	 * @return the return value of the method call.
	 * @throws UnmarshallException if the result cannot be unmarshalled.
	 * @throws JSONException       if the request or response cannot be processed.
	 * @throws MarshallException   if the arguments cannot be marshalled.
	 */
	private Object invokeImpl(Method method, Object[] args) throws UnmarshallException, JSONException, MarshallException {

		JSONObject message = new JSONObject();
		message.put("method", method.getDeclaringClass().getSimpleName() + "." + method.getName());

		if (parametersInArray) {
			if (args != null) {
				SerializerState state = new SerializerState();
				// In array mode all arguments are marshalled together as one positional array.
				JSONArray params = (JSONArray) serializer.marshall(state, null, args, "params");
				message.put("params", params);
			} else {
				message.put("params", new JSONArray());
			}
		} else {
			if (args != null) {

				JSONObject params = new JSONObject();
				List<String> paramNames = lookupParameterNames(method);
				// Every parameter needs exactly one KParameterName; any mismatch in count rejects
				// the call before sending.
				if (paramNames.size() != args.length) {
					throw new IllegalStateException("Some parameter has no name annotation.");
				}

				SerializerState state = new SerializerState();
				for (int i = 0; i < paramNames.size(); i++) {
					// Arguments that marshal to null are left out of params entirely rather than
					// sent as null.
					Object value = serializer.marshall(state, null, args[i], "result");
					if (value != null) {
						params.put(paramNames.get(i), value);
					}
				}
				message.put("params", params);
			} else {
				message.put("params", new JSONObject());
			}
		}

		message.put("jsonrpc", JSON_RPC_VERSION);
		// getId consumes any id preset by setRequestId, so the preset id applies to this one
		// request only.
		message.put("id", getId());
		Object rawResult = processJsonRequest(message, method);

		Class returnType = method.getReturnType();
		// Void methods ignore the result and return null.
		if (returnType.equals(Void.TYPE)) {
			/* If the method returns void, return null. */
			return null;
		}
		/*
		 * Otherwise unmarshall the result back to the return type.
		 */
		return serializer.unmarshall(new SerializerState(), returnType, rawResult);
	}

	/**
	 * Process a JSON-RPC request and return the JSON-RPC result.
	 *
	 * @param message JSON-RPC request message
	 * @return returned JSON-RPC response result
	 * @throws JSONException if there is some error in the JSON-RPC response
	 */
	public Object processJsonRequest(JSONObject message, Method method) throws JSONException {
		// params may carry credentials, so only the method and id are logged
		logger.debug("JSON Query: method=" + message.opt("method") + ", id=" + message.opt("id"));

		try {
			/*
			 * Perform the request and read back the response.
			 */
			JSONObject responseMessage = session.sendAndReceive(message, method);
			logger.debug("JSON Response:\n" + responseMessage);
			// A reply without "result" is turned into an ErrorResponse by processException.
			if (!responseMessage.has("result")) {
				processException(responseMessage, 200);
			}
			Object rawResult = responseMessage.get("result");
			if (rawResult == null) {
				processException(responseMessage, 200);
			}
			return rawResult;
		} catch (JsonErrorException e) {
			processException(e.getMsg(), e.getHttpresultCode());
			// Never reached, since processException always throws; Java still requires a return
			// after the call.
			return new Object();
		}
	}

	private void processException(JSONObject responseMessage, int httpResult) throws JSONException {
		Integer code;
		String msg;
		String trace;
		// The "error" member must be a JSON object when present.
		JSONObject error = responseMessage.has("error") ? (JSONObject) responseMessage.get("error") : null;
		if (error != null) {
			// A missing code becomes 0, and "message" wins over "msg".
			code = error.has("code") ? error.getInt("code") : 0;
			msg = error.has("message") ? error.getString("message") : null;
			if (msg == null) {
				msg = error.has("msg") ? error.getString("msg") : null;
			}

			if (error.has("data")) {
				JSONObject data = error.getJSONObject("data");
				if (data.has("messageParameters") && !data.isNull("messageParameters")) {
					JSONObject messageParameters = data.getJSONObject("messageParameters");
					if (messageParameters.has("positionalParameters")) {
						JSONArray positionalParameters = messageParameters.getJSONArray("positionalParameters");
						for (int i = 0; i < positionalParameters.length(); i++) {
							String param = positionalParameters.getString(i);
							// "%1" is replaced by the first positional parameter, "%2" by the
							// second. For example "No %1" with ["x"] becomes "No x".
							// quoteReplacement keeps "$" and "\" in a parameter literal.
							msg = msg.replaceAll(String.format("%%%d", i + 1), Matcher.quoteReplacement(param));
						}
					}
				}
			}

			trace = error.has("trace") ? error.getString("trace") : null;
		} else {
			// With no error object, code 590 is used and the whole response, pretty-printed,
			// becomes the message.
			code = 590;
			msg = "Unknown http result " + httpResult + " response:" + responseMessage.toString(2);
			trace = null;
		}

		// Always throws, on every path.
		throw new ErrorResponse(code, msg, trace);
	}

	/**
	 * Gets a new request Id.
	 *
	 * @return a new request Id.
	 */
	public int generateRequestId() {
		return REQUEST_COUNTER.getId();
	}

	/**
	 * Gets the request Id for the next request: the one set by
	 * {@link #setRequestId(int)} if any, otherwise a new one.
	 *
	 * @return the request Id.
	 */
	private int getId() {
		// A preset id is returned once and then cleared; otherwise a new counter id is drawn and
		// remembered for getLastRequestId.
		if (lastRequestIdSet) {
			lastRequestIdSet = false;
			return lastRequestId;
		}
		lastRequestId = REQUEST_COUNTER.getId();
		return lastRequestId;
	}

	/**
	 * Set Request id for next request
	 *
	 * @param id id of request
	 */
	public void setRequestId(int id) {
		lastRequestId = id;
		lastRequestIdSet = true;
	}

	public int getLastRequestId() {
		return lastRequestId;
	}

	private List<String> lookupParameterNames(Method method) {

		List<String> ret = new ArrayList<String>();

		// Names are collected in parameter order; an unannotated parameter shortens the list, and
		// invokeImpl rejects the call.
		Annotation[][] parameterAnnotations = method.getParameterAnnotations();

		for (Annotation[] annotations : parameterAnnotations) {

			for (Annotation annotation : annotations) {

				if (annotation instanceof KParameterName) {
					KParameterName kParameterName = (KParameterName) annotation;
					ret.add(kParameterName.value());
				}
			}
		}
		return ret;
	}

	/**
	 * @param marshallNullAttributes whether to marshall null values when
	 *                               marshalling objects to JSON.
	 */
	public void setMarshallNullAttributes(boolean marshallNullAttributes) {
		serializer.setMarshallNullAttributes(marshallNullAttributes);
	}

	/**
	 * @return boolean indicating whether to marshall null values when
	 * marshalling objects to JSON.
	 */
	public boolean isMarshallNullAttributes() {
		return serializer.getMarshallNullAttributes();
	}

	/**
	 * @param parametersInArray specify if parameters in remote call are in array like "params":[data1, data2] or object like "params": { .."param1":data1, "param2":data2}
	 */
	public void setParametersInArray(boolean parametersInArray) {
		this.parametersInArray = parametersInArray;
	}

	/**
	 * @return if parameters in remote call are in array like "params":[data1, data2] or object like "params": { .."param1":data1, "param2":data2}
	 */
	public boolean isParametersInArray() {
		return parametersInArray;
	}

	/**
	 * Gets JSONSerializer.
	 *
	 * @return serializer for JSON
	 */
	public JSONSerializer getSerializer() {
		return serializer;
	}
}
