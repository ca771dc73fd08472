/*
 * Supplies shared VM identifiers for instantiator strategies: fixed name fragments for known VMs,
 * and system properties that describe the running VM.
 */
package org.objenesis.strategy;

/**
 * Base {@link InstantiatorStrategy} holding common constants for known VMs.
 */
public abstract class BaseInstantiatorStrategy implements InstantiatorStrategy {

   protected static final String DALVIK = "Dalvik";

   protected static final String GNU = "GNU libgcj";

   protected static final String JROCKIT = "BEA";

   protected static final String PERC = "PERC";

   protected static final String SUN = "Java HotSpot";

   /**
    * Each of these is read once, at class initialization, and is null if its property is unset.
    */
   protected static final String VM_VERSION = System.getProperty("java.runtime.version");

   protected static final String VM_INFO = System.getProperty("java.vm.info");

   protected static final String VENDOR_VERSION = System.getProperty("java.vm.version");

   protected static final String VENDOR = System.getProperty("java.vm.vendor");

   protected static final String JVM_NAME = System.getProperty("java.vm.name");

}
