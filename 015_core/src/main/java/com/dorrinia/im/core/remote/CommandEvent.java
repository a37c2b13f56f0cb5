package com.dorrinia.im.core.remote;

import com.dorrinia.im.core.api.service.MessageService;
import com.dorrinia.im.core.api.service.ServiceBus;

import java.util.Map;

/**
 * Service event based on object command
 */
public class CommandEvent implements ServiceBus.Event {

  private final String type;
  private final String id;
  private final Map<String, String> content;
  private final Map<String, String> response;
  private final MessageService.ResponseHandler responseHandler;
  private String failMessage;
  private boolean fail;
  private boolean async;

  /**
   * Constructor
   * @param id unique object
   * @param type object type
   * @param content data
   * @param response result
   * @param responseHandler callback
   */
  public CommandEvent(String id, String type, Map<String, String> content, Map<String, String> response,
                      MessageService.ResponseHandler responseHandler) {
    this.id = id;
    this.type = type;
    this.content = content;
    this.response = response;
    this.fail = Boolean.FALSE;
    this.async = Boolean.FALSE;
    this.responseHandler = responseHandler;
  }

  /**
   * Re-create command event subtype
   * @param subType the type
   * @param content the data
   * @return new command object
   */
  public CommandEvent chain(String subType, Map<String, String> content) {
    // The new event shares id, response map and handler, so its responses land in the same reply.
    // Its fail and async flags start false and are not copied back.
    return new CommandEvent(id, subType, content, response, responseHandler);
  }

  /**
   * Flag asynchronously event execution
   */
  public void async() {
    // RemoteControl does not answer an async event after publish; whoever set async must call
    // RemoteControl.answer.
    this.async = Boolean.TRUE;
  }

  /**
   * Get status it's async instance
   * @return true/false
   */
  boolean isAsync() {
    return async;
  }

  Map<String, String> getResponse() {
    return response;
  }

  MessageService.ResponseHandler getResponseHandler() {
    return responseHandler;
  }

  /**
   * Get a required value from the content
   * @param name value name
   * @return data or IllegalArgumentException
   */
  public String get(String name) {
    String result;
    // A key mapped to null counts as missing, just like an absent key.
    if (null == (result = get(name, null)))
      throw new IllegalArgumentException(
              "Required parameter " + name + " is missing");
    return result;
  }

  /**
   * Obtain value of a content parameter, or the given default
   *
   * @param name       the name
   * @param optional   the optional
   * @return the string
   */
  public String get(String name, String optional) {
    // A present key whose value is null returns null, not the default.
    return content.containsKey(name) ? content.get(name) : optional;
  }

  /**
   * Test if event contains given name data
   * @param name the value
   * @return true/false
   */
  public boolean contains(String name) {
    // True only for a non-null value.
    return null != get(name, null);
  }

  /**
   * Get all content data
   * @return map with data
   */
  public Map<String, String> getContent() {
    return content;
  }

  /**
   * Command type
   * @return command
   */
  public String getType() {
    return type;
  }

  /**
   * For a query response, the ID from the original query.
   * @return the string
   */
  public String getId() {
    return id;
  }

  /**
   * Get whether the command failed.
   * @return result of command
   */
  public boolean isFail() {
    return fail;
  }

  /**
   * Get failure message.
   *
   * @return description message
   */
  public String getFailMessage() {
    return failMessage;
  }

  /**
   * Fail event object.
   *
   * @param message description
   */
  public void fail(String message) {
    fail = Boolean.TRUE;
    failMessage = message;
  }

  /**
   * Adds the response.
   *
   * @param name  the name
   * @param value the value
   */
  public void response(String name, String value) {
    // A "result" key in any case is dropped because createResponse derives it from the fail flag.
    // These entries are written after "reason", so a "reason" entry replaces the failure message.
    if (!RemoteControl.PROTOCOL.result.is(name))
      response.put(name, value);
  }

  /**
   * Checks if is sub type of service
   * @param realType service
   * @return status
   */
  public boolean interested(String realType) {
    boolean result = Boolean.FALSE;
    if (null != realType && null != type)
      result = realType.equalsIgnoreCase(type);
    return result;
  }

  @Override
  public String toString() {
    return "CommandEvent{" +
        "type=" + type +
        ", id=" + id +
        ", content=" + content +
        '}';
  }
}
