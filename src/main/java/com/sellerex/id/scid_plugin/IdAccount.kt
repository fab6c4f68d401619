/*
 * Carries an account as a plain field map and converts it between method-channel maps and
 * org.json. Parsing recurses: JSON objects become maps, arrays become lists and JSON null becomes
 * Kotlin null, so a parsed account has the same shape as one built from a map.
 */
package com.sellerex.id.scid_plugin

import org.json.JSONArray
import org.json.JSONObject

/**
 * An account as Dart describes it: its fields by name. Two accounts with the same fields are equal.
 */
data class IdAccount(val fields: Map<String, Any?>) {
    companion object {
        /**
         * Throws ClassCastException when any key is not a String.
         */
        fun fromMap(map: Map<*, *>): IdAccount = IdAccount(map.entries.associate { (key, value) -> key as String to value })

        fun parse(accounts: JSONArray): List<IdAccount> =
            (0 until accounts.length()).map { IdAccount(fromJson(accounts.getJSONObject(it))) }

        private fun fromJson(json: JSONObject): Map<String, Any?> =
            json.keys().asSequence().associateWith { fromJson(json.get(it)) }

        private fun fromJson(value: Any?): Any? = when (value) {
            is JSONObject -> fromJson(value)
            is JSONArray -> (0 until value.length()).map { fromJson(value.get(it)) }
            // JSONObject.NULL is the object org.json stores in place of null.
            JSONObject.NULL -> null
            else -> value
        }
    }

    fun toJsonObject(): JSONObject = JSONObject(fields)

    fun toMap(): Map<String, Any?> = fields
}
