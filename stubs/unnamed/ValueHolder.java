// Stands in for the libraries' holders of up to four values, read by position.
package unnamed;

public class ValueHolder {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public ValueHolder(Object first, Object second, Object third, Object fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }
}
