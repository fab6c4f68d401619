/*
 * Adds no behaviour to StringTag; its value goes straight to the superclass.
 */
package tiae;

public class QueryTag extends StringTag {

    public QueryTag(String value) {
        super(value);
    }
}
