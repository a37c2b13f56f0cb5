// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server.xmppsession;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import tigase.xmpp.XMPPProcessor;
import tigase.xmpp.impl.BindResource;
import tigase.xmpp.impl.JabberIqRoster;
import tigase.xmpp.impl.Presence;
import tigase.xmpp.impl.SaslAuth;
import tigase.xmpp.impl.SessionBind;
import tigase.xmpp.impl.StartTLS;
import tigase.xmpp.impl.UrnXmppPing;
import tigase.xmpp.impl.VCardTemp;

/**
 * Finds the plug-ins by id: the ones of this server, then the XMPPProcessor classes on
 * java.class.path (directories and jars).
 */
class PluginFinder {

	private static final Logger LOG = Logger.getLogger(PluginFinder.class.getName());

	private Map<String, XMPPProcessor> found;

	XMPPProcessor find(String id) {
		for (XMPPProcessor builtIn : new XMPPProcessor[] {new SaslAuth(), new StartTLS(), new VCardTemp(), new JabberIqRoster(),
				new Presence(), new BindResource(), new SessionBind(), new UrnXmppPing()}) {
			if (builtIn.id().equals(id)) {
				return builtIn;
			}
		}
		if (found == null) {
			found = scan();
		}
		return found.get(id);
	}

	private Map<String, XMPPProcessor> scan() {
		Map<String, XMPPProcessor> result = new HashMap<>();
		for (String entry : System.getProperty("java.class.path", "").split(File.pathSeparator)) {
			File file = new File(entry);
			try {
				if (file.isDirectory()) {
					try (Stream<Path> paths = Files.walk(file.toPath())) {
						List<Path> classes = paths.filter(p -> p.toString().endsWith(".class")).collect(Collectors.toList());
						for (Path path : classes) {
							String name = file.toPath().relativize(path).toString().replace(File.separatorChar, '/');
							consider(name, Files.readAllBytes(path), result);
						}
					}
				} else if (file.isFile() && entry.endsWith(".jar")) {
					try (ZipFile jar = new ZipFile(file)) {
						Enumeration<? extends ZipEntry> entries = jar.entries();
						while (entries.hasMoreElements()) {
							ZipEntry zipEntry = entries.nextElement();
							if (zipEntry.getName().endsWith(".class")) {
								try (InputStream in = jar.getInputStream(zipEntry)) {
									consider(zipEntry.getName(), in.readAllBytes(), result);
								}
							}
						}
					}
				}
			} catch (IOException e) {
				LOG.log(Level.FINE, "Class path entry " + entry + " not readable", e);
			}
		}
		return result;
	}

	private static void consider(String resourceName, byte[] bytes, Map<String, XMPPProcessor> result) {
		if (resourceName.startsWith("tigase/") || resourceName.contains("$")
				|| !new String(bytes, StandardCharsets.ISO_8859_1).contains("tigase/xmpp/")) {
			return;
		}
		String className = resourceName.substring(0, resourceName.length() - ".class".length()).replace('/', '.');
		try {
			Class<?> cls = Class.forName(className, false, PluginFinder.class.getClassLoader());
			if (XMPPProcessor.class.isAssignableFrom(cls) && !Modifier.isAbstract(cls.getModifiers())
					&& Modifier.isPublic(cls.getModifiers())) {
				XMPPProcessor plugin = (XMPPProcessor) cls.getDeclaredConstructor().newInstance();
				result.putIfAbsent(plugin.id(), plugin);
			}
		} catch (ReflectiveOperationException | LinkageError | RuntimeException e) {
			LOG.log(Level.FINEST, "Class " + className + " skipped", e);
		}
	}
}
