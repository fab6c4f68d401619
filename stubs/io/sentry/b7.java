package io.sentry;

import java.util.UUID;

/**
 * Stand-in for the crash reporter's span context (a shortened library name): a trace id and a span id,
 * each given as hex text by a().
 */
public final class b7 {
    public final Id a = new Id(UUID.randomUUID().toString().replace("-", ""));
    public final Id b = new Id(UUID.randomUUID().toString().replace("-", "").substring(0, 16));

    public static final class Id {
        private final String value;

        Id(String value) {
            this.value = value;
        }

        public String a() {
            return value;
        }
    }
}
