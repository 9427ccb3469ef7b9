/*
 * A HashMap whose put and putAll silently drop pairs that fail the checks enabled through the
 * chained flag methods. Each flag only turns a check on and none turns one off. Entries already
 * stored are not rechecked, so flags must be set before values are added.
 */
package fenlatro.oep.utils

import java.util.regex.Pattern

class ParamsMap:HashMap<String,Any?>() {
    private var positiveInt: Boolean? = null
    private var notZero: Boolean? = null
    private var notNull: Boolean? = null
    private var notEmpty: Boolean? = null
    private var notBlank: Boolean? = null

    /**
     * A rejected pair returns null, the same result as adding a new key.
     */
    override fun put(key: String, value: Any?): Any? {
        if (canPut(key, value))
            return super.put(key, value)
        return null
    }

    override fun putAll(from: Map<out String, Any?>) {
        // Filters a copy so the caller's map is left unchanged.
        val new = from.toMutableMap()
        val iterator = new.iterator()
        while(iterator.hasNext()){
            val next = iterator.next()
            if(!canPut(next.key, next.value)){
                iterator.remove()
            }
        }
        super.putAll(new)
    }

    private fun canPut(k:String?, value: Any?): Boolean {
        return isNotNull(k,value) && isNotEmpty(k,value) && isNotBlank(k,value) && isPositiveInt(k, value) && isNotZero(k, value)
    }

    /**
     * 数字正整数
     */
    fun positiveInt():ParamsMap{
        positiveInt = true
        return this
    }
    /**
     * 数字非零
     */
    fun notZero():ParamsMap{
        notZero = true
        return this
    }
    /**
     * 不为空
     */
    fun notNull():ParamsMap{
        notNull = true
        return this
    }
    /**
     * 不为空字符串
     */
    fun notEmpty():ParamsMap{
        notEmpty = true
        return this
    }
    /**
     * 不为空白字符
     */
    fun notBlank():ParamsMap{
        notBlank = true
        return this
    }
    /**
     * 不为null,并且不为空字符串
     */
    fun notNullOrEmpty() = apply {
        notNull()
        notEmpty()
    }
    /**
     * 不为null,并且不为空白字符
     */
    fun notNullOrBlank() = apply {
        notNull()
        notBlank()
    }
    /**
     * 非空
     */
    private fun isNotNull(k:String?,value:Any?):Boolean{
        return !(notNull == true && (value == null || k==null))
    }
    private fun isNotEmpty(k:String?,value: Any?):Boolean{
        // Only String values are checked for emptiness, and the key is checked too.
        return !(notEmpty == true && ((k != null && k.isEmpty()) || (value != null && value is String && (value as CharSequence).isEmpty())))
    }
    private fun isNotBlank(k:String?,value: Any?):Boolean{
        return !(notBlank == true && ((k != null && k.isBlank()) || (value != null && value is String && value.isBlank())))
    }
    private fun isPositiveInt(k:String?, value:Any?):Boolean{
        // Values that CommonHelper.isNumeric does not accept pass. Accepted ones must match
        // ^[1-9]\d*$, so 0 or 007 would be rejected.
        return !(positiveInt == true && CommonHelper.isNumeric((value ?: "").toString())) || isPositiveInt(value)
    }
    private fun isNotZero(k: String?, value: Any?):Boolean{
        // Converts the text to Double, so 0 and 0.0 both count as zero when isNumeric accepts
        // them.
        return !(notZero == true && CommonHelper.isNumeric((value ?: "").toString()) && value.toString().toDouble() == 0.0)
    }
    private fun isPositiveInt(value: Any?):Boolean{
        return Pattern.compile("^[1-9]\\d*$").matcher((value ?: "").toString()).matches()
    }
}
