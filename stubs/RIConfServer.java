// Stand-in for the resource registry server, which can't be had here: it keeps resources in
// memory and validates them against SCHEMA_DIR/<resourceType>.xsd.
// Run: java -cp target/classes stubs/RIConfServer.java PORT SCHEMA_DIR

import java.io.File;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.XMLConstants;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.SchemaFactory;

import prinonia.api.IllegalResourceException;
import prinonia.api.RI;
import prinonia.api.RIConf;

public class RIConfServer implements RIConf {
	private static Registry registry;
	private static RIConfServer server;

	private final File schemaDir;
	private final Map<String, String[]> resources = new ConcurrentHashMap<>();

	RIConfServer(File schemaDir) {
		this.schemaDir = schemaDir;
	}

	public void setResource(String resourceURL, String resourceType, String configURL) {
		resources.put(resourceURL, new String[] { resourceType, configURL });
	}

	public boolean existsResource(String resourceURL) {
		return resources.containsKey(resourceURL);
	}

	public void validateResource(String resourceURL, String resourceType) throws IllegalResourceException {
		try {
			SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI)
				.newSchema(new File(schemaDir, resourceType + ".xsd"))
				.newValidator()
				.validate(new StreamSource(resourceURL));
		} catch (Exception e) {
			throw new IllegalResourceException(e.getMessage());
		}
	}

	public void removeResource(String resourceURL) {
		resources.remove(resourceURL);
	}

	public static void main(String[] args) throws Exception {
		int port = Integer.parseInt(args[0]);
		server = new RIConfServer(new File(args[1]));
		registry = LocateRegistry.createRegistry(port);
		registry.bind(RI.CONF_PATH, UnicastRemoteObject.exportObject(server, 0));
		System.out.printf("RIConf bound at rmi://localhost:%d/%s%n", port, RI.CONF_PATH);
	}
}
