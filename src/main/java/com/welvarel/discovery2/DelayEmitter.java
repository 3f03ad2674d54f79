package com.welvarel.discovery2;

import java.util.Random;
import java.util.concurrent.TimeUnit;

import rx.Emitter;
import rx.Observable;
import rx.functions.Action1;

/**
 * Emits five delays: 0 ms for the first send, then four random delays, each in the range 500 to
 * 2499 ms.
 */
final class DelayEmitter implements Action1<Emitter<Observable<Long>>> {
    public static final DelayEmitter INSTANCE = new DelayEmitter();

    @Override
    public final void call(Emitter<Observable<Long>> emitter) {
        Random random = new Random();
        //First Delay is 0 for first packet send
        //subsequent packets are random between 0.5s - 2.5s
        emitter.onNext(Observable.just(0L));
        // i runs from 0 to 3, giving four delays after the first one.
        for (int i = 0; i <= 3; i++) {
            emitter.onNext(Observable.timer(random.nextInt(2000) + 500, TimeUnit.MILLISECONDS));
        }
        emitter.onCompleted();
    }
}
