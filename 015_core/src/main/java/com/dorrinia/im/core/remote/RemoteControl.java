package com.dorrinia.im.core.remote;

import com.dorrinia.im.core.ErrorHandler;
import com.dorrinia.im.core.api.service.MessageService;
import com.dorrinia.im.core.api.service.ServiceBus;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Messages between client and server.
 * <p>
 * All messages use basically the same structure, which consists of a top-level object having:
 * 1. operation: The op property contains the message type
 * 2. operation ID: The opId uniquely identifies a query in order to bind it to the corresponding response
 * 3. parameters: The param property contains the message parameters
 */
public class RemoteControl implements MessageService {

  /**
   * The lowercase constant names are the literal JSON keys produced by toString().
   */
  enum PROTOCOL {
    result,
    reason;

    boolean is(String command) {
      return toString().equalsIgnoreCase(command);
    }
  }

  private static final Logger LOG = Logger.getLogger(RemoteControl.class.getName());

  private final ServiceBus bus;
  private final ErrorHandler errorHandler;

  /**
   * Constructor
   * @param bus  Service bus, operating with message as event.
   * @param errorHandler  Global error handler
   */
  public RemoteControl(ServiceBus bus, ErrorHandler errorHandler) {
    this.bus = bus;
    this.errorHandler = errorHandler;
  }

  /**
   * Message from client
   * @param message data
   * @param responseHandler callback function
   */
  public void messageReceived(String message, ResponseHandler responseHandler) {
    try {
      // Each message gets a fresh response map, which chained events share.
      CommandEvent event = createCommandEvent(message, new HashMap<String, String>(), responseHandler);

      LOG.log(Level.INFO, "Received message '{0}' with id '{1}'",
              new Object[]{event.getType(), event.getId()});
      bus.publish(event);
      // If no listener marked the event async by the time publish returns, the reply is sent
      // immediately.
      if (!event.isAsync()) answer(event);
    } catch (Exception e) {
      // Parse and publish errors are only logged; the client gets no reply.
      LOG.log(Level.WARNING, "Received message processing failed", e);
    }
  }

  /**
   * Errors are logged, not rethrown. Async handlers call this once their work is done.
   */
  public void answer(CommandEvent event) {
    try {
      String response = createResponse(event, event.getResponse());
      event.getResponseHandler().response(response);
      LOG.log(Level.FINE, "Received message with id '{0}' processed successfuly", event.getId());
    } catch (Exception e) {
      LOG.log(Level.WARNING, "Received message processing failed", e);
    }
  }

  /**
   * Parse a JSON message into a command event.
   *
   * @param message data
   * @param result  properties
   * @return event
   * @throws JSONException if the message is malformed
   */
  protected CommandEvent createCommandEvent(
          String message, Map<String, String> result, ResponseHandler responseHandler) throws JSONException {
    JSONObject jsonMessage = new JSONObject(message);
    // getString and getJSONObject throw JSONException when op or opId is missing or param is not
    // an object.
    final String command = jsonMessage.getString("op");
    final String commandId = jsonMessage.getString("opId");

    Map<String, String> data = new HashMap<>();
    JSONObject jsonData =  jsonMessage.getJSONObject("param");
    Iterator<?> it = jsonData.keys();
    while (it.hasNext()) {
      String key = (String) it.next();
      data.put(key, jsonData.getString(key));
    }
    // For example, {"op":"log","opId":"7","param":{"debug":"true"}} gives type "log", id "7" and
    // content {debug=true}.
    return new CommandEvent(commandId, command, data, result, responseHandler);
  }

  /**
   * Create json data and wrap some information to object
   * @param event data
   * @param content properties
   * @return response with information
   * @throws JSONException if the response cannot be built
   */
  protected String createResponse(CommandEvent event, Map<String, String> content) throws JSONException {
    JSONObject jsonMessage = new JSONObject();
    jsonMessage.put("op", event.getType());
    jsonMessage.put("opId", event.getId());

    JSONObject jsonContent = new JSONObject();
    // For example, a failed event produces
    // {"op":"log","opId":"7","param":{"result":"failed","reason":"..."}}.
    if (event.isFail()) {
      jsonContent.put(PROTOCOL.result.toString(), "failed");
      jsonContent.put(PROTOCOL.reason.toString(), event.getFailMessage());
    } else {
      jsonContent.put(PROTOCOL.result.toString(), "success");
    }

    for (Map.Entry<String, String> pair : content.entrySet())
      jsonContent.put(pair.getKey(), pair.getValue());
    jsonMessage.put("param",jsonContent);

    return jsonMessage.toString();
  }
}
