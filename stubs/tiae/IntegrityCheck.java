package tiae;

import android.app.Application;
import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Stand-in for the native protection runtime's integrity calls (the runtime is a native library
 * that these machines don't have). {@link #load} and {@link #init} give each static int field of an
 * R-type class the id of the app resource with that field's name and type, as the runtime would
 * assign it; {@link #readPage} gives an opaque token that differs from page to page and decodes
 * nothing; the other calls do nothing that the code could observe.
 */
public final class IntegrityCheck {
    private IntegrityCheck() {
    }

    public static void load(Class<?> type, int section) {
        assignIds(type);
    }

    public static void init(Class<?> type, int section) {
        assignIds(type);
    }

    public static void register(Class<?> type, int section) {
    }

    public static void verify(Class<?> type, int section) {
    }

    public static String readPage(int page) {
        return "p" + page;
    }

    private static void assignIds(Class<?> type) {
        Application app = currentApplication();
        String name = type.getSimpleName();
        // Nested R.string and top-level R$string classes both name their resource type last.
        String resourceType = name.substring(name.lastIndexOf('$') + 1);
        if (app == null) {
            return;
        }
        Resources resources = app.getResources();
        for (Field field : type.getDeclaredFields()) {
            int modifiers = field.getModifiers();
            if (field.getType() != int.class || !Modifier.isStatic(modifiers) || Modifier.isFinal(modifiers)) {
                continue;
            }
            try {
                field.setAccessible(true);
                field.setInt(null, resources.getIdentifier(field.getName(), resourceType, app.getPackageName()));
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    private static Application currentApplication() {
        try {
            return (Application) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
