package com.dalmeto.common.globalization.util;

import com.ibm.common.globalization.util.ProjectNameMapper;
import com.ibm.icu.util.ULocale;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Static lookup of translated messages. A missing bundle, a null or empty key, or a key absent
 * from the bundle all yield the key itself instead of an exception, so callers can print the
 * result directly.
 */
public class ResourceBundleHelper {

	public static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corp. 2006, 2014\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	private static final char OPEN_BRACKET = '[';
	private static final char CLOSE_BRACKET = ']';
	private static final char COLON = ':';
	private static final char SPACE = ' ';

	/**
	 * Fallback when the runtime locale cannot be built from system properties.
	 */
	private static final Locale ULTIMATE_LOCALE = new Locale("en");
	private static Locale sysLocale = null;

	/**
	 * Cache from consumer locale name to Locale; filled lazily by getConsumerLocale and never
	 * cleared.
	 */
	private static Map<String, Locale> consumerLocaleMap = null;

	static {

		consumerLocaleMap = new ConcurrentHashMap<String, Locale>();

		try {
			// Joins the system language and country, e.g. "fr" and "CA" into "fr_CA", normalises
			// it through ICU and splits it back into Locale("fr", "CA"). The concatenation turns a
			// missing language into the text "null" rather than failing here.
			sysLocale = new ULocale(ULocale.getBaseName(System.getProperty("user.language") + "_"
					+ System.getProperty("user.country"))).toLocale();
		} catch (Exception e) {
			// Any failure while building the locale leaves every lookup made without a consumer
			// locale on English.
			sysLocale = ULTIMATE_LOCALE;
		}
	}

	/*
	 * Private constructor to prevent the instantiation of this class
	 */
	private ResourceBundleHelper() {
	}

	/**
	 * @param resourceBundleName
	 *            Name of the resource bundle which contains the translation
	 *            message values
	 * @param key
	 *            Message key corresponding to the translation message value to
	 *            be resolved
	 * 
	 * @return The translation message value after stringing the requested
	 *         message value from the specified resource bundle using the key
	 *         The returned value will have the message keyword followed by a
	 *         colon surrounded by [], then a space and then the message value
	 */
	public static String resolve(String resourceBundleName, String key) {

		// A null consumer locale makes getBundle use the runtime locale.
		ResourceBundle resourceBundle = getBundle(resourceBundleName, null);
		return resolve(resourceBundle, key, true);
	}

	/**
	 * @param resourceBundleName
	 *            Name of the resource bundle which contains the translation
	 *            message values
	 * @param key
	 *            Message key corresponding to the translation message value to
	 *            be resolved
	 * @param includeMessageKey
	 *            Message value is returned with the message key being added if
	 *            this value is <code>true</code>, without the message key value
	 *            if it is <code>false</code>
	 * 
	 * @return The translation message value after stringing the requested
	 *         message value from the specified resource bundle using the key
	 *         If the includeMessageKey value is <code>true</code> then the
	 *         returned value will have the message keyword followed by a
	 *         colon surrounded by [], then a space and then the message value
	 */
	public static String resolve(String resourceBundleName, String key,
			boolean includeMessageKey) {
		ResourceBundle resourceBundle = getBundle(resourceBundleName, null);
		return resolve(resourceBundle, key, includeMessageKey);
	}

	/**
	 * Same as resolve(name, key) but the result also carries the component prefix mapped from
	 * sourceProject.
	 */
	public static String resolve(String resourceBundleName,
			String sourceProject, String key) {
		ResourceBundle resourceBundle = getBundle(resourceBundleName, null);
		return resolve(resourceBundle, sourceProject, key, true);
	}

	/**
	 * @param resourceBundleName
	 *            Name of the resource bundle which contains the translation
	 *            message values
	 * @param key
	 *            Message key corresponding to the translation message value to
	 *            be resolved
	 * @param consumerLocale
	 *            The locale of the client program using the translation message
	 *            value
	 * @param includeMessageKey
	 *            Message value is returned with the message key being added if
	 *            this value is <code>true</code>, without the message key value
	 *            if it is <code>false</code>
	 * 
	 * @return The translation message value after stringing the requested
	 *         message value from the specified resource bundle using the key and
	 *         consumerLocale in conjunction with the runtime locale.
	 *         If the includeMessageKey value is <code>true</code> then the
	 *         returned value will have the message keyword followed by a
	 *         colon surrounded by [], then a space and then the message value
	 */
	public static String resolve(String resourceBundleName, String key,
			String consumerLocale, boolean includeMessageKey) {

		ResourceBundle resourceBundle = getBundle(resourceBundleName,
				consumerLocale);
		return resolve(resourceBundle, key, includeMessageKey);
	}

	public static String resolve(String resourceBundleName,
			String sourceProject, String key, String consumerLocale,
			boolean includeMessageKey) {

		ResourceBundle resourceBundle = getBundle(resourceBundleName,
				consumerLocale);
		return resolve(resourceBundle, sourceProject, key, includeMessageKey);
	}

	/**
	 * @param resourceBundleName
	 *            Name of the resource bundle which contains the translation
	 *            message values
	 * @param key
	 *            Message key corresponding to the translation message value to
	 *            be resolved
	 * @param parms
	 *            An array of values that could be inserted into the message
	 *            template (translation message value) based on the message
	 *            parameters set
	 * 
	 * @return The translation message value after stringing the requested
	 *         message value from the specified resource bundle using the key and
	 *         parms values
	 *         The returned value will have the message keyword followed by a
	 *         colon surrounded by [], then a space and then the message value
	 */
	public static String resolve(String resourceBundleName, String key,
			Object[] parms) {
		ResourceBundle resourceBundle = getBundle(resourceBundleName, null);
		return resolve(resourceBundle, key, parms, true);
	}

	/**
	 * @param resourceBundleName
	 *            Name of the resource bundle which contains the translation
	 *            message values
	 * @param key
	 *            Message key corresponding to the translation message value to
	 *            be resolved
	 * @param parms
	 *            An array of values that could be inserted into the message
	 *            template (translation message value) based on the message
	 *            parameters set
	 * 
	 * @return The translation message value after stringing the requested
	 *         message value from the specified resource bundle using the key and
	 *         parms values
	 *         The returned value will have the message keyword followed by a
	 *         colon surrounded by [], then a space and then the message value
	 */
	public static String resolve(String resourceBundleName,
			String sourceProject, String key, Object[] parms) {
		ResourceBundle resourceBundle = getBundle(resourceBundleName, null);
		return resolve(resourceBundle, sourceProject, key, parms, true);
	}

	/**
	 * @param resourceBundleName
	 *            Name of the resource bundle which contains the translation
	 *            message values
	 * @param key
	 *            Message key corresponding to the translation message value to
	 *            be resolved
	 * @param parms
	 *            An array of values that could be inserted into the message
	 *            template (translation message value) based on the message
	 *            parameters set
	 * @param consumerLocale
	 *            The locale of the client program using the translation message
	 *            value
	 * @param includeMessageKey
	 *            Message value is returned with the message key being added if
	 *            this value is <code>true</code>, without the message key value
	 *            if it is <code>false</code>
	 * 
	 * @return The translation message value after stringing the requested
	 *         message value from the specified resource bundle using the key,
	 *         parms values and consumerLocale in conjunction with the runtime
	 *         locale.
	 *         If the includeMessageKey value is <code>true</code> then the
	 *         returned value will have the message keyword followed by a
	 *         colon surrounded by [], then a space and then the message value
	 */
	public static String resolve(String resourceBundleName, String key,
			Object[] parms, String consumerLocale, boolean includeMessageKey) {

		ResourceBundle resourceBundle = getBundle(resourceBundleName,
				consumerLocale);
		return resolve(resourceBundle, key, parms, includeMessageKey);
	}

	public static String resolve(String resourceBundleName,
			String sourceProject, String key, Object[] parms,
			String consumerLocale, boolean includeMessageKey) {

		ResourceBundle resourceBundle = getBundle(resourceBundleName,
				consumerLocale);
		return resolve(resourceBundle, sourceProject, key, parms,
				includeMessageKey);
	}

	/**
	 * Returns "[key:] message" when includeMessageKey is set, otherwise the bare message.
	 */
	private static String resolve(ResourceBundle resourceBundle, String key,
			boolean includeMessageKey) {

		if (resourceBundle == null || key == null || key.length() == 0)
			return key;

		try {
			String message = resourceBundle.getString(key);

			if (!includeMessageKey)
				return message;

			return addKeyToValue(key, message);

		} catch (Exception e) {
		}

		// Reached when getString throws, e.g. the key is absent from the bundle; the bare key is
		// returned without brackets.
		return key;
	}

	private static String resolve(ResourceBundle resourceBundle,
			String sourceProject, String key, boolean includeMessageKey) {

		// Computed before the null checks below; getPrefix returns "" for a null or unmapped
		// project, so this call does not throw.
		String componentPrefix = ProjectNameMapper.getPrefix(sourceProject);

		// A null sourceProject returns the bare key even when the bundle holds it.
		if (resourceBundle == null || sourceProject == null || key == null
				|| key.length() == 0)
			return key;

		try {
			String message = resourceBundle.getString(key);

			if (includeMessageKey)
				return addKeyToValue(sourceProject, key, message);
			else
				return componentPrefix + message;

		} catch (Exception e) {
		}

		return key;
	}

	private static String resolve(ResourceBundle resourceBundle, String key,
			Object[] parms, boolean includeMessageKey) {
		if (resourceBundle == null || key == null || key.length() == 0)
			return key;

		// -- it is assumed that the MessageFormat and the ResourceBundle are
		// -- different objects, i.e. the getString() and the
		// MessageFormat.format()
		// -- are in separate and independent try-catch blocks

		String retVal = null;
		try {
			retVal = resourceBundle.getString(key);
		} catch (Exception e) {
			return key;
		}

		try {
			// An empty or null parms array skips MessageFormat, so quotes and braces in the
			// template come back exactly as stored; only formatted messages have '' collapsed to a
			// single quote.
			if (parms != null && parms.length > 0) {
				if (includeMessageKey)
					return addKeyToValue(key, MessageFormat.format(retVal, parms));
				else
					return MessageFormat.format(retVal, parms);
			}

			if (!includeMessageKey)
				return retVal;

			return addKeyToValue(key, retVal);

		} catch (Exception e) {
		}

		// Reached only when MessageFormat.format throws on a template it cannot parse; the
		// unformatted template is returned instead, still decorated if requested.
		if (includeMessageKey)
			return addKeyToValue(key, retVal);

		return retVal;
	}

	private static String resolve(ResourceBundle resourceBundle,
			String sourceProject, String key, Object[] parms,
			boolean includeMessageKey) {

		String componentPrefix = ProjectNameMapper.getPrefix(sourceProject);

		if (resourceBundle == null || sourceProject == null || key == null
				|| key.length() == 0)
			return key;

		// -- it is assumed that the MessageFormat and the ResourceBundle are
		// -- different objects, i.e. the getString() and the
		// MessageFormat.format()
		// -- are in separate and independent try-catch blocks

		String retVal = null;
		try {
			retVal = resourceBundle.getString(key);
		} catch (Exception e) {
			return key;
		}

		try {
			if (parms != null && parms.length > 0) {
				if (includeMessageKey)
					return addKeyToValue(sourceProject, key,
							MessageFormat.format(retVal, parms));
				else
					return componentPrefix + MessageFormat.format(retVal, parms);
			}

			if (includeMessageKey)
				return addKeyToValue(sourceProject, key, retVal);
			else
				return componentPrefix + retVal;

		} catch (Exception e) {
		}

		// Same fallback as the variant without a project: a template MessageFormat rejects is
		// returned unformatted, still with the prefix.
		if (includeMessageKey)
			return addKeyToValue(sourceProject, key, retVal);

		return componentPrefix + retVal;
	}

	/**
	 * Returns null when neither class loader yields the bundle; the resolve methods treat a null
	 * bundle as "return the key". A null bundle name ends the same way, since the exception is
	 * swallowed.
	 */
	private static ResourceBundle getBundle(String resourceBundleName,
			String consumerLocale) {

		ResourceBundle resourceBundle = null;
		Locale localeToUse = null;

		if (consumerLocale == null) {
			// -- just use the runtime locale

			localeToUse = getRuntimeLocale();

		} else {

			localeToUse = getConsumerLocale(consumerLocale);
		}

		// --- use the ClassLoader for ResourceBundleHelper

		try {
			ClassLoader cl = ResourceBundleHelper.class.getClassLoader();
			// ResourceBundle.getBundle throws MissingResourceException rather than returning null,
			// so resourceBundle stays null when this loader cannot find the bundle.
			resourceBundle = ResourceBundle.getBundle(resourceBundleName,
					localeToUse, cl);
		} catch (Exception e) {
		}

		if (resourceBundle != null)
			return resourceBundle;

		// --- use the ClassLoader for the current thread

		try {
			ClassLoader cl = Thread.currentThread().getContextClassLoader();
			resourceBundle = ResourceBundle.getBundle(resourceBundleName,
					localeToUse, cl);
		} catch (Exception e) {
		}

		return resourceBundle;
	}

	private static Locale getRuntimeLocale() {
		return sysLocale;
	}

	/**
	 * Parses a name such as "fr_CA" into Locale("fr", "CA"), or "de" into Locale("de") when there
	 * is no country, and caches the result under the exact name string.
	 */
	private static Locale getConsumerLocale(String localeName) {

		String language = null;
		String country = null;

		if (!consumerLocaleMap.containsKey(localeName)) {
			synchronized (consumerLocaleMap) {
				// Rechecked under the lock so two threads missing the same name do not both parse
				// and store it.
				if (!consumerLocaleMap.containsKey(localeName)) {

					language = ULocale.getLanguage(localeName);
					country = ULocale.getCountry(localeName);

					if (country != null && country.length() != 0)
						consumerLocaleMap.put(localeName, new Locale(
								language, country));
					else
						consumerLocaleMap.put(localeName, new Locale(language));

				}
			}
		}

		return consumerLocaleMap.get(localeName);
	}

	private static String addKeyToValue(String key, String message) {

		// Builds "[key:] message"; e.g. key "E1" and message "Bad" give "[E1:] Bad". The extra 10
		// covers the four added characters with room to spare.
		StringBuffer sb = new StringBuffer(key.length() + message.length() + 10);
		sb.append(OPEN_BRACKET);
		sb.append(key);
		sb.append(COLON);
		sb.append(CLOSE_BRACKET);
		sb.append(SPACE);
		sb.append(message);

		return sb.toString();
	}

	private static String addKeyToValue(String sourceProject, String key,
			String message) {

		// The prefix goes after the space and directly before the message: project
		// "CommonServices" (prefix "CDKCS"), key "E1" and message "Bad" give "[E1:] CDKCSBad".
		String prefix = ProjectNameMapper.getPrefix(sourceProject);
		StringBuffer sb = new StringBuffer(prefix.length() + key.length()
				+ message.length() + 10);

		sb.append(OPEN_BRACKET);
		sb.append(key);
		sb.append(COLON);
		sb.append(CLOSE_BRACKET);
		sb.append(SPACE);
		sb.append(prefix);
		sb.append(message);

		return sb.toString();
	}
}
