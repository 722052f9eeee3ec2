/*
 * Converts between JSON strings and Kotlin values through the default Json instance, using the
 * reified type at each inline call site to pick a serializer. Single values use the module's
 * type-based lookup, while list and map helpers build serializers from element classes, and the
 * matching encode and decode helpers share the same serializer shape.
 */
package com.ee.internal

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

internal inline fun <reified T> deserialize(string: String): T =
    Json.Default.decodeFromString(Json.Default.serializersModule.serializer(), string)

/**
 * Element serializers come from the KClass, so element type arguments are not carried, and this
 * lookup needs the internal-API opt-in.
 */
@InternalSerializationApi
internal inline fun <reified T : Any> deserializeList(string: String): List<T> =
    Json.Default.decodeFromString(ListSerializer(T::class.serializer()), string)

@InternalSerializationApi
internal inline fun <reified K : Any, reified V : Any> deserializeMap(string: String): Map<K, V> =
    Json.Default.decodeFromString(MapSerializer(K::class.serializer(), V::class.serializer()), string)

internal inline fun <reified T : Any> T.serialize(): String =
    Json.Default.encodeToString(Json.Default.serializersModule.serializer(), this)

@InternalSerializationApi
internal inline fun <reified T : Any> List<T>.serialize(): String =
    Json.Default.encodeToString(ListSerializer(T::class.serializer()), this)

@InternalSerializationApi
internal inline fun <reified K : Any, reified V : Any> Map<K, V>.serialize(): String =
    Json.Default.encodeToString(MapSerializer(K::class.serializer(), V::class.serializer()), this)
