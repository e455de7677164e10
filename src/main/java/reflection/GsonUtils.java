package reflection;

import access.GsonLogger;
import java.lang.reflect.Constructor;

public final class GsonUtils {
    public static final GsonLogger accessor = new GsonLogger();

    /** "pkg.Type(ParamType, ...)" */
    public static String describe(Constructor<?> constructor) {
        StringBuilder text = new StringBuilder(constructor.getDeclaringClass().getName()).append('(');
        Class<?>[] types = constructor.getParameterTypes();
        for (int i = 0; i < types.length; i++) {
            text.append(i == 0 ? "" : ", ").append(types[i].getSimpleName());
        }
        return text.append(')').toString();
    }
}
