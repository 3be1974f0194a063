/*
 * Checks that an ACache value put with a save time is gone once that time has passed, while a
 * value put without one can still be read.
 */
package com.soldetec.commonlibrary.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * ACache expiry, which the app's cached weather, refresh marker and almanac data rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class ACacheRulesTest {

    @Test
    public void valuePutWithSaveTimeIsGoneAfterIt() throws Exception {
        ACache cache = ACache.get(RuntimeEnvironment.getApplication());
        cache.put("refreshTime", "1", 1);
        cache.put("sunupTime", "06:10");
        assertEquals("1", cache.getAsString("refreshTime"));

        // 1.1 seconds is longer than the save time of 1 given to refreshTime.
        Thread.sleep(1100);

        assertNull(cache.getAsString("refreshTime"));
        assertEquals("a value put without a save time stays", "06:10", cache.getAsString("sunupTime"));
    }
}
