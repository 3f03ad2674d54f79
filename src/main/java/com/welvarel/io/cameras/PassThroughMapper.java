package com.welvarel.io.cameras;

import rx.Observable;
import rx.functions.Func1;

// Hands each inner observable on unchanged, so concatMap flattens them in order.
final class PassThroughMapper<T, R> implements Func1<Observable<String>, Observable<String>> {
    public final static PassThroughMapper INSTANCE = new PassThroughMapper();

    @Override
    public final Observable<String> call(Observable<String> it) {
        // Returns its input unchanged, so concatMap keeps the emission order.
        return it;
    }
}
