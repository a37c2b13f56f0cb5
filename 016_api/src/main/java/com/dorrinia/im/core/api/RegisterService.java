/*
 * A service unit that attaches itself to a ServiceBus when register is called.
 */
package com.dorrinia.im.core.api;

import com.dorrinia.im.common.ServiceUnit;
import com.dorrinia.im.core.api.service.ServiceBus;

public interface RegisterService extends ServiceUnit {
    void register(ServiceBus bus);
}
