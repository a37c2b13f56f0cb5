/*
 * Task that hands the service bus to each RegisterService that Lookup.all returns, so each one can
 * register on the bus, in list order.
 */
package com.dorrinia.im.service.task;

import com.dorrinia.im.common.Lookup;
import com.dorrinia.im.common.Task;
import com.dorrinia.im.core.api.RegisterService;
import com.dorrinia.im.core.api.service.ServiceBus;

import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

public class CallSubscribers implements Task<ServiceBus> {

    private final static Logger LOG = Logger.getLogger(CallSubscribers.class.getName());

    @Override
    public void run(ServiceBus bus) {
        LOG.log(Level.FINE, "Calling all static service bus registrators");
        // Each element of the list registers on the same bus.
        List<RegisterService> staticRegistrators = Lookup.all(RegisterService.class);
        for (RegisterService service : staticRegistrators) {
            service.register(bus);
        }
    }
}
