// Example: finds the RIConf named by the ws.ri.conf.* system properties and runs its jobs.
// Run: java -cp "target/classes:$(cat target/cp.txt)" -Dws.ri.conf.host=localhost
//      -Dws.ri.conf.port=PORT example/RIExample.java RESOURCE_URL RESOURCE_TYPE CONFIG_URL

import prinonia.api.RI;
import prinonia.api.RIConf;

public class RIExample {
	public static void main(String[] args) throws Exception {
		RIConf riConf = RI.getRIConf();
		riConf.setResource(args[0], args[1], args[2]);
		System.out.println("exists: " + riConf.existsResource(args[0]));
		// If validation throws, main ends here and the resource set above is left in place.
		riConf.validateResource(args[0], args[1]);
		System.out.println("valid: " + args[0]);
		riConf.removeResource(args[0]);
		System.out.println("exists: " + riConf.existsResource(args[0]));
	}
}
