/*
 * Checks that ProjectNameMapper.getPrefix maps each component constant to its own prefix. An
 * unknown or null name gives an empty string, not null, so callers can concatenate the result
 * directly.
 */
package com.ibm.common.globalization.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

public class ProjectNameMapperTest {

	@Test
	public void getPrefixGivesTheMappedPrefixOrEmpty() {
		assertEquals("CDKPA", ProjectNameMapper.getPrefix(ProjectNameMapper.PARTY));
		assertEquals("", ProjectNameMapper.getPrefix("NoSuchComponent"));
		assertEquals("", ProjectNameMapper.getPrefix(null));
	}

	@Test
	public void eachConstantReachesItsOwnPrefix() {
		assertEquals("CDKBC", ProjectNameMapper.getPrefix(ProjectNameMapper.BATCH_CONTROLLER));
		assertEquals("CDKME", ProjectNameMapper.getPrefix(ProjectNameMapper.MESSAGING_ADAPTER));
		assertEquals("CDKTP", ProjectNameMapper.getPrefix(ProjectNameMapper.THIRD_PARTY_INTEGRATION));
		assertEquals("CDKCP", ProjectNameMapper.getPrefix(ProjectNameMapper.COMMON_SERVICES_COMPOSITE));
		assertEquals("CDKCL", ProjectNameMapper.getPrefix(ProjectNameMapper.COMMON_SERVICES_LICENSE));
		assertEquals("CDKUS", ProjectNameMapper.getPrefix(ProjectNameMapper.CUSTOMER));
		// A plain string name reaches the same prefix as the BATCH_CONTROLLER constant, so the
		// lookup does not require the constant itself.
		assertEquals("CDKBC", ProjectNameMapper.getPrefix("BatchController"));
	}
}
