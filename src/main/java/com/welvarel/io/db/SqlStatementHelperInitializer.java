/*
 * Supplies the function that SqlStatementHelper's lazy holder runs to build its single instance.
 * invoke calls createInstance, which uses the marker constructor because the no-argument one is
 * private.
 */
package com.welvarel.io.db;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

final class SqlStatementHelperInitializer extends Lambda implements Function0 {
    public static final SqlStatementHelperInitializer INSTANCE;

    @Override
    public Object invoke() {
        return createInstance();
    }

    public final SqlStatementHelper createInstance() {
        return new SqlStatementHelper((DefaultConstructorMarker) null);
    }

    SqlStatementHelperInitializer() {
        // Arity 0 matches the empty parameter list of Function0.
        super(0);
    }

    static {
        SqlStatementHelperInitializer initializer = new SqlStatementHelperInitializer();
        INSTANCE = initializer;
    }
}
