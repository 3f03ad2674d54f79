// Stand-in for the unidentified SharedPreferences property-delegate library (package
// com.b.a.a.a): the converter for a value that the preferences store as it is.
package com.b.a.a.a;

public class d_2<T> implements a_2<T, T> {
    private final Class<T> type;

    public d_2(Class<T> type) {
        this.type = type;
    }

    @Override
    public T a(T stored) {
        return stored;
    }

    @Override
    public T b(T value) {
        return value;
    }

    @Override
    public Class<T> a() {
        return type;
    }
}
