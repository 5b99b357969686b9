package prinonia.api;

import java.net.MalformedURLException;
import java.rmi.Naming;
import java.rmi.NotBoundException;
import java.rmi.RemoteException;
import java.util.Objects;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import util.conf.ConfHelper;

/**
 * This class provides a method for accessing an RIConf instance using system properties.
 */
public class RI {
	private static final Logger logger = LogManager.getLogger();

	private static final String DEFAULT_CONF_FILENAME = "META-INF/conf/prinonia.ri-urm.default.properties";

	public static final String CONF_PATH = "ri/conf";
	public static final String SP_HOST = "ws.ri.conf.host";
	public static final String SP_PORT = "ws.ri.conf.port";
	public static final String SP_PATH = "ws.ri.conf.path";

	/**
	 * Return RIConf from system properties: <i>ws.ri.conf.host</i>, <i>ws.ri.conf.port</i>,
	 * and <i>ws.ri.conf.path</i>.
	 *
	 * @return RIConf bound at the configured URI.
	 * @throws MalformedURLException if URI is malformed
	 * @throws RemoteException if it fails to connect to the registry or to communicate with it
	 * @throws NotBoundException if it does not find RIConf
	 */
	public static RIConf getRIConf() throws MalformedURLException, RemoteException, NotBoundException {
		// The cast fails with ClassCastException if the bound object does not implement RIConf.
		RIConf riConf = (RIConf) Naming.lookup(getRIConfURI());
		logger.debug("found RIConf");
		return riConf;
	}

	/**
	 * Returns RIConf URI according to values of system properties <i>ws.ri.conf.host</i>,
	 * <i>ws.ri.conf.port</i>, and <i>ws.ri.conf.path</i>.
	 *
	 * @return RIConf URI
	 * @throws NullPointerException if <i>ws.ri.conf.host</i> system property is null.
	 */
	public static String getRIConfURI() {
		// Default properties are loaded before any lookup, so properties set on the command line
		// can still take effect when the defaults do not override them.
		ConfHelper.loadDefaultProperties(DEFAULT_CONF_FILENAME);
		String host = System.getProperty(SP_HOST);
		Objects.requireNonNull(host, notSet(SP_HOST));
		String port = System.getProperty(SP_PORT);
		// Without ws.ri.conf.path the object is looked up under "ri/conf".
		String path = System.getProperty(SP_PATH, CONF_PATH);
		String addr;
		if (port == null) {
			addr = String.format("rmi://%s/%s", host, path);
		} else {
			addr = String.format("rmi://%s:%s/%s", host, port, path);
		}
		logger.debug("RIConfURI= {}", addr);
		return addr;
	}

	protected static String notSet(String property) {
		return new StringBuilder()
			.append("system property \"")
			.append(property)
			.append("\" is not set, but required.")
			.toString();
	}
}
