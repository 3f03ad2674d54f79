/*
 * Presents one long-lived Fresco DataSource whose state follows whichever DataSource was last
 * obtained from a replaceable supplier. setSupplier asks the supplier for a new source, subscribes
 * to it and then closes the previous one. The forwarding subscriber copies results, failures and
 * progress into the outer source only while the reporting source is still the current one, so late
 * callbacks from a replaced source are ignored. get always returns the same outer instance, so
 * consumers keep one subscription across supplier changes.
 */
package com.welvarel.io.datasource;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.internal.Supplier;
import com.facebook.datasource.AbstractDataSource;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SupplierDataSource<T> implements Supplier<DataSource<T>> {

    private CurrentDataSource current = new CurrentDataSource();

    @Override
    public DataSource<T> get() {
        return getCurrent();
    }

    @NotNull
    public DataSource<T> getCurrent() {
        return current;
    }

    public final void setSupplier(@NotNull Supplier<DataSource<T>> supplier) {
        Intrinsics.checkParameterIsNotNull(supplier, "supplier");
        this.supplier = supplier;
        current.setSource(supplier);
    }

    private Supplier<DataSource<T>> supplier;

    // Mirrors the state of the data source most recently taken from the supplier
    private final class CurrentDataSource extends AbstractDataSource<T> {

        private DataSource<T> source;

        public final void setSource(@Nullable Supplier<DataSource<T>> supplier) {
            // Exits early so that no new source is requested from the supplier once this source is
            // closed.
            if (isClosed()) {
                return;
            }

            // The supplier is called outside the lock, so a slow supplier does not block getResult
            // or hasResult.
            DataSource<T> newSource = supplier != null ? supplier.get() : null;
            DataSource<T> oldSource;
            synchronized (this) {
                // Checks again under the lock, because close may have run since the first check.
                // The fresh source is then closed here instead of being installed.
                if (isClosed()) {
                    if (newSource != null) {
                        newSource.close();
                    }
                    return;
                }
                // The swap happens under the lock, and both subscribing and closing happen after
                // it is released.
                oldSource = this.source;
                this.source = newSource;
                Unit unit = Unit.INSTANCE;
            }

            if (newSource != null) {
                // The caller-thread executor runs callbacks on whatever thread the inner source
                // reports from.
                newSource.subscribe(new ForwardingSubscriber(),
                        CallerThreadExecutor.getInstance());
            }
            if (oldSource != null) {
                // The old source is closed only after the new one is installed. Any later callback
                // from it fails the identity check against source.
                oldSource.close();
            }
        }

        @Override
        public synchronized T getResult() {
            DataSource<T> source = this.source;
            return source != null ? source.getResult() : null;
        }

        @Override
        public synchronized boolean hasResult() {
            DataSource<T> source = this.source;
            return source != null ? source.hasResult() : false;
        }

        @Override
        public boolean close() {
            DataSource<T> oldSource;
            synchronized (this) {
                // super.close returns false when this source is already closed, so repeated calls
                // do nothing more.
                if (!super.close()) {
                    // already closed
                    return false;
                }
                oldSource = this.source;
                this.source = (DataSource<T>) null;
                Unit unit = Unit.INSTANCE;
            }
            if (oldSource != null) {
                oldSource.close();
            }
            return true;
        }

        private void onNewResult(DataSource<T> dataSource) {
            // The identity comparison filters out callbacks from sources that have already been
            // replaced.
            if (dataSource == source) {
                // Only signals that a result exists, with a null value and not marked last.
                // getResult then reads the value from the current inner source.
                setResult(null, false);
            }
        }

        private void onFailure(DataSource<T> dataSource) {
            if (dataSource == source) {
                setFailure(dataSource.getFailureCause());
            }
        }

        private void onProgress(DataSource<T> dataSource) {
            if (dataSource == source) {
                setProgress(dataSource.getProgress());
            }
        }

        private final class ForwardingSubscriber implements DataSubscriber<T> {

            @Override
            public void onNewResult(DataSource<T> dataSource) {
                Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
                // A finished source that produced no result is treated as a failure.
                if (dataSource.hasResult()) {
                    CurrentDataSource.this.onNewResult(dataSource);
                } else if (dataSource.isFinished()) {
                    CurrentDataSource.this.onFailure(dataSource);
                }
            }

            @Override
            public void onFailure(DataSource<T> dataSource) {
                Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");

                CurrentDataSource.this.onFailure(dataSource);
            }

            @Override
            public void onCancellation(DataSource<T> dataSource) {
                // Cancellation of an inner source is not forwarded, so the outer state stays
                // unchanged.
                Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
            }

            @Override
            public void onProgressUpdate(DataSource<T> dataSource) {
                Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");

                // Progress is copied only from the current source, for example 0.5 when it reports
                // half done.
                onProgress(dataSource);
            }

        }
    }
}
