// Stand-in for Forge's ObfuscationReflectionHelper (47.x): finds a field by its SRG name (the stand-ins use SRG names).
package net.minecraftforge.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            throw new IllegalStateException("Unable to find field " + name + " on " + type.getName(), e);
        }
    }
}
