// Stand-in name (R8-shortened) for kotlin.jvm.internal.Reflection: a(Class) is getOrCreateKotlinClass(Class).
package unnamed;

import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class kw3 {
    private kw3() {
    }

    public static <T> KClass<T> a(Class<T> javaClass) {
        return Reflection.getOrCreateKotlinClass(javaClass);
    }
}
