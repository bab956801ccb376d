/*
 * Checks how ResourceBundleHelper.resolve turns a bundle name and key into text across its
 * overloads. By default the result starts with a "[KEY:] " tag, and a trailing false drops it. An
 * optional consumer-locale string picks the matching bundle version, an optional Object[] fills
 * {0}-style placeholders, and an optional source-project name puts ProjectNameMapper's prefix
 * before the message text. A missing bundle or key yields the key itself.
 */
package com.dalmeto.common.globalization.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.common.globalization.util.ProjectNameMapper;

import org.junit.jupiter.api.Test;

/**
 * Runs with the runtime locale pinned to en_US by Surefire; the bundle testbundles/Messages has
 * a base, a French and a French Canadian version.
 */
public class ResourceBundleHelperTest {

	/**
	 * Dotted base name of the bundle.
	 */
	private static final String BUNDLE = "testbundles.Messages";
	private static final Object[] ANN = new Object[] { "Ann" };

	@Test
	public void resolveGivesTheMessageWithOrWithoutItsKey() {
		assertEquals("[MSG1:] Hello", ResourceBundleHelper.resolve(BUNDLE, "MSG1"));
		assertEquals("Hello", ResourceBundleHelper.resolve(BUNDLE, "MSG1", false));
	}

	@Test
	public void consumerLocalePicksItsBundleOrFallsBackToTheBase() {
		// A locale with no bundle version of its own falls back to the base text.
		assertEquals("Bonjour", ResourceBundleHelper.resolve(BUNDLE, "MSG1", "fr", false));
		assertEquals("Bonjour du Canada",
				ResourceBundleHelper.resolve(BUNDLE, "MSG1", "fr_CA", false));
		assertEquals("Hello", ResourceBundleHelper.resolve(BUNDLE, "MSG1", "de", false));
	}

	@Test
	public void parmsFillTheTemplate() {
		assertEquals("[GREET:] Hello, Ann.", ResourceBundleHelper.resolve(BUNDLE, "GREET", ANN));
		assertEquals("Hello, Ann.",
				ResourceBundleHelper.resolve(BUNDLE, "GREET", ANN, "fr", false));
	}

	@Test
	public void noParmsOrARejectedTemplateGiveTheTemplateAsStored() {
		// Null parms skip formatting, so the doubled quote and {0} stay exactly as stored.
		assertEquals("[QUOTED:] It''s {0}",
				ResourceBundleHelper.resolve(BUNDLE, "QUOTED", (Object[]) null));
		assertEquals("It''s {0}",
				ResourceBundleHelper.resolve(BUNDLE, "QUOTED", new Object[0], null, false));
		// A template that cannot be parsed (its brace is never closed) comes back unformatted
		// rather than failing.
		assertEquals("[BROKEN:] Value {0", ResourceBundleHelper.resolve(BUNDLE, "BROKEN", ANN));
		assertEquals("Value {0", ResourceBundleHelper.resolve(BUNDLE, "BROKEN", ANN, null, false));
	}

	@Test
	public void sourceProjectPrefixStandsBeforeTheMessage() {
		String party = ProjectNameMapper.PARTY;
		// The prefix sits between the tag and the message with no separator: "[MSG1:] " + "CDKPA"
		// + "Hello".
		assertEquals("[MSG1:] CDKPAHello", ResourceBundleHelper.resolve(BUNDLE, party, "MSG1"));
		assertEquals("CDKPABonjour",
				ResourceBundleHelper.resolve(BUNDLE, party, "MSG1", "fr", false));
		assertEquals("[GREET:] CDKPAHello, Ann.",
				ResourceBundleHelper.resolve(BUNDLE, party, "GREET", ANN));
		assertEquals("CDKPAHello, Ann.",
				ResourceBundleHelper.resolve(BUNDLE, party, "GREET", ANN, null, false));
		// The prefix is added even when formatting is rejected.
		assertEquals("CDKPAValue {0",
				ResourceBundleHelper.resolve(BUNDLE, party, "BROKEN", ANN, null, false));
	}

	@Test
	public void missingBundleOrKeyGivesTheKeyBack() {
		assertEquals("MSG1", ResourceBundleHelper.resolve("testbundles.NoSuchBundle", "MSG1"));
		assertEquals("NOPE", ResourceBundleHelper.resolve(BUNDLE, "NOPE"));
		assertEquals("NOPE", ResourceBundleHelper.resolve(BUNDLE, "NOPE", ANN));
		// An unknown key with a project still gives the bare key, with no tag and no prefix.
		assertEquals("NOPE", ResourceBundleHelper.resolve(BUNDLE, ProjectNameMapper.PARTY, "NOPE"));
		// The empty key comes back unchanged.
		assertEquals("", ResourceBundleHelper.resolve(BUNDLE, ""));
		// A null key comes back as null.
		assertNull(ResourceBundleHelper.resolve(BUNDLE, (String) null));
	}
}
