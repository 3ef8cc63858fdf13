/*
 * Checks that ProxyConfiguration reads its settings from the classpath, returns values or null,
 * and treats only non-empty values as set; it expects a classpath settings entry "name" with value
 * "value" and an empty "empty", and no "missing".
 */
package de.valrorio.wps.proxy;

import static org.junit.Assert.*;

import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

import org.apache.log4j.Logger;
import org.junit.Test;

public class ProxyConfigurationTest {

	@Test
	public void loadsSettingsFromClasspath() {
		assertTrue(ProxyConfiguration.configurationSuccessful());
		assertTrue(ProxyConfiguration.getInstance().exists("name"));
	}

	@Test
	public void getPropertyGivesValueOrNull() {
		assertEquals("value", ProxyConfiguration.getInstance().getProperty("name"));
		assertNull(ProxyConfiguration.getInstance().getProperty("missing"));
	}

	@Test
	public void existsOnlyForNonEmptyValue() {
		ProxyConfiguration configuration = ProxyConfiguration.getInstance();
		assertTrue(configuration.exists("name"));
		// A key that is present but has an empty value still counts as not set.
		assertFalse(configuration.exists("empty"));
		assertFalse(configuration.exists("missing"));
	}

	@Test
	public void failedLoadIsTriedAgainOnNextCall() throws Exception {
		// One-element array so the anonymous loader can read a flag the test changes later.
		final boolean[] hidden = {true};
		// A null parent keeps the application loader out, so this copy's static state starts
		// fresh.
		URL[] urls = {ProxyConfiguration.class.getProtectionDomain().getCodeSource().getLocation(),
				Logger.class.getProtectionDomain().getCodeSource().getLocation()};
		// Loads its own ProxyConfiguration, which sees the settings only once the test lets them through.
		try (URLClassLoader loader = new URLClassLoader(urls, null) {
			@Override
			public URL findResource(String name) {
				return hidden[0] ? null : super.findResource(name);
			}
		}) {
			Class<?> type = loader.loadClass(ProxyConfiguration.class.getName());
			Method successful = type.getMethod("configurationSuccessful");
			Method instance = type.getMethod("getInstance");
			assertEquals(false, successful.invoke(null));
			assertNull(instance.invoke(null));
			// A success here shows the earlier failed load was not cached.
			hidden[0] = false;
			assertEquals(true, successful.invoke(null));
			assertNotNull(instance.invoke(null));
		}
	}
}
