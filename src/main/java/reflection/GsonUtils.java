/*
 * describe joins the class's full name with the parameters' simple names. A constructor of a.B
 * taking int and String gives "a.B(int, String)", and a no-argument one gives "a.B()".
 */
package reflection;

import java.lang.reflect.Constructor;

public final class GsonUtils {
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
