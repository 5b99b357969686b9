package prinonia.api;

import java.rmi.Remote;
import java.rmi.RemoteException;

/**
 * This interface declares configuration operations of a PrinoNia WebService resource registry.
 */
public interface RIConf extends Remote {

	/**
	 * Sets this resource registry with a PrinoNia WebService resource.
	 *
	 * @param 	resourceURL the resource's WebService URL
	 * @param 	resourceType the type of the resource
	 * @param 	configURL 	the resource's configuration
	 * @throws	RemoteException in case of a remote communication error
	 */
	void setResource(final String resourceURL, final String resourceType, final String configURL) throws RemoteException;

	/**
	 * Returns <code>true</code> if a PrinoNia WebService resource is published on the specified <code>resourceURL</code>.
	 *
	 * @param	resourceURL the resource's WebService URL
	 * @return	whether the resource exists
	 * @throws 	RemoteException in case of a remote communication error
	 */
	boolean existsResource(String resourceURL) throws RemoteException;

	/**
	 * Validates whether an XML file, that was read from a resource <code>resourceURL</code>,
	 * is in the XML schema of the specified <code>resourceType</code>.
	 *
	 * @param 	resourceURL the resource's WebService URL
	 * @param 	resourceType the type of the resource to validate
	 * @throws 	RemoteException in case of a remote communication error
	 * @throws  IllegalResourceException in case the validation did not pass
	 */
	void validateResource(String resourceURL, String resourceType) throws RemoteException, IllegalResourceException;

	/**
	 * Removes a PrinoNia WebService resource from this resource registry.
	 *
	 * @param 	resourceURL the resource's WebService URL
	 * @throws	RemoteException in case of a remote communication error
	 */
	void removeResource(final String resourceURL) throws RemoteException;
}
