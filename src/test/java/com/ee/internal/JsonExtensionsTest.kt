/*
 * Round-trip tests for the JSON extension functions: each case serializes a value, checks the
 * exact compact JSON text where given, and decodes it back to an equal value. The error case
 * expects SerializationException.
 */
package com.ee.internal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.Serializable
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

@Serializable
data class Item(val id: Int, val name: String)

@OptIn(InternalSerializationApi::class)
class JsonExtensionsTest {
    private val a = Item(1, "a")

    @Test
    fun value() {
        val list = listOf(a, null)
        assertEquals("""[{"id":1,"name":"a"},null]""", list.serialize())
        // The List<Item?> type argument lets the null element decode, and equality holds because
        // Item is a data class.
        assertEquals(list, deserialize<List<Item?>>(list.serialize()))
    }

    @Test
    fun list() = assertEquals(listOf(a), deserializeList<Item>(listOf(a).serialize()))

    @Test
    fun map() {
        val map = mapOf("k" to a)
        assertEquals("""{"k":{"id":1,"name":"a"}}""", map.serialize())
        assertEquals(map, deserializeMap<String, Item>(map.serialize()))
    }

    @Test
    fun errors() {
        // name has no default, so JSON lacking it must fail to decode.
        assertFailsWith<SerializationException> { deserialize<Item>("""{"id":1}""") }
        // A map keyed by a structured Item rather than a primitive is expected to be rejected
        // while encoding.
        assertFailsWith<SerializationException> { mapOf(a to 1).serialize() }
    }
}
