package com.xc.mm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The committed R classes keep their ids: each of their resources that the project defines must
 * resolve, by name, to the id the class gives.
 */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

    @Test
    public void committedIdsResolveToTheirResources() throws Exception {
        Resources res = TestApp.context().getResources();
        int defined = 0;
        for (Class<?> r : new Class<?>[]{R.class, com.belrenor.sdk.R.class}) {
            for (Class<?> type : r.getDeclaredClasses()) {
                for (Field f : type.getDeclaredFields()) {
                    String name = f.getName();
                    int byName = res.getIdentifier(name, type.getSimpleName(), "com.xc.mm");
                    if (byName == 0) {
                        byName = res.getIdentifier(name.replace('_', '.'), type.getSimpleName(), "com.xc.mm");
                    }
                    if (byName != 0) {
                        assertEquals(type.getSimpleName() + "/" + name, f.getInt(null), byName);
                        defined++;
                    }
                }
            }
        }
        // The ids, layouts, colours and styles the code uses: the lookup found them.
        assertTrue("resources defined: " + defined, defined > 100);
    }
}
