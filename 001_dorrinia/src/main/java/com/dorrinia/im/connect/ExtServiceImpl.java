/*
 * Logs in to a webmail API and an admin API in the constructor with the same admin credentials,
 * then keeps both sessions alive with periodic ping tasks on a one-thread scheduler. Most methods
 * pass straight through to the admin API. Vcard sync runs on the webmail API, but it first asks
 * the admin API whether the address list is global. bye stops the pings and then logs out of each
 * API.
 */
package com.dorrinia.im.connect;

import com.dorrinia.im.bean.VCard;
import com.dorrinia.im.common.Threads;
import com.dorrinia.im.common.TypedProperties;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.common.error.ServiceException;
import com.dorrinia.im.external.ExtService;

import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.jabsorb.client.ErrorResponse;

/**
 * Service, aggregate functionality from various connect APIs
 */
public class ExtServiceImpl implements ExtService {

	/** Java logging */
	private final static Logger LOG = Logger.getLogger(ExtServiceImpl.class.getName());

	/**
	 * Ping period in seconds: 10 * 60 = 600, so ten minutes.
	 */
	private static final int PING_PERIOND_DEFAULT_SECONDS = 10 * 60;

	/**
	 * Host used for either API when its IP key is absent from the map.
	 */
	private static final String SERVER_DEFAULT = "localhost";

	public static final int WEBMAILAPI_PORT_DEFAULT = 80;

	public static final int ADMINLAPI_PORT_DEFAULT = 4040;

	/**
	 * The admin API is always built with this value, while for webmail it is only the fallback
	 * when the secure key is absent.
	 */
	public static final boolean UNSECURE = false;

	private final AdminApi adminApi;

	private final WebmailApi webmailApi;
	
	private final ScheduledExecutorService scheduler;

	public ExtServiceImpl(Map<String, String> specific) {

		// A single thread runs both ping tasks, so they execute one after the other and a slow
		// ping delays the next.
		scheduler = Executors.newScheduledThreadPool(1, Threads.create("[ext service] session keep alive"));

		String username = TypedProperties.string(ConnectKey.SERVER_ADMIN_KEY, specific);
		String password = TypedProperties.string(ConnectKey.SERVER_ADMIN_PASS_KEY, specific);

		// With no key in the map, interval is 600, so the first ping fires 600 seconds after
		// construction and then every 600 seconds.
		Integer interval = TypedProperties.integer(ConnectKey.PING_PERIOD_KEY, specific, PING_PERIOND_DEFAULT_SECONDS);

		webmailApi = new WebmailApi(username, password,
				TypedProperties.string(ConnectKey.WEBMAILAPI_IP, specific, SERVER_DEFAULT),
				TypedProperties.integer(ConnectKey.WEBMAILAPI_PORT, specific, WEBMAILAPI_PORT_DEFAULT),
						TypedProperties.bool(ConnectKey.WEBMAILAPI_SECURE, specific, UNSECURE));
		// Webmail login comes before the admin API is built, so if it throws, the constructor ends
		// with no admin session and no pings scheduled.
		webmailApi.login();
		LOG.log(Level.INFO, "Connecting to Dorrinia Connect WEBMAIL API on {0} successful", webmailApi.getSession().getUrl());

		adminApi = new AdminApi(username, password,
				TypedProperties.string(ConnectKey.ADMINAPI_IP, specific, SERVER_DEFAULT),
				TypedProperties.integer(ConnectKey.ADMINAPI_PORT, specific, ADMINLAPI_PORT_DEFAULT),
						UNSECURE);
		adminApi.login();
		LOG.log(Level.INFO, "Connecting to Dorrinia Connect ADMIN API on {0} successful", adminApi.getSession().getUrl());

		// The pings are scheduled only after both logins have returned. The initial delay equals
		// the period, so a fresh session is not pinged right away.
		scheduler.scheduleAtFixedRate(webmailApi.getPing(), interval, interval, TimeUnit.SECONDS);
		scheduler.scheduleAtFixedRate(adminApi.getPing(), interval, interval, TimeUnit.SECONDS);
	}

	@Override
	public long getAllVCards(long syncKey, String domain, VCardCache cache, VCard.VCardFactory factory) {

		try {
			// isGalGlobal is queried from the admin session on every sync call and passed into the
			// webmail read.
			return webmailApi.getAllVCards(adminApi.isGalGlobal(), syncKey, domain, cache, factory);

		} catch (ErrorResponse e) {
			// error, failed to sync
			LOG.log(Level.INFO, "Failed to read vcards, {0}", e.getMessage());
			// The caller's key comes back unchanged, so its sync position does not advance and the
			// next call reads from the same point.
			return syncKey;

		}catch (Exception e) {
			// Any failure other than an ErrorResponse reaches the caller wrapped with the
			// EXT_SERVICE_ERROR code.
			throw new ServiceException("Failed to read vcards", e, Code.EXT_SERVICE_ERROR);
		}
	}

	@Override
	public void getSecurity(SecurityAccessHandler handler) {
		adminApi.getSecurity(handler);
	}

	@Override
	public Settings getSettings() {
		return adminApi.getSettings();
	}

	@Override
	public void getServerCertificates(CertificateHandler handler) {
		adminApi.getServerCertificates(handler);
	}

	@Override
	public void getAllDomains(DomainHandler handler) {
		adminApi.getAllDomains(handler);
	}

	@Override
	public boolean auth(String username, byte[] password, String serviceId, String connectionId, boolean secure) {
		return adminApi.auth(username, password, serviceId, connectionId, secure);
	}

	@Override
	public boolean connect(String serviceId, String connectionId, String ip, int port, boolean secure) {
		return adminApi.connect(serviceId, connectionId, ip, port, secure);
	}

	@Override
	public void disconnect(String serviceId, String connectionId) {
		adminApi.disconnect(serviceId, connectionId);
	}

	@Override
	public void getAllUsers(String domainId, UserHandler handler) {
		adminApi.getAllUsers(domainId, handler);
	}

	@Override
	public void getAllPorts(String serviceId, ServiceHandler handler) {
		adminApi.getAllPorts(serviceId, handler);
	}

	@Override
	public void getPortAccess(String serviceId, AccessHandler handler) {
		adminApi.getPortAccess(serviceId, handler);
	}

	@Override
	public void bye() {
		// Each shutdown step has its own try, so a failure in one still lets the later logouts
		// run.
		try {
			// Cancels queued pings and interrupts a running one before the sessions are logged
			// out.
			scheduler.shutdownNow();
		}catch (Exception e) {
			LOG.log(Level.INFO, "Failed to close scheduled tasks", e);
		}
		try {
			webmailApi.logout();
		}catch (Exception e) {
			LOG.log(Level.INFO, "Failed to close connection to Webmail API", e);
		}
		try {
			adminApi.logout();
		}catch (Exception e) {
			LOG.log(Level.INFO, "Failed to close connection to Admin API", e);
		}
	}

	@Override
	public ArchiveSettings getArchiveSettings() {
		return adminApi.getArchiveSettings();
	}
}
