/*
 * Loads proxy settings from a properties resource in this class's package directory on the
 * classpath and keeps them in one static instance. The first call to getInstance or
 * configurationSuccessful loads them. If loading fails, the instance stays null, so each later
 * call tries again, and getInstance logs a warning and returns null.
 */
package de.valrorio.wps.proxy;

import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.Properties;

import org.apache.log4j.Logger;

public class ProxyConfiguration implements Serializable{
	
	private static final long serialVersionUID = 4031104367285163226L;
	
	private static final Logger LOGGER = Logger.getLogger(ProxyConfiguration.class);

	private static ProxyConfiguration proxyConfiguration;
	private Properties	properties;

	private ProxyConfiguration(Properties properties) {
		this.properties = properties;
	}

	private static boolean initalize() {
		// For this package the path is "de/valrorio/wps/proxy/proxy.properties".
		String propertiesPath = ProxyConfiguration.class.getPackage().getName().replace(".", "/") +"/proxy.properties";
		InputStream is = ProxyConfiguration.class.getClassLoader().
				getResourceAsStream(propertiesPath);
		Properties props = new Properties();
		if (is == null) {
			LOGGER.error("Initialization of proxy properties failed! Could not find properties file, inputStream is null.");
			return false;
		}
		try {
			props.load(is);
		} catch (IOException e) {
			LOGGER.error("Initialization of proxy properties failed. I/O exception occured");
			return false;
		}
		
		// The shared instance is set only after a full load, so a missing or unreadable file
		// leaves it null.
		proxyConfiguration = new ProxyConfiguration(props);
		LOGGER.info("Initialization of proxy properties successful!");
		return true;
	}
	
	public static ProxyConfiguration getInstance() {
		if (!ProxyConfiguration.configurationSuccessful()) {
			LOGGER.warn("WPS-Proxy's configuration was not initialized correctly");
		}
		
		return proxyConfiguration;
	}
	
	public static boolean configurationSuccessful(){
		// Loading happens only while no instance exists, so once it succeeds the file is not read
		// again.
		if (proxyConfiguration == null) {
			ProxyConfiguration.initalize();
		}
		
		if (proxyConfiguration != null){
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Returns null when the key is absent.
	 */
	public String getProperty(String propertyName){
		return properties.getProperty(propertyName);
	}
	
	/**
	 * checks whether given property exists in proxy's property file
	 * @param propertyName
	 * @return true if not null or null-String
	 */
	public boolean exists(String propertyName){
		String value = properties.getProperty(propertyName);
		// A key with an empty value counts as absent.
		if (value == null || value.equals(""))
			return false;
		else
			return true;
	}
}
