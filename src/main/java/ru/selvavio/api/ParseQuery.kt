/*
 * Builds a filter for one record class through chained calls, then runs it with SelvaVioApi.find.
 * Equality stores a raw value under the column key in where, while comparisons store an operator
 * map there through addConditionInternal. Sort columns collect in sortBuilder, and find sends
 * where as Gson-made JSON with the class name and sort string.
 */
package ru.selvavio.api

import android.content.Context
import com.google.gson.Gson
import org.json.JSONObject
import ru.selvavio.api.model.ApiItem

class ParseQuery private constructor(val context: Context, private val className: String) {
    private var where = QueryConstraints()
    private val sortBuilder = StringBuilder()

    class QueryConstraints : HashMap<String, Any> {
        constructor() : super(){
        }
        constructor(map: Map<out String, Any>) : super(map) {
        }
    }
    /**
     * Operator map for one column, such as {"$gt": 5, "$lt": 10}, which Gson writes as a nested
     * JSON object.
     */
    class KeyConstraints : HashMap<String, Any>()

    fun whereEqualTo(key : String, value : Any) : ParseQuery{
        where[key] = value
        return this
    }

    fun whereGreaterThan(key: String, value: Any) : ParseQuery{
        addCondition(key, "\$gt", value)
        return this
    }

    fun whereNotEqualTo(key: String, value: Any)  : ParseQuery{
        addCondition(key, "\$ne", value)
        return this
    }

    fun whereLessThan(key: String, value: Any) : ParseQuery{
        addCondition(key, "\$lt", value)
        return this
    }

    fun whereLessThanOrEqualTo(key: String, value: Any) : ParseQuery{
        addCondition(key, "\$lte", value)
        return this
    }

    fun whereGreaterThanOrEqualTo(key: String, value: Any) : ParseQuery{
        addCondition(key, "\$gte", value)
        return this
    }

    fun find(): List<ApiItem> {
        return SelvaVioApi.find(className, JSONObject(Gson().toJson(where)), sortBuilder.toString())
    }

    fun orderByAscending(columnSortOrder: String) : ParseQuery{
        // A comma goes only between names, so "a" then "b" gives "a,b"; with no calls the string
        // stays empty.
        if(sortBuilder.isNotEmpty()) sortBuilder.append(",")
        sortBuilder.append(columnSortOrder)
        return this
    }

    fun addCondition(key: String, condition: String, value: Any): ParseQuery {
        return addConditionInternal(key, condition, value)
    }

    private fun addConditionInternal(key: String, condition: String, value: Any): ParseQuery {
        var constraints: KeyConstraints? = null
        val sub = where[key]
        // An existing operator map for the key is extended, so whereGreaterThan("age", 1) then
        // whereLessThan("age", 5) gives {"age": {"$gt": 1, "$lt": 5}}; a plain value from
        // whereEqualTo is not a KeyConstraints and is replaced.
        if (where.containsKey(key) && sub is KeyConstraints) {
            constraints = sub
        }
        if (constraints == null) {
            constraints = KeyConstraints()
        }
        // Giving the same operator twice keeps only the last value.
        constraints[condition] = value
        where[key] = constraints
        return this
    }

    companion object {
        private fun isNull(value: Any?) : Boolean{
            return value == null || "null" == value
        }

        fun getQuery(context: Context, className: String): ParseQuery {
            return ParseQuery(context, className)
        }
    }

}
