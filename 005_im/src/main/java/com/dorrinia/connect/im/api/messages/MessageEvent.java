/*
 * Lists two message event states, active and inactive, as lowercase constants.
 */
package com.dorrinia.connect.im.api.messages;

public enum MessageEvent {

  active,
  inactive;
}
