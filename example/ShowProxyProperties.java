import org.apache.log4j.BasicConfigurator;

import de.valrorio.wps.proxy.ProxyConfiguration;

/**
 * Example caller: prints each setting named on the command line, its value and whether it is set.
 */
public class ShowProxyProperties {

	public static void main(String[] args) {
		BasicConfigurator.configure();
		if (!ProxyConfiguration.configurationSuccessful()) {
			System.exit(1);
		}
		ProxyConfiguration configuration = ProxyConfiguration.getInstance();
		for (String name : args) {
			System.out.println(name + " = " + configuration.getProperty(name) + ", set: " + configuration.exists(name));
		}
	}
}
