package util.conf;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.Properties;

/**
 * This class loads default configuration into system properties.
 */
public class ConfHelper {

	/**
	 * Reads the class-path resource <code>filename</code> as a properties file and sets each of
	 * its properties as a system property, unless that system property is already set.
	 *
	 * @param	filename the class-path resource name of the properties file
	 * @throws	UncheckedIOException if the resource cannot be read
	 */
	public static void loadDefaultProperties(String filename) {
		Properties defaults = new Properties();
		try (InputStream in = ConfHelper.class.getClassLoader().getResourceAsStream(filename)) {
			// A resource that cannot be found gives null, so no defaults are loaded and nothing
			// changes.
			if (in != null) {
				defaults.load(in);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		for (String name : defaults.stringPropertyNames()) {
			// A property already set, such as with -D on the command line, keeps its value over
			// the file's.
			if (System.getProperty(name) == null) {
				System.setProperty(name, defaults.getProperty(name));
			}
		}
	}
}
