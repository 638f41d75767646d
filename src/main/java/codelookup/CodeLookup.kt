package codelookup

import config.ConfigTree
import org.json.JSONObject
import text.StringUtils

object CodeLookup {

    @JvmField
    val rules = listOf(
        CharRule('0', "\\d", '_')
    )

    @JvmField
    val matcher = RuleSet(lookupCode(""), rules, false)

    /**
     * Walks the JSON tree one character at a time, using the "*" branch when a
     * character has no entry or the input runs out, until a node with "value" is found.
     */
    @JvmStatic
    fun lookupCode(code: String): String {
        if (StringUtils.isEmpty(code)) return "000000000000000"

        var idx = 0
        var currentNode = ConfigTree.root

        while (!currentNode.has("value")) {
            if (idx >= code.length) {
                // Once input runs out, "*" steps are taken until a node carries "value".
                currentNode = currentNode.get("*") as JSONObject
                continue
            }
            val char = code[idx++].toString()
            val token = if (currentNode.has(char)) char else "*"
            currentNode = currentNode.get(token) as JSONObject
        }

        return "${currentNode.getString("value")}00"
    }
}
