// Stands in for a Flutter plugin's set of twenty typed content attributes, each unset until given.
package unnamed

data class StringAttribute(val value: String, val kind: Int)

data class IntAttribute(val value: Int)

data class BooleanAttribute(val value: Boolean)

data class DoubleAttribute(val value: Double)

class AttributeSet {
    var first: StringAttribute? = null
    var second: StringAttribute? = null
    var third: StringAttribute? = null
    var fourth: StringAttribute? = null
    var fifth: StringAttribute? = null
    var sixth: StringAttribute? = null
    var seventh: StringAttribute? = null
    var eighth: StringAttribute? = null
    var ninth: StringAttribute? = null
    var tenth: StringAttribute? = null
    var eleventh: StringAttribute? = null
    var twelfth: StringAttribute? = null
    var thirteenth: IntAttribute? = null
    var fourteenth: StringAttribute? = null
    var fifteenth: BooleanAttribute? = null
    var sixteenth: StringAttribute? = null
    var seventeenth: DoubleAttribute? = null
    var eighteenth: StringAttribute? = null
    var nineteenth: StringAttribute? = null
    var twentieth: StringAttribute? = null
}
