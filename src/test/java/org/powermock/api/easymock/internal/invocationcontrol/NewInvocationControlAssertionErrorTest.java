/*
 * Checks that throwAssertionErrorForNewSubstitutionFailure turns an unexpected-call message into
 * one naming the type's constructor with the original arguments, thrown as an AssertionError.
 */
package org.powermock.api.easymock.internal.invocationcontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

public class NewInvocationControlAssertionErrorTest {

  /**
   * A nested class, so getName gives the binary name containing a dollar sign.
   */
  static class Nested {
  }

  @Test
  public void messageNamesTheTypeAndItsConstructor() {
    AssertionError old = new AssertionError(
        "Unexpected method call InvocationSubstitute.performSubstitutionLogic(\"a\"):");
    try {
      NewInvocationControlAssertionError.throwAssertionErrorForNewSubstitutionFailure(old, Nested.class);
      fail("no error thrown");
    } catch (AssertionError e) {
      assertEquals("Unexpected constructor call " + Nested.class.getName() + "(\"a\"):", e.getMessage());
    }
  }
}
