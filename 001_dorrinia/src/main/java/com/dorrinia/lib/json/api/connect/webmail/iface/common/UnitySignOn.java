/*
 * Declares reading and writing SignOn settings, and testing a connection to a list of host names
 * with given Credentials, as KApiInterface methods with KParameterName-tagged arguments. GetResult
 * wraps the same SignOn type that set takes. TestConnectionResult carries only an Error array.
 */
package com.dorrinia.lib.json.api.connect.webmail.iface.common;

import com.dorrinia.lib.json.api.client.KApiInterface;
import com.dorrinia.lib.json.api.client.KParameterName;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Credentials;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.Error;
import com.dorrinia.lib.json.api.connect.webmail.struct.common.SignOn;

public interface UnitySignOn extends KApiInterface {

	public GetResult get();

	public void set(@KParameterName("settings") SignOn settings);

	public TestConnectionResult testConnection(@KParameterName("hostNames") String[] hostNames, @KParameterName
			("credentials") Credentials credentials);

	public static class GetResult {
		private SignOn settings;


		public final void setSettings(SignOn settings) {
			this.settings = settings;

		}

		public final SignOn getSettings() {
			return settings;

		}
	}

	public static class TestConnectionResult {
		private Error[] errors;


		public final void setErrors(Error[] errors) {
			this.errors = errors;

		}

		public final Error[] getErrors() {
			return errors;

		}
	}
}
