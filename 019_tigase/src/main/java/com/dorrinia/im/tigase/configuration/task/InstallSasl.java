/*
 * Inserts a new ConnectSaslProvider into the JVM-wide java.security provider list. This affects
 * provider lookups for the whole process, not just this component.
 */
package com.dorrinia.im.tigase.configuration.task;

import com.dorrinia.im.common.Task;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.tigase.auth.ConnectSaslProvider;
import com.dorrinia.im.xmpp.api.XmppException;

import java.security.Security;
import java.util.Properties;
import java.util.logging.Level;
import java.util.logging.Logger;

public class InstallSasl implements Task<Properties> {

	private final static Logger LOG = Logger.getLogger(InstallSasl.class.getName());

	@Override
	public void run(Properties properties) {

		LOG.log(Level.CONFIG, "Overriding SASL provider");
		// Install the SASL provider at security provider position 6
		int possition = Security.insertProviderAt(new ConnectSaslProvider(), 6);
		// insertProviderAt returns -1 when a provider of the same name is already installed, so a
		// second run fails here. Otherwise it returns the position used, which is the end of the
		// list if 6 lies beyond it.
		if (possition == -1) {
			throw new XmppException("Overriding SASL provider failed", Code.INTERNAL_SERVER_ERROR);
		}
	}
}
