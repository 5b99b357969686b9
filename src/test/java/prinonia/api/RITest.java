/*
 * Tests how RI builds an RMI URI from the host, port and path system properties and how it looks
 * up an RIConf bound in a registry. The tests share those system properties, so each test sets
 * what it needs and clearProperties resets them afterwards.
 */
package prinonia.api;

import static org.junit.Assert.*;

import java.net.ServerSocket;
import java.rmi.NotBoundException;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;

public class RITest {

	/**
	 * Runs after every test, so a host or port set in one test cannot leak into requiresHost,
	 * which needs the host unset.
	 */
	@After
	public void clearProperties() {
		System.clearProperty(RI.SP_HOST);
		System.clearProperty(RI.SP_PORT);
		System.clearProperty(RI.SP_PATH);
	}

	@Test
	public void buildsURIFromProperties() {
		System.setProperty(RI.SP_HOST, "example.org");
		// With only the host set, the URI has no port part and uses the default path ri/conf.
		assertEquals("rmi://example.org/ri/conf", RI.getRIConfURI());
		System.setProperty(RI.SP_PORT, "2001");
		System.setProperty(RI.SP_PATH, "other/conf");
		assertEquals("rmi://example.org:2001/other/conf", RI.getRIConfURI());
	}

	@Test
	public void requiresHost() {
		try {
			RI.getRIConfURI();
			fail();
		} catch (NullPointerException e) {
			assertTrue(e.getMessage().contains("\"ws.ri.conf.host\""));
		}
	}

	@Test
	public void looksUpBoundRIConf() throws Exception {
		int port;
		// Port 0 asks the OS for a free port; the socket is closed again so the registry can bind
		// that port.
		try (ServerSocket socket = new ServerSocket(0)) {
			port = socket.getLocalPort();
		}
		Registry registry = LocateRegistry.createRegistry(port);
		System.setProperty(RI.SP_HOST, "localhost");
		System.setProperty(RI.SP_PORT, String.valueOf(port));
		try {
			// The registry exists but nothing is bound under CONF_PATH yet, so the lookup must
			// fail with NotBoundException.
			RI.getRIConf();
			fail();
		} catch (NotBoundException e) {
			// nothing is bound yet
		}
		Set<String> set = new HashSet<>();
		RIConf bound = new RIConf() {
			public void setResource(String resourceURL, String resourceType, String configURL) {
				set.add(resourceURL);
			}
			public boolean existsResource(String resourceURL) {
				return set.contains(resourceURL);
			}
			public void validateResource(String resourceURL, String resourceType) {
			}
			public void removeResource(String resourceURL) {
			}
		};
		// The lookup returns an RMI stub, so setResource runs in bound and adds to set, which the
		// assertion checks.
		registry.bind(RI.CONF_PATH, UnicastRemoteObject.exportObject(bound, 0));
		RI.getRIConf().setResource("http://ws/a", "t", "http://ws/a.conf");
		assertTrue(set.contains("http://ws/a"));
		// Unexporting the object and the registry frees the port for later runs.
		UnicastRemoteObject.unexportObject(bound, true);
		UnicastRemoteObject.unexportObject(registry, true);
	}
}
