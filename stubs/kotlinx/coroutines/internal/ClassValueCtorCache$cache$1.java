package kotlinx.coroutines.internal;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the coroutines library's per-class value behind the constructor cache: computes
 * each class's copy function once, through ExceptionsConstructorKt.
 */
public final class ClassValueCtorCache$cache$1 extends ClassValue<Function1> {
    @Override
    protected Function1 computeValue(Class type) {
        return ExceptionsConstructorKt.access$createConstructor(type);
    }
}
