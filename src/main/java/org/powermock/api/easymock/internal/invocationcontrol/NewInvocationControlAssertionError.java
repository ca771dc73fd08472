/*
 * Rethrows a failed assertion so that its message names a constructor of the given type instead of
 * the internal substitute method.
 */
package org.powermock.api.easymock.internal.invocationcontrol;

import java.util.regex.Matcher;

import org.powermock.core.spi.support.InvocationSubstitute;

public class NewInvocationControlAssertionError {
  public static void throwAssertionErrorForNewSubstitutionFailure(AssertionError oldError, Class<?> type) {
    String message = oldError.getMessage();
    String newSubsitutionMethodName = InvocationSubstitute.class.getDeclaredMethods()[0].getName();
    String className = InvocationSubstitute.class.getSimpleName();
    // The first argument is a regex, while quoteReplacement keeps any dollar sign in nested class
    // names literal.
    message = message.replaceAll(className + "." + newSubsitutionMethodName, Matcher.quoteReplacement(type.getName())).replaceAll("method", "constructor");
    throw new AssertionError(message);
  }
}
