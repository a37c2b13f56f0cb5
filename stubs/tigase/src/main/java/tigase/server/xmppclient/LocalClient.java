// Stand-in for the Tigase XMPP server API: plain own code written from the project's callers.
package tigase.server.xmppclient;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketAddress;
import java.net.SocketOption;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

import tigase.server.Command;
import tigase.util.Base64;
import tigase.xml.Element;
import tigase.xml.XMLParser;
import tigase.xmpp.JID;
import tigase.xmpp.XMPPIOService;

/**
 * The in-process hook that plays an XMPP client, in place of a network connection. It connects
 * to a port opened through ClientConnectionManager.openPort: the port's "connection.filter" is
 * asked to accept the remote address and told of the connect and, on close, the disconnect; the
 * connection's session data are the port's properties ("socket", "port-no", "security", ...), as
 * ClientResolver reads them.
 *
 * <pre>
 * LocalClient c = LocalClient.connect(port);                // from 127.0.0.1, a new remote port
 * LocalClient c = LocalClient.connect(port, "10.0.0.5", 40001);  // IOException if refused
 * Element features = c.open("example.com");                 // stream open; the stream:features
 * boolean tls = c.startTls("example.com");                  // STARTTLS (session marked "starttls")
 * boolean ok = c.login("example.com", "user", "secret");    // open, SASL PLAIN, stream restart
 * JID jid = c.bind("res");                                   // resource bind + session (null: generated)
 * c.send(element); c.send("&lt;message to='a@example.com' type='chat'&gt;&lt;body&gt;hi&lt;/body&gt;&lt;/message&gt;");
 * Element next = c.read(5000);                               // next stanza sent to the client, or null
 * Element m = c.readUntil(e -&gt; "message".equals(e.getName()), 5000);  // drops the others; null on timeout
 * c.close();                                                 // ends the session (stop listeners run)
 * c.isClosed();                                              // also true once the server closed it
 * </pre>
 *
 * Stanzas are sent as they are (the session manager stamps "from"); text in them stays escaped
 * as written. open, login and bind wait up to 10 s and throw IOException on timeout or refusal.
 */
public class LocalClient implements AutoCloseable {

	private static final long TIMEOUT = 10_000;
	private static final AtomicInteger REMOTE_PORTS = new AtomicInteger(40000);
	private static final AtomicInteger IDS = new AtomicInteger();

	private final ClientConnectionManager c2s;
	private final JID connectionId;
	private final XMPPIOService<Object> ioService;
	private final BlockingQueue<Element> inbox = new LinkedBlockingQueue<>();
	private volatile boolean closed;
	private boolean opened;

	LocalClient(ClientConnectionManager c2s, JID connectionId, Map<String, Object> portProps, String remoteAddress, int remotePort)
			throws UnknownHostException {
		this.c2s = c2s;
		this.connectionId = connectionId;
		this.ioService = new XMPPIOService<>(portProps, remoteAddress, remotePort,
				new LocalChannel(InetAddress.getByName(remoteAddress), remotePort, (Integer) portProps.get("port-no")));
	}

	public static LocalClient connect(int port) throws IOException {
		return connect(port, "127.0.0.1", REMOTE_PORTS.incrementAndGet());
	}

	/**
	 * Connects to the port as a client at the remote address and port.
	 *
	 * @throws IOException if no server has the port open or its filter refuses the address
	 */
	public static LocalClient connect(int port, String remoteAddress, int remotePort) throws IOException {
		for (ClientConnectionManager c2s : ClientConnectionManager.INSTANCES) {
			if (c2s.getPortProperties(port) != null) {
				return c2s.connect(port, remoteAddress, remotePort);
			}
		}
		throw new java.net.ConnectException("Connection refused: port " + port + " is not open");
	}

	/**
	 * Opens (or, after STARTTLS or SASL, restarts) the stream to the domain and returns the
	 * stream:features element.
	 */
	public Element open(String domain) throws IOException, InterruptedException {
		checkOpen();
		if (!opened) {
			opened = true;
			c2s.command(this, Command.STREAM_OPENED, new Element("hostname", domain));
		}
		c2s.command(this, Command.GETFEATURES, null);
		return expect(e -> "stream:features".equals(e.getName()), "stream features");
	}

	/**
	 * Opens the stream and negotiates STARTTLS (the in-process connection carries no bytes, so
	 * nothing is encrypted; the session counts as TLS from then on).
	 *
	 * @return true when the server answers proceed
	 */
	public boolean startTls(String domain) throws IOException, InterruptedException {
		open(domain);
		send(element("starttls", "urn:ietf:params:xml:ns:xmpp-tls", null, null, null));
		return "proceed".equals(expect(e -> "proceed".equals(e.getName()) || "failure".equals(e.getName()), "STARTTLS answer").getName());
	}

	/**
	 * Opens the stream and authenticates with SASL PLAIN; on success the stream is restarted.
	 *
	 * @return true on success, false when the server answers with failure
	 */
	public boolean login(String domain, String user, String password) throws IOException, InterruptedException {
		open(domain);
		byte[] plain = ("\0" + user + "\0" + password).getBytes(StandardCharsets.UTF_8);
		send(element("auth", "urn:ietf:params:xml:ns:xmpp-sasl", Base64.encode(plain), "mechanism", "PLAIN"));
		Element answer = expect(e -> "success".equals(e.getName()) || "failure".equals(e.getName()), "SASL answer");
		if (!"success".equals(answer.getName())) {
			return false;
		}
		open(domain);
		return true;
	}

	/**
	 * Binds the resource (null: the server picks one) and establishes the session.
	 *
	 * @return the bound JID
	 */
	public JID bind(String resource) throws IOException, InterruptedException {
		Element bind = element("bind", "urn:ietf:params:xml:ns:xmpp-bind", null, null, null);
		if (resource != null) {
			bind.addChild(new Element("resource", resource));
		}
		Element result = request(bind);
		String jid = result.getCData("iq/bind/jid");
		if (jid == null) {
			throw new IOException("Bind failed: " + result);
		}
		request(element("session", "urn:ietf:params:xml:ns:xmpp-session", null, null, null));
		return JID.jidInstanceNS(jid);
	}

	public void send(Element stanza) throws IOException {
		checkOpen();
		c2s.fromClient(this, stanza);
	}

	/**
	 * Sends each top-level element of the XML text.
	 */
	public void send(String xml) throws IOException {
		for (Element element : XMLParser.parse(xml)) {
			send(element);
		}
	}

	/**
	 * The next element the server sent to this client, or null after the timeout.
	 */
	public Element read(long timeoutMillis) throws InterruptedException {
		return inbox.poll(timeoutMillis, TimeUnit.MILLISECONDS);
	}

	/**
	 * Reads until an element matches, dropping the others; null after the timeout.
	 */
	public Element readUntil(Predicate<Element> match, long timeoutMillis) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMillis;
		long left;
		while ((left = end - System.currentTimeMillis()) > 0) {
			Element element = inbox.poll(left, TimeUnit.MILLISECONDS);
			if (element != null && match.test(element)) {
				return element;
			}
		}
		return null;
	}

	@Override
	public void close() {
		if (!closed) {
			closed = true;
			c2s.closed(this);
		}
	}

	public boolean isClosed() {
		return closed;
	}

	public JID getConnectionId() {
		return connectionId;
	}

	XMPPIOService<Object> getIOService() {
		return ioService;
	}

	String getKey() {
		return connectionId.getResource();
	}

	String nextId() {
		return "lc" + IDS.incrementAndGet();
	}

	void deliver(Element element) {
		inbox.add(element);
	}

	void closedByServer() {
		close();
	}

	private Element request(Element child) throws IOException, InterruptedException {
		String id = nextId();
		Element iq = new Element("iq", new String[] {"type", "id"}, new String[] {"set", id});
		iq.addChild(child);
		send(iq);
		Element answer = expect(e -> "iq".equals(e.getName()) && id.equals(e.getAttribute("id")), child.getName() + " answer");
		if (!"result".equals(answer.getAttribute("type"))) {
			throw new IOException(child.getName() + " refused: " + answer);
		}
		return answer;
	}

	private Element expect(Predicate<Element> match, String what) throws IOException, InterruptedException {
		Element element = readUntil(match, TIMEOUT);
		if (element == null) {
			throw new IOException("No " + what + " within " + TIMEOUT + " ms");
		}
		return element;
	}

	private void checkOpen() throws IOException {
		if (closed) {
			throw new IOException("Connection closed");
		}
	}

	private static Element element(String name, String xmlns, String cdata, String attribute, String value) {
		Element element = new Element(name, cdata);
		element.setXMLNS(xmlns);
		if (attribute != null) {
			element.setAttribute(attribute, value);
		}
		return element;
	}

	/**
	 * A channel with addresses only: what ClientResolver reads of a connection's socket.
	 */
	private static final class LocalChannel extends SocketChannel {

		private final Socket socket;
		private final InetSocketAddress remote;
		private final InetSocketAddress local;

		LocalChannel(InetAddress remoteAddress, int remotePort, int localPort) {
			super(SelectorProvider.provider());
			this.remote = new InetSocketAddress(remoteAddress, remotePort);
			this.local = new InetSocketAddress(InetAddress.getLoopbackAddress(), localPort);
			this.socket = new Socket() {
				@Override
				public InetAddress getInetAddress() {
					return remote.getAddress();
				}

				@Override
				public int getPort() {
					return remote.getPort();
				}

				@Override
				public InetAddress getLocalAddress() {
					return local.getAddress();
				}

				@Override
				public int getLocalPort() {
					return local.getPort();
				}

				@Override
				public boolean isConnected() {
					return true;
				}
			};
		}

		@Override
		public Socket socket() {
			return socket;
		}

		@Override
		public SocketAddress getRemoteAddress() {
			return remote;
		}

		@Override
		public SocketAddress getLocalAddress() {
			return local;
		}

		@Override
		public boolean isConnected() {
			return isOpen();
		}

		@Override
		public boolean isConnectionPending() {
			return false;
		}

		@Override
		public SocketChannel bind(SocketAddress address) throws IOException {
			throw new IOException("In-process channel");
		}

		@Override
		public <T> SocketChannel setOption(SocketOption<T> name, T value) {
			return this;
		}

		@Override
		public <T> T getOption(SocketOption<T> name) {
			return null;
		}

		@Override
		public Set<SocketOption<?>> supportedOptions() {
			return Set.of();
		}

		@Override
		public SocketChannel shutdownInput() {
			return this;
		}

		@Override
		public SocketChannel shutdownOutput() {
			return this;
		}

		@Override
		public boolean connect(SocketAddress address) throws IOException {
			throw new IOException("In-process channel");
		}

		@Override
		public boolean finishConnect() {
			return true;
		}

		@Override
		public int read(ByteBuffer dst) throws IOException {
			throw new IOException("In-process channel carries no bytes");
		}

		@Override
		public long read(ByteBuffer[] dsts, int offset, int length) throws IOException {
			throw new IOException("In-process channel carries no bytes");
		}

		@Override
		public int write(ByteBuffer src) throws IOException {
			throw new IOException("In-process channel carries no bytes");
		}

		@Override
		public long write(ByteBuffer[] srcs, int offset, int length) throws IOException {
			throw new IOException("In-process channel carries no bytes");
		}

		@Override
		protected void implCloseSelectableChannel() {
		}

		@Override
		protected void implConfigureBlocking(boolean block) {
		}
	}
}
