/*
 * Listens on the service bus for command events tagged "domain", reads the operation, domain id
 * and name from them, and applies the matching DomainControl call. Each call runs while holding
 * the DomainControl monitor, the same lock DomainFullSync takes, so an event and a full sync never
 * interleave and a full directory read cannot undo a newer event. Any exception, such as an
 * operation name that is not one of the constants, is logged and reported back through event.fail.
 */
package com.dorrinia.im.core.domain;

import com.dorrinia.im.bean.Domain;
import com.dorrinia.im.core.api.service.ServiceBus;
import com.dorrinia.im.core.remote.CommandEvent;

import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * This class receives domain events and processes.
 */
public class DomainEventSync implements ServiceBus.EventListener<CommandEvent> {

  /**
   * Command's event part value.
   */
  private static final String MESSAGE = "domain";

  private static final Logger LOG = Logger.getLogger(DomainEventSync.class.getName());

  // ==== definition of the message-related enums ====
  private static enum OPERATION {

    /**
     * valueOf matches these names exactly against the "domain.event" value, so they must stay
     * lowercase as they are sent.
     */
    created, removed, repair, restriction
  }

  private static enum PARAM {

    name("domain.name"), id("domain.id"), op("domain.event");
    public final String pname;

    PARAM(String name) {
      this.pname = name;
    }
  }

  // ==== end of definitions ====
  
  private final DomainControl control;
  
  public DomainEventSync(DomainControl control) {
    this.control = control;
  }

  @Override
  public void event(CommandEvent event) {
    // Events for other messages return without being failed, so other listeners can handle them.
    if (!event.interested(MESSAGE)) {
      return;
    }

    try {
      OPERATION op = OPERATION.valueOf(event.get(PARAM.op.pname));
      // Lowercasing matches ExtDomainsHandler in the full sync, so both paths key DomainControl by
      // the same name.
      Domain domain = new Domain(event.get(PARAM.id.pname), event.get(PARAM.name.pname).toLowerCase());

      // synchronized - both full and event domain sync can't be executed together
      synchronized (this.control) {
        switch (op) {
          case created:
            this.control.add(domain);
            LOG.log(Level.INFO, "Processing domain event successful, domain {0} added", domain);
            break;
          case removed:
            this.control.remove(domain);
            LOG.log(Level.INFO, "Processing domain event successful, domain {0} removed", domain);
            break;
          case repair:
            this.control.repair(domain);
            LOG.log(Level.INFO, "Processing domain event successful, rosters of all users in domain {0} was repaired", domain);
            break;
          case restriction:
            this.control.check(domain);
            LOG.log(Level.INFO, "Processing domain event successful, domain {0} users restrictions updated", domain);
            break;
          default:
            LOG.log(Level.WARNING, "Processing domain event failed, unsupported operation {0}", op);
            event.fail("Processing domain message failed, unsupported operation");
        }
      }
    } catch (Exception e) {
      LOG.log(Level.WARNING, "Domain event processing failed", e);
      event.fail("Domain event processing failed");
    }
  }
}
