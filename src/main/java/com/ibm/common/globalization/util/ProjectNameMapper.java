/*
 * Maps a project name to a short, fixed prefix code, which the message resolver in
 * ResourceBundleHelper puts in front of translated text. A static HashMap is created with its
 * field and filled by the static initializer when the class is first initialized; getPrefix only
 * reads it after that. Nothing writes the map after initialization, so concurrent callers of
 * getPrefix can read it without a lock. Lookups are exact and case-sensitive, and a name that is
 * not in the table gives an empty string rather than null.
 */
package com.ibm.common.globalization.util;

import java.util.HashMap;

/**
 * The project name mapper class maps each component to a pre-defined prefix
 * to be used for messages.
 */
public class ProjectNameMapper {

	public static final String copyright = "Licensed Materials -- Property of Example Corp\n(c) Copyright Example Corp. 2009, 2014\nUS Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";

	/**
	 * Returns the prefix for sourceproject, or "" when the name is null or not registered, so
	 * callers can concatenate the result without a null check; for example, "Party" gives "CDKPA",
	 * while "party" gives "".
	 */
	public static String getPrefix(String sourceproject) {

		if (hm == null)
			return "";

		// HashMap accepts a null key and none is stored here, so a null project name reaches the
		// empty-string branch instead of throwing.
		String value = hm.get(sourceproject);
		if (value == null)
			return "";

		return value;
	}

	/**
	 * Keyed by the project-name constants below. This field must stay declared before the static
	 * block: static initializers run in text order, and the block would otherwise find hm still
	 * null.
	 */
	private static HashMap<String, String> hm = new HashMap<String, String>();

	/**
	 * Each constant is used as a key in the table below, so passing one of these constants to
	 * getPrefix always finds a match, while a hand-typed name must match exactly.
	 */
	public static final String ADMIN_SERVICES_CODETABLE = "AdminServicesCodeTable";
	public static final String ADMIN_SERVICESEV = "AdminServicesEv";
	public static final String ADMIN_SERVICESPRODUCT = "AdminServicesProduct";
	public static final String ADMIN_SERVICESROV = "AdminServicesRov";
	public static final String ADMIN_SERVICES = "AdminServices";
	public static final String BATCH_CONTROLLER = "BatchController";
	public static final String BUSINESS_SERVICES = "BusinessServices";
	public static final String COMMON_BUSINESS_SERVICES = "CommonBusinessServices";
	public static final String CONFIGURATION_CLIENT = "ConfigurationClient";
	public static final String CUSTOMER_EM_EXTERNALRULES = "CustomerEMExternalRules";
	public static final String COMMON_SERVICES_REPORTING = "CommonServicesReporting";

	public static final String COMMON_SERVICES_REQUESTHANDLER = "CommonServicesRequestHandler";
	public static final String COMMON_SERVICES_COMMONIMPL = "CommonServicesCommonImpl";

	public static final String COMMON_SERVICES_COPYBOOK = "CommonServicesCopybook";
	public static final String COMMON_SERVICES_ENTITLEMENT = "CommonServicesEntitlement";
	public static final String COMMON_SERVICES_COMPOSITE = "CommonServicesComposite";
	public static final String COMMON_SERVICES_LICENSE = "CommonServicesLicense";
	public static final String COMMON_SERVICES_NOTIFICATION = "CommonServicesNotification";
	public static final String CONFIGURATION_REPOSITORY = "ConfigurationRepository";
	public static final String COMMON_SERVICES = "CommonServices";

	public static final String COMMON_SERVICES_TAIL = "CommonServicesTail";
	
	public static final String CORE_UTILITIES = "CoreUtilities";
	public static final String COMMON_SERVICES_VALIDATION = "CommonServicesValidation";
	public static final String COMMON_SERVICES_RULES = "CommonServicesRules";

	public static final String DEFAULT_EXTERNAL_RULES = "DefaultExternalRules";
	public static final String EVENT_MANAGER_CLIENT = "EventManagerClient";
	public static final String EVENT_MANAGER = "EventManager";
	public static final String FINANCIAL_SERVICES = "FinancialServices";
	public static final String INSTALLER = "Installer";
	
	public static final String MANAGEMENT_AGENT = "ManagementAgent";
	public static final String MESSAGING_ADAPTER = "MessagingAdapter";
	public static final String MANAGEMENT_COMMON = "ManagementCommon";
	public static final String MANAGEMENT_CONSOLE = "ManagementConsole";

	public static final String PARTY = "Party";
	public static final String PRODUCT = "Product";
	public static final String THIRD_PARTY_INTEGRATION = "ThirdPartyIntegration";
	public static final String WEB_SERVICES = "WebServices";
	public static final String XML_SERVICES = "XMLServices";
	public static final String COMMON_EXTERNAL_RULES = "CommonExternalRules";

	public static final String CUSTOMER = "Customer";
	
	static {
		// Every prefix is five characters long and carries no separator, so ResourceBundleHelper
		// joins it straight onto the message text; for example, "CDKAC" followed by "Saved" gives
		// "CDKACSaved". The values are all distinct, so each prefix points back to one project.
		hm.put(ADMIN_SERVICES_CODETABLE, "CDKAC");
		hm.put(ADMIN_SERVICESEV, "CDKAE");
		hm.put(ADMIN_SERVICESPRODUCT, "CDKAP");
		hm.put(ADMIN_SERVICESROV, "CDKAR");
		hm.put(ADMIN_SERVICES, "CDKAS");
		hm.put(BATCH_CONTROLLER, "CDKBC");
		hm.put(BUSINESS_SERVICES, "CDKBS");
		hm.put(COMMON_BUSINESS_SERVICES, "CDKCB");
		hm.put(CONFIGURATION_CLIENT, "CDKCC");
		hm.put(CUSTOMER_EM_EXTERNALRULES, "CDKCE");
		hm.put(COMMON_SERVICES_REPORTING, "CDKCG");
		hm.put(COMMON_SERVICES_REQUESTHANDLER, "CDKCH");
		hm.put(COMMON_SERVICES_COMMONIMPL, "CDKCI");
		hm.put(COMMON_SERVICES_COPYBOOK, "CDKCK");
		hm.put(COMMON_SERVICES_ENTITLEMENT, "CDKCY");
		hm.put(COMMON_SERVICES_COMPOSITE, "CDKCP");
		hm.put(COMMON_SERVICES_LICENSE, "CDKCL");
		hm.put(COMMON_SERVICES_NOTIFICATION, "CDKCN");
		hm.put(CONFIGURATION_REPOSITORY, "CDKCR");
		hm.put(COMMON_SERVICES, "CDKCS");
		hm.put(COMMON_SERVICES_TAIL, "CDKCT");
		hm.put(CORE_UTILITIES, "CDKCU");
		hm.put(COMMON_SERVICES_VALIDATION, "CDKCV");
		hm.put(COMMON_SERVICES_RULES, "CDKCX");
		hm.put(DEFAULT_EXTERNAL_RULES, "CDKDE");
		hm.put(EVENT_MANAGER_CLIENT, "CDKEC");
		hm.put(EVENT_MANAGER, "CDKEM");
		hm.put(FINANCIAL_SERVICES, "CDKFS");
		hm.put(INSTALLER, "CDKIN");
		hm.put(MANAGEMENT_AGENT, "CDKMA");
		hm.put(MESSAGING_ADAPTER, "CDKME");
		hm.put(MANAGEMENT_COMMON, "CDKMM");
		hm.put(MANAGEMENT_CONSOLE, "CDKMC");
		hm.put(PARTY, "CDKPA");
		hm.put(PRODUCT, "CDKPR");
		hm.put(THIRD_PARTY_INTEGRATION, "CDKTP");
		hm.put(WEB_SERVICES, "CDKWS");
		hm.put(XML_SERVICES, "CDKXS");
		hm.put(COMMON_EXTERNAL_RULES, "CDKCM");
		// Adding a project needs both a new constant and a put here; a put that reuses an existing
		// key replaces that key's earlier prefix.
		hm.put(CUSTOMER, "CDKUS");
	}

}
