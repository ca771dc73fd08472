package org.objenesis.strategy;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class BaseInstantiatorStrategyTest {

   static class Built {
      boolean constructed = true;
   }

   @Test
   public void objenesisStrategiesRunThroughTheProjectBase() {
      BaseInstantiatorStrategy strategy = new StdInstantiatorStrategy();
      String base = BaseInstantiatorStrategy.class.getProtectionDomain().getCodeSource().getLocation().getPath();
      assertTrue(base, base.endsWith("/classes/"));
      assertFalse(strategy.newInstantiatorOf(Built.class).newInstance().constructed);
   }
}
