package unnamed;

import kotlin.jvm.functions.Function0;

public final class ConstantIntFunction implements Function0 {
    public final int value;

    public ConstantIntFunction(int value) {
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return Integer.valueOf(value);
    }
}
