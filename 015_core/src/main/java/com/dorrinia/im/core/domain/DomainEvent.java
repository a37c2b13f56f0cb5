/*
 * An immutable bus event pairing a change type with the affected domain; DomainControl publishes
 * these when domains are added, removed, checked or repaired.
 */
package com.dorrinia.im.core.domain;

import com.dorrinia.im.bean.Domain;
import com.dorrinia.im.core.api.service.ServiceBus;

/**
 * A domain change event.
 */
public class DomainEvent implements ServiceBus.Event {

  /**
   * An action.
   */
  public static enum Type {
    /**
     * FOUND is published by check on an already known domain, REPAIRED only for a domain already
     * held.
     */
    ADDED, REMOVED, FOUND, REPAIRED
  };

  private final Type type;
  private final Domain domain;

  public DomainEvent(Type type, Domain domain) {
    this.type = type;
    this.domain = domain;
  }

  public Type type() {
    return this.type;
  }

  public Domain domain() {
    return this.domain;
  }
}
