package org.powermock.api.easymock.annotation;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

public class MockAnnotationsTest {

	@Mock
	private Object mock;
	@MockNice("nice")
	private Object nice;
	@MockStrict({ "a", "b" })
	private Object strict;

	@Test
	public void annotationsAreReadFromFieldsAtRunTime() throws Exception {
		assertArrayEquals(new String[] { "" }, getClass().getDeclaredField("mock").getAnnotation(Mock.class).value());
		assertArrayEquals(new String[] { "nice" }, getClass().getDeclaredField("nice").getAnnotation(MockNice.class).value());
		assertArrayEquals(new String[] { "a", "b" }, getClass().getDeclaredField("strict").getAnnotation(MockStrict.class).value());
	}
}
