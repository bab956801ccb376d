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
}
