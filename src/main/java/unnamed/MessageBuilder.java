package unnamed;

public final class MessageBuilder {
    private MessageBuilder() {
    }

    public static String concat(String first, String second, String third, String fourth) {
        return first + second + third + fourth;
    }
}
