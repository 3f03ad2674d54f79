// Stand-in for the unidentified SharedPreferences property-delegate library (kept under the names
// the app uses, package com.b.a.a.a): the converter between a property's value and the value
// stored in the preferences.
package com.b.a.a.a;

public interface a_2<T, S> {
    /** The property's value from the stored value. */
    T a(S stored);

    /** The value to store for the property's value. */
    S b(T value);

    /** The stored type: String, Integer, Long, Float or Boolean. */
    Class<S> a();
}
