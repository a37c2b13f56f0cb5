package com.dorrinia.lib.json.api.connect.admin.struct;

/**
 * Mode (policy) for SSL/TLS.
 */
public enum SslMode {
	/**
	 * SSL is disabled.
	 */
	NoSsl,
	
	/**
	 * Use SSL on a special port.
	 */
	SpecialPort,
	
	/**
	 * Use the STLS command.
	 */
	StlsCommand
}
