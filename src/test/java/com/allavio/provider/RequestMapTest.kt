/*
 * Checks the request maps that BusinessRequestMap.create and AtlasRequestMap.create build. Caller
 * values are turned into strings, null values are left out, and common fields are added. The exact
 * values of the signature and timestamp are not checked, only their form.
 */
package com.allavio.provider

import com.allavio.provider.model.remote.AtlasRequestMap
import com.allavio.provider.model.remote.BusinessRequestMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The request bodies: the fields the backend reads, as the code sends them. */
@RunWith(RobolectricTestRunner::class)
class RequestMapTest {

    @Test
    fun businessMapSendsTheCallersFieldsAsStringsWithTheCommonOnes() {
        // Int 7 must become "7", the IntArray [1,2,3] must become "1,2,3", the null search must be
        // dropped, and the caller's appid must be kept.
        val map = BusinessRequestMap.create("user_id" to 7, "ids" to intArrayOf(1, 2, 3), "search" to null, "appid" to "mine")
        assertEquals("7", map["user_id"])
        assertEquals("1,2,3", map["ids"])
        assertFalse(map.containsKey("search"))
        assertEquals("mine", map["appid"])
        assertEquals("2", map["is_overseas"])
        val seconds = System.currentTimeMillis() / 1000
        // time_stamp is in seconds; a 2 s tolerance allows for the clock ticking between create
        // and this line.
        assertTrue(Math.abs(map["time_stamp"]!!.toLong() - seconds) <= 2)
        // Only the signature's length of 32 is checked.
        assertEquals(32, map["signature"]!!.length)
    }

    @Test
    fun gatewayMapNamesTheServiceAndMethod() {
        val map = AtlasRequestMap.create("User", "hmUserInfo", "userId" to "7", "sn" to null)
        // The service name "User" is sent lowercased.
        assertEquals("user", map["requestType"])
        assertEquals("hmUserInfo", map["fun"])
        assertEquals("7", map["userId"])
        assertFalse(map.containsKey("sn"))
        assertTrue(map.containsKey("appId") && map.containsKey("timestamp") && map.containsKey("language"))
    }
}
