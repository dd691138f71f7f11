package app.login;

import app.groups.MappingWrapper;
import kotlin.jvm.functions.Function1;

/**
 * The consumer and mapping adapter under the name its call sites use; the id tells them apart.
 */
public final class ErrorWrapper extends MappingWrapper {
    public ErrorWrapper(int id, Function1 block) {
        super(id, block);
    }
}
