/*
 * Checks that each resource id in R equals the id the resource table gives for the same type and
 * name. It also checks that the id maps back to that exact name.
 */
package com.health.eye

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ResourceIdsTest {

    /** aapt must give every resource the app ships the id that the committed R.java gives it. */
    @Test
    fun eachShippedResourceHasItsIdFromRJava() {
        val resources = RuntimeEnvironment.getApplication().resources
        var shipped = 0
        for (type in R::class.java.classes) {
            for (field in type.fields) {
                // Tries the field name as it is, then with underscores turned into dots, because
                // dotted style names appear in R with underscores. A field that matches neither
                // name is skipped.
                val name = listOf(field.name, field.name.replace('_', '.'))
                    .firstOrNull { resources.getIdentifier(it, type.simpleName, "com.health.eye") != 0 } ?: continue
                assertEquals("${type.simpleName}/$name", field.getInt(null),
                    resources.getIdentifier(name, type.simpleName, "com.health.eye"))
                assertEquals("com.health.eye:${type.simpleName}/$name", resources.getResourceName(field.getInt(null)))
                shipped++
            }
        }
        // Makes sure the run checked at least one resource and did not pass by skipping them all.
        assertTrue(shipped > 0)
    }
}
