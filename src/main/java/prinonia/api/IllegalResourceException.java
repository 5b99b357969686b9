package prinonia.api;

/**
 * This exception class is raised when a PrinoNia resource does not pass validation.
 */
public class IllegalResourceException extends Exception {

	/**
	 * Fixed serial version so serialized instances stay compatible across RMI calls.
	 */
	private static final long serialVersionUID = 1L;

	public IllegalResourceException() {
	}

	public IllegalResourceException(String message, Throwable cause) {
		super(message, cause);
	}

	public IllegalResourceException(String message) {
		super(message);
	}

	public IllegalResourceException(Throwable cause) {
		super(cause);
	}

}
