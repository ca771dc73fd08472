package org.powermock.api.easymock.annotation;

import static org.junit.Assert.assertNotNull;

import org.junit.Test;

public class MockAnnotationsTest {

	@Mock
	private Object mock;
	@MockNice
	private Object nice;
	@MockStrict
	private Object strict;

	@Test
	public void annotationsAreReadFromFieldsAtRunTime() throws Exception {
		assertNotNull(getClass().getDeclaredField("mock").getAnnotation(Mock.class));
		assertNotNull(getClass().getDeclaredField("nice").getAnnotation(MockNice.class));
		assertNotNull(getClass().getDeclaredField("strict").getAnnotation(MockStrict.class));
	}
}
