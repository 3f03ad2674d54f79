/*
 * Wraps Firebase Realtime Database references and queries as RxJava 1 streams and turns each
 * DataSnapshot into a typed value. The observe functions attach a persistent value listener per
 * subscription and emit every change, while the single functions read once. Both kinds remove
 * their listener when the subscriber unsubscribes. Raw snapshots then pass through a mapper that
 * moves to the IO scheduler and calls parseSnapshot, which picks list or single-object parsing
 * from the requested type and fills in keys for HasKey values.
 */
package com.welvarel.firebase;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;
import com.welvarel.data.HasKey;
import com.squareup.moshi.Types;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import rx.Emitter;
import rx.Observable;
import rx.Single;
import rx.SingleEmitter;
import rx.functions.Action1;
import rx.functions.Cancellable;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public final class FirebaseRxKt {

    /**
     * Each subscription adds its own listener, so two subscribers mean two listeners. Snapshots
     * are buffered without bound when the consumer lags, and a database cancellation ends the
     * stream with the DatabaseException.
     */
    public static final <T> Observable<T> observeValue(DatabaseReference receiver, Type type) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(type, "type");

        // The Function1 emitter returns Unit, which passes Action1Adapter's non-null check.
        Observable<T> observable = Observable.create((Action1) new Action1Adapter(new ObservableRefEmitter(receiver)), Emitter.BackpressureMode.BUFFER)
                .compose((Observable.Transformer) new ObservableSnapshotMapper(type));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<DataSn\u2026tInIoSchedulers<T>(type))");

        return observable;
    }

    /**
     * Works like observeValue but over a Query, so ordering and limits set on the query apply to
     * every emitted snapshot.
     */
    public static final <T> Observable<T> observeQueryValue(Query receiver, Type type) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(type, "type");

        Observable<T> observable = Observable.create((Action1) new Action1Adapter(new ObservableQueryEmitter(receiver)), Emitter.BackpressureMode.BUFFER)
                .compose((Observable.Transformer) new ObservableSnapshotMapper(type));
        Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.create<DataSn\u2026tInIoSchedulers<T>(type))");

        return observable;
    }

    /**
     * Emits the node's value once; an absent node surfaces as an IllegalStateException from
     * parsing rather than as null.
     */
    public static final <T> Single<T> singleValue(DatabaseReference receiver, Type type) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(type, "type");

        Single<T> single = Single.fromEmitter((Action1) new SingleRefEmitter(receiver))
                .compose((Single.Transformer) new SingleSnapshotMapper(type));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromEmitter<DataS\u2026itInIoScheduler<T>(type))");

        return single;
    }

    /**
     * One-shot read of a Query; when a list type is requested, the children keep the query's
     * order.
     */
    public static final <T> Single<T> singleQueryValue(Query receiver, Type type) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
        Intrinsics.checkParameterIsNotNull(type, "type");

        Single<T> single = Single.fromEmitter((Action1) new SingleQueryEmitter(receiver))
                .compose((Single.Transformer) new SingleSnapshotMapper(type));
        Intrinsics.checkExpressionValueIsNotNull(single, "Single.fromEmitter<DataS\u2026itInIoScheduler<T>(type))");

        return single;
    }

    /**
     * Runs once per subscription: it registers the cancellation first and then the one-shot
     * listener, which delivers either the snapshot or the cancellation error once.
     */
    static final class SingleRefEmitter<T> implements Action1<SingleEmitter<DataSnapshot>> {
        final DatabaseReference receiver;

        SingleRefEmitter(DatabaseReference ref) {
            this.receiver = ref;
        }

        @Override
        public final void call(SingleEmitter<DataSnapshot> single) {
            DatabaseReference ref = this.receiver;
            ValueEventListener listener = (ValueEventListener) new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Intrinsics.checkParameterIsNotNull(snapshot, "snapshot");
                    single.onSuccess(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Intrinsics.checkParameterIsNotNull(error, "error");
                    // Converts the database error into an exception so the Single fails instead of
                    // waiting for a value that will not arrive.
                    single.onError((Throwable) error.toException());
                }
            };
            // Cancellation is registered before attaching, so an unsubscribe at any point after
            // attachment removes the listener before its callback can arrive.
            single.setCancellation((Cancellable) new SingleRefCancelAction(listener, this, single));
            ref.addListenerForSingleValueEvent(listener);
        }

        /**
         * Detaches the listener from the same reference it was added to, which it reaches through
         * owner.
         */
        static final class SingleRefCancelAction implements Cancellable {
            final ValueEventListener listener;
            final SingleRefEmitter owner;
            final SingleEmitter<DataSnapshot> emitter;

            SingleRefCancelAction(ValueEventListener listener, SingleRefEmitter owner, SingleEmitter<DataSnapshot> emitter) {
                this.listener = listener;
                this.owner = owner;
                this.emitter = emitter;
            }

            @Override
            public final void cancel() {
                this.owner.receiver.removeEventListener(this.listener);
            }
        }
    }

    /**
     * Query counterpart of SingleRefEmitter, with the same order: cancellation first, then a
     * single-value listener on the query.
     */
    static final class SingleQueryEmitter<T> implements Action1<SingleEmitter<DataSnapshot>> {
        final Query receiver;

        SingleQueryEmitter(Query query) {
            this.receiver = query;
        }

        @Override
        public final void call(SingleEmitter<DataSnapshot> single) {
            Query query = this.receiver;
            ValueEventListener listener = (ValueEventListener) new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Intrinsics.checkParameterIsNotNull(snapshot, "snapshot");
                    single.onSuccess(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Intrinsics.checkParameterIsNotNull(error, "error");
                    single.onError((Throwable) error.toException());
                }
            };
            single.setCancellation((Cancellable) new SingleQueryCancelAction(listener, this, single));
            query.addListenerForSingleValueEvent(listener);
        }

        /**
         * Removes the listener from the owner's query, the same object the listener was attached
         * to.
         */
        static final class SingleQueryCancelAction implements Cancellable {
            final ValueEventListener listener;
            final SingleQueryEmitter owner;
            final SingleEmitter<DataSnapshot> emitter;

            SingleQueryCancelAction(ValueEventListener listener, SingleQueryEmitter owner, SingleEmitter<DataSnapshot> emitter) {
                this.listener = listener;
                this.owner = owner;
                this.emitter = emitter;
            }

            @Override
            public final void cancel() {
                this.owner.receiver.removeEventListener(this.listener);
            }
        }
    }

    /**
     * Kotlin Function1 run once per Observable subscription through Action1Adapter; invoke
     * attaches a persistent value listener and returns Unit.
     */
    static final class ObservableRefEmitter extends Lambda implements Function1 {
        final DatabaseReference receiver;

        ObservableRefEmitter(DatabaseReference ref) {
            super(1);
            this.receiver = ref;
        }

        public final void attachListener(Emitter emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");

            // addValueEventListener returns the listener it was given, which keeps the exact
            // instance that cancel must remove later. The listener fires with the current data and
            // then again on every change.
            ValueEventListener listener = receiver.addValueEventListener((ValueEventListener)(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Intrinsics.checkParameterIsNotNull(snapshot, "snapshot");
                    emitter.onNext(snapshot);
                }

                @Override
                public void onCancelled(DatabaseError error) {
                    Intrinsics.checkParameterIsNotNull(error, "error");
                    emitter.onError((Throwable) error.toException());
                }
            }));
            // Registered after the listener is attached, so the cancellation always has a listener
            // to remove.
            emitter.setCancellation((Cancellable) (new RemoveRefListenerAction(listener, this, emitter)));
        }

        /**
         * Unsubscribe hook that detaches the persistent listener from the owner's reference, which
         * stops further emissions from the database.
         */
        static final class RemoveRefListenerAction implements Cancellable {
            final ValueEventListener listener;
            final ObservableRefEmitter owner;
            final Emitter emitter;

            RemoveRefListenerAction(ValueEventListener listener, ObservableRefEmitter owner, Emitter emitter) {
                this.listener = listener;
                this.owner = owner;
                this.emitter = emitter;
            }

            @Override
            public final void cancel() {
                this.owner.receiver.removeEventListener(this.listener);
            }
        }

        @Override
        public Object invoke(Object o1) {
            attachListener((Emitter)o1);
            return Unit.INSTANCE;
        }
    }

    /**
     * Query version of ObservableRefEmitter: one persistent listener per subscription, removed on
     * unsubscribe.
     */
    static final class ObservableQueryEmitter extends Lambda implements Function1 {
        final Query receiver;

        ObservableQueryEmitter(Query query) {
            super(1);
            this.receiver = query;
        }

        public final void attachQueryListener(Emitter emitter) {
            Intrinsics.checkParameterIsNotNull(emitter, "emitter");

            ValueEventListener listener = this.receiver.addValueEventListener((ValueEventListener) (new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot snapshot) {
                    Intrinsics.checkParameterIsNotNull(snapshot, "snapshot");
                    emitter.onNext(snapshot);
                }
                @Override
                public void onCancelled(DatabaseError error) {
                    Intrinsics.checkParameterIsNotNull(error, "error");
                    emitter.onError((Throwable) error.toException());
                }
            }));
            emitter.setCancellation((Cancellable) new RemoveQueryListenerAction(listener, this, emitter));

        }
        @Override
        public Object invoke(Object o1) {
            attachQueryListener((Emitter)o1);
            return Unit.INSTANCE;
        }
        /**
         * Detaches the persistent query listener through owner when the subscriber unsubscribes.
         */
        final static class RemoveQueryListenerAction implements Cancellable {
            final ValueEventListener listener;
            final ObservableQueryEmitter owner;
            final Emitter emitter;

            RemoveQueryListenerAction(ValueEventListener listener, ObservableQueryEmitter owner, Emitter emitter) {
                this.listener = listener;
                this.owner = owner;
                this.emitter = emitter;
            }

            @Override
            public final void cancel() {
                this.owner.receiver.removeEventListener(this.listener);
            }
        }

    }

    /**
     * Transformer shared by both observe functions: it switches to the IO scheduler and then
     * parses each snapshot with the stored type; a parse exception ends the stream with that
     * error.
     */
    public static final class ObservableSnapshotMapper<T, R>  implements Observable.Transformer<DataSnapshot, T> {
        final Type type;

        public ObservableSnapshotMapper(Type type) {
            this.type = type;
        }

        @Override
        public final Observable<T> call(Observable<DataSnapshot> observable) {
            // observeOn comes before map, so parsing, including getValue's object mapping, runs on
            // an IO thread rather than on the thread that delivered the callback.
            Observable snapshot =  observable.observeOn(Schedulers.io())
                    .map((Func1) new Func1<DataSnapshot, Object>() {
                        @Override
                        public final Object call(DataSnapshot it) {
                            Type type = ObservableSnapshotMapper.this.type;
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            return FirebaseRxKt.parseSnapshot(type, it);
                        }
                    });
            return snapshot;
        }
    }

    /**
     * Single counterpart of ObservableSnapshotMapper, used by both single functions; a parse
     * failure becomes the Single's error.
     */
    public static final class SingleSnapshotMapper<T, R> implements Single.Transformer<DataSnapshot, T> {
        final Type type;

        public SingleSnapshotMapper(Type type) {
            this.type = type;
        }

        @Override
        public final Single<T> call(Single<DataSnapshot> single) {
            Single mapped  =  single.observeOn(Schedulers.io())
                    .map((Func1) new Func1<DataSnapshot, Object>() {
                        @Override
                        public final Object call(DataSnapshot it) {
                            Type type = SingleSnapshotMapper.this.type;
                            Intrinsics.checkExpressionValueIsNotNull(it, "it");
                            return FirebaseRxKt.parseSnapshot(type, it);
                        }
                    });
            return mapped;
        }
    }

    /**
     * Dispatch example: a parameterized List of some entity class is a collection type, so each
     * child becomes one element; a plain entity class is read as one object.
     */
    public static final <T> T parseSnapshot(Type type, DataSnapshot snapshot) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        Intrinsics.checkParameterIsNotNull(snapshot, "snapshot");

        return isCollectionType(type)
                ? parseCollectionSnapshot(type, snapshot)
                : parseSingleSnapshot(type, snapshot);

    }

    /**
     * Reads the whole node as the raw class of type, so any generic arguments are ignored.
     */
    private static final <T> T parseSingleSnapshot(Type type, DataSnapshot snapshot) {
        Object value = snapshot.getValue(Types.getRawType(type));
        // For a missing node, getValue returns null; this is turned into an error, which lets
        // callers such as the camera lookup fall back.
        if(value == null) {
            throw new IllegalStateException("Unexpected data type");
        } else {
            if(value instanceof HasKey) {
                HasKey hasKey = (HasKey)value;
                // getKey returns null only for the database root, so reading the root into a
                // HasKey value throws a NullPointerException.
                String key = snapshot.getKey();
                if(key == null) {
                    Intrinsics.throwNpe();
                }

                hasKey.setKey(key);
            }

        }
        return (T) value;
    }

    /**
     * Unlike single parsing, an absent node yields an empty list, and null child values are added
     * as null elements without error.
     */
    private static final <T> T parseCollectionSnapshot(Type type, DataSnapshot snapshot) {

        // Uses Moshi to find the collection's element type, for example Foo for a List of Foo, and
        // then takes that type's raw class for getValue.
        Class elementClass = Types.getRawType(Types.collectionElementType(type, Types.getRawType(type)));
        Iterable<DataSnapshot> iterable = snapshot.getChildren();
        Intrinsics.checkExpressionValueIsNotNull(iterable, "snapshot.children");

        // The result is always an ArrayList, presized to the child count when the children
        // iterable is a Collection and to 10 otherwise.
        Iterable collection = (Iterable)(new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10)));
        Iterator items = iterable.iterator();
        while(items.hasNext()) {
            Object value;
            DataSnapshot it = (DataSnapshot)items.next();
            value = (it).getValue(elementClass);
            // Each HasKey element receives its child's key, so list items keep their node names.
            if(value instanceof HasKey) {
                HasKey hasKey = (HasKey)value;
                Intrinsics.checkExpressionValueIsNotNull(it, "it");
                String key = it.getKey();
                if(key == null) {
                    Intrinsics.throwNpe();
                }

                hasKey.setKey(key);
            }
            ((Collection<Object>) collection).add(value);
        }
        List result = (List)collection;
        return (T) result;
    }

    /**
     * Returns true when the raw class of type is Collection or a subtype such as List or Set;
     * arrays and maps do not count as collections here.
     */
    public static final boolean isCollectionType(Type type) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        return Collection.class.isAssignableFrom(Types.getRawType(type));
    }


}
