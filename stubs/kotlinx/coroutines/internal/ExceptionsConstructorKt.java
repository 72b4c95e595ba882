package kotlinx.coroutines.internal;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the coroutines library's exception-constructor lookup: the function it makes copies
 * a given exception into a new instance of the class, with the same message and cause, through the
 * class's (String, Throwable), (String), (Throwable) or () constructor, in that order of choice,
 * and gives null where none fits or creation fails.
 */
public final class ExceptionsConstructorKt {
    public static Function1 access$createConstructor(Class clazz) {
        // Unlike kotlinx.coroutines, which makes the original exception itself the copy's cause,
        // this stub passes or attaches only the original's own cause, so a copy of an exception
        // with no cause gets no cause either.
        return (Function1<Throwable, Throwable>) e -> {
            try {
                Throwable copy;
                if (hasConstructor(clazz, String.class, Throwable.class)) {
                    return (Throwable) clazz.getConstructor(String.class, Throwable.class).newInstance(e.getMessage(), e.getCause());
                } else if (hasConstructor(clazz, String.class)) {
                    copy = (Throwable) clazz.getConstructor(String.class).newInstance(e.getMessage());
                } else if (hasConstructor(clazz, Throwable.class)) {
                    return (Throwable) clazz.getConstructor(Throwable.class).newInstance(e.getCause());
                } else if (hasConstructor(clazz)) {
                    copy = (Throwable) clazz.getConstructor().newInstance();
                } else {
                    return null;
                }
                if (e.getCause() != null) {
                    copy.initCause(e.getCause());
                }
                return copy;
            } catch (ReflectiveOperationException | RuntimeException failed) {
                return null;
            }
        };
    }

    public static boolean hasConstructor(Class clazz, Class... types) {
        try {
            clazz.getConstructor(types);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }
}
