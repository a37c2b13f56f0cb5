/*
 * Manages XMPP virtual domains by keeping three per-domain resources in step: a Tigase vhost item,
 * a Derby database folder under DATA_DIR/database, and a registration in the RepositoryManager.
 * activate() makes sure the database exists and has the current schema before it registers the
 * repository and adds or re-enables the vhost. remove() takes these away in the order repository,
 * vhost, folder, and only logs the parts it cannot find. update() pushes certificates into TLSUtil
 * without saving them to disk. backup() runs over every domain that all() lists. Failures surface
 * as XmppException with Code.RESOURCE_ERROR.
 */
package com.dorrinia.im.tigase;

import com.dorrinia.im.bean.Certificate;
import com.dorrinia.im.common.error.Code;
import com.dorrinia.im.core.api.GlobalKey;
import com.dorrinia.im.core.api.service.ConfigurationService;
import com.dorrinia.im.tigase.derby.DerbyChecker;
import com.dorrinia.im.tigase.derby.version.Version;
import com.dorrinia.im.xmpp.api.XmppDomains;
import com.dorrinia.im.xmpp.api.XmppException;

import java.io.File;
import java.security.cert.CertificateParsingException;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.script.Bindings;
import javax.script.SimpleBindings;

import tigase.db.comp.ConfigRepository;
import tigase.io.TLSUtil;
import tigase.util.TigaseStringprepException;
import tigase.vhosts.VHostItem;
import tigase.vhosts.VHostManager;

public class DomainServiceImpl implements XmppDomains {

	private static final Logger LOG = Logger.getLogger(DomainServiceImpl.class.getName());

	/**
	 * Puts the public certificate first and the private key after a newline; for example "CERT"
	 * and "KEY" give "CERT\nKEY".
	 */
	private static final String PEM_CERT	= "%1$s\n%2$s";

	public static final String DB_ROOT = "database";

	private final ConfigRepository<VHostItem> vHostRepository;

	private final RepositoryManager databaseRepository;

	private final String domainOwner;

	private final File dbsFolder;

	public DomainServiceImpl(ConfigurationService configuration, VHostManager manager, RepositoryManager repositoryManager) {
		this.vHostRepository = getVHostRepository(manager);
		this.domainOwner = (String) configuration.get(GlobalKey.SERVICE_REMOTE_LOGIN) + "@" + (String) configuration.get(GlobalKey.SERVICE_REMOTE_DOMAIN);
		// Each domain's database lives in its own subfolder of this folder, as shown by
		// getDbsPath().
		this.dbsFolder = new File((File) configuration.get(GlobalKey.DATA_DIR), DB_ROOT);
		this.databaseRepository = repositoryManager;
	}


	@SuppressWarnings("unchecked")
	private ConfigRepository<VHostItem> getVHostRepository(VHostManager manager) {
		// The repository is not reached directly: the manager fills script bindings, and the vhost
		// repository is read from the "comp_repo" key. Bindings.get returns null if that key was
		// not bound.
		Bindings bindings = new SimpleBindings();
		manager.initBindings(bindings);

		ConfigRepository<VHostItem> result = (ConfigRepository<VHostItem>) bindings.get("comp_repo");
		return result;
	}

	/**
	 * Creates and returns new {@link VHostItem} with defined admin name.
	 * @param domain descired domain to be created with item
	 * @return initialized vhost item
	 */
	private VHostItem newVHostItem(String domain) throws TigaseStringprepException {
		// New domains are enabled, while anonymous login and in-band registration are turned off.
		VHostItem vhostItem = new VHostItem();
		vhostItem.setOwner(domainOwner);
		vhostItem.setAdmins(new String[]{domainOwner});
		vhostItem.setVHost(domain);

		vhostItem.setEnabled(true);
		vhostItem.setAnonymousEnabled(false);
		vhostItem.setRegisterEnabled(false);

		return vhostItem;
	}

	/**
	 * Returns path for domain's derby database folder.
	 *
	 * @param domain subject domain
	 * @return folder for derby database
	 */
	public String getDbsPath(String domain) {
		// For example, a dbsFolder of /data/database and the domain "example.org" give
		// /data/database/example.org.
		return new File(dbsFolder, domain).getAbsolutePath();
	}

	/**
	 * Returns list of all domains.
	 *
	 * @return domains list
	 */
	public Set<String> all() {
		Set<String> result = new HashSet<String>();
		try {
			Collection<VHostItem> allDomains = vHostRepository.allItems();
			for (VHostItem vHostItem : allDomains) {
				result.add(vHostItem.getKey());
			}
		} catch (Exception e) {
			throw new XmppException("Getting all domains failed", e, Code.RESOURCE_ERROR);
		}
		return result;
	}

	/**
	 * Gives possibility to update list of certificates. Originated certificates
	 * that are not inside list are keep untouched.
	 *
	 * @param serverCertificates certificates to update in service
	 */
	public void update(Map<String, Certificate> serverCertificates) {
		try {
			if (serverCertificates != null) {
				// Entries are applied one by one, so a failure stops the loop and leaves the
				// earlier certificates installed. The null-domain XmppException from the private
				// update() is also caught below and wrapped again.
				serverCertificates.forEach((domain, certificate) -> {
					update(domain, certificate);
				});
			}
		} catch (Exception e) {
			throw new XmppException("Updating certificates failed", e, Code.RESOURCE_ERROR);
		}
	}

	/**
	 * Updates or add single certificate to Tigase certificates storage. If there
	 * was already certificate with same domain registered it is replaced with new one.
	 *
	 * @param domain certificate name
	 * @param certificate certificate to be added
	 */
	private void update(String domain, Certificate certificate) {
		try {
			// The domain becomes the certificate alias, so it must not be null.
			if (domain == null) {
				throw new XmppException("Updating certificate failed, name can't be null", Code.RESOURCE_ERROR);
			}
			TLSUtil.addCertificate(asMap(domain, certificate));
		} catch (CertificateParsingException e) {
			throw new XmppException("Updating certificate failed, invalid certificate", e, Code.RESOURCE_ERROR);
		}
	}

	@Override
	public void remove(String domain) {
		try{
			try {
				// A missing repository, vhost or folder is only logged, so remove() can run on a
				// domain that was only partly set up.
				this.databaseRepository.removeRepository(domain);
			} catch (RepositoryManager.NotFoundException e) {
				LOG.log(Level.FINE, "Cannot remove domain {0} repository, data repository not found", domain);
			}

			if (this.vHostRepository.contains(domain)) {
				this.vHostRepository.removeItem(domain);
			}
			else {
				LOG.log(Level.FINE, "Cannot remove domain {0} reference, virtual domain does not exist", domain);
			}

			com.dorrinia.im.tigase.derby.DerbyHandler handler = new com.dorrinia.im.tigase.derby.DerbyHandler(dbsFolder, domain);
			// A folder that cannot be deleted does not fail the removal; it is only logged.
			if (!handler.remove()) {
				LOG.log(Level.INFO, "Cannot remove domain {0} folder, files locked or unexpected files/folders found", domain);
			}
        }catch(XmppException e) {
			throw e;
		}catch(Exception e) {
            throw new XmppException("Removing domain failed", e, Code.RESOURCE_ERROR);
        }
	}

	@Override
	public void activate(String domain) {
		DerbyChecker checker = new DerbyChecker(dbsFolder, domain);
		try{
			// A missing database is created. An obsolete schema is upgraded from the version that
			// was found and then checked again, so an upgrade that did not reach the current
			// version raises from the second check(). Other exceptions from check() propagate and
			// stop activation.
			checker.check();
		}
		catch(DerbyChecker.NotExistException e) {
			LOG.log(Level.FINE, "Database not found, creating new one");
			com.dorrinia.im.tigase.derby.DerbyHandler handler = new com.dorrinia.im.tigase.derby.DerbyHandler(dbsFolder, domain);
			handler.create();
		}
		catch(DerbyChecker.ObsoleteSchemaException e) {
			LOG.log(Level.FINE, "Database schema {0} is obsolete. Current is {1}.", new Object[]{e.getFound(), Version.CURRENT});
			com.dorrinia.im.tigase.derby.DerbyHandler handler = new com.dorrinia.im.tigase.derby.DerbyHandler(dbsFolder, domain);
			handler.upgradeSchema(e.getFound());
			checker.check();
		}

		try {
			// An already registered repository is tolerated, so activate() can be repeated for the
			// same domain.
			this.databaseRepository.addRepository(domain);
		} catch (RepositoryManager.DuplicateException e) {
			LOG.log(Level.FINE, "Adding new repository for domain {0} - repository already exist", domain);
		}

		try {
			if (!this.vHostRepository.contains(domain)) {
				this.vHostRepository.addItem(newVHostItem(domain));
			}
			else {
				// An existing item is re-enabled rather than replaced, so its owner and admins
				// stay as they were.
				VHostItem existing = this.vHostRepository.getItem(domain);
				existing.setEnabled(true);

				LOG.log(Level.FINE, "Domain {0} already exists", domain);
			}

		} catch (Exception e) {
			throw new XmppException("Adding virtual domain {0} item failed", e, Code.RESOURCE_ERROR, domain);
		}
	}

	@Override
	public void backup(String backupPath) {
		//NOTE: Progress into lower levels of components
		boolean success = true;
		// Every domain is attempted even after one backup fails, and a single exception is thrown
		// at the end.
		for (String domain : all()) {
			com.dorrinia.im.tigase.derby.DerbyHandler handler = new com.dorrinia.im.tigase.derby.DerbyHandler(dbsFolder, domain);
			if (!handler.backup(backupPath)) {
				if (success) {
					success = false;
				}
			}
		}
		if (!success) {
			throw new XmppException("XMPP store backup failed.", Code.RESOURCE_ERROR);
		}
	}

	private Map<String, String> asMap(String domain, Certificate certificate) {
		Map<String, String> result = new HashMap<>(3);
		// With a null certificate only the alias and the disk flag are passed to TLSUtil.
		if (certificate != null) {
			result.put("pem-certificate", asPem(certificate));
		}
		// Stored as the string "false", so the certificate is kept out of disk storage.
		result.put("cert-save-to-disk", Boolean.toString(Boolean.FALSE));
		result.put("cert-alias", domain);

		return result;
	}

	private String asPem(Certificate certificate) {
		 return String.format(PEM_CERT, certificate.getPublicCert(), certificate.getPrivateKey());
	}

}
