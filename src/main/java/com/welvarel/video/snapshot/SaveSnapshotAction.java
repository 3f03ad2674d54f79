/*
 * Captures a frame from the controller's video view, reports the outcome as a toast, and logs
 * success, failure and completion. The snapshot work is subscribed on a thread chosen by SDK
 * level. Results are always observed on the main thread, because showMessage builds a Toast.
 */
package com.welvarel.video.snapshot;

import android.os.Build;

import java.io.File;

import com.welvarel.R;
import com.welvarel.Logger;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.Observable;

final class SaveSnapshotAction extends Lambda implements Function0 {
    final BasePlayerController playerController;

    SaveSnapshotAction(BasePlayerController playerController) {
        super(0);
        this.playerController = playerController;
    }

    public final void saveSnapshot() {
        this.playerController.getVideoViewProvider().getVideoView().takeSnapshot()
                .compose(new Observable.Transformer<File, File>() {
                    @Override
                    public final Observable<File> call(Observable<File> observable) {
                        // At API 19 or lower the snapshot is taken on the main thread; above that
                        // it runs on the io scheduler.
                        return Build.VERSION.SDK_INT <= 19 ? observable.subscribeOn(AndroidSchedulers.mainThread()) : observable.subscribeOn(rx.schedulers.Schedulers.io());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<File>() {
                    @Override
                    public final void call(File file) {
                        timber.log.Timber.i("Snapshot saved: " + file);
                        playerController.showMessage(R.string.video_snackbar_snapshot_saved);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public final void call(Throwable e) {
                        Logger logger = Logger.INSTANCE;
                        // The exception goes only to the log, while the user sees the short error
                        // message.
                        logger.logWarning(e, "Snapshot err");
                        playerController.showMessage(R.string.video_snackbar_snapshot_error);
                    }
                }, new Action0() {
                    @Override
                    public final void call() {
                        // Completion only logs; the saved message comes from onNext, so a snapshot
                        // that completes without emitting a file shows nothing.
                        timber.log.Timber.i("Snapshot complete");
                    }
                });
    }

    @Override
    public Object invoke() {
        // Lets this action run wherever a Kotlin Function0 is accepted.
        this.saveSnapshot();
        return Unit.INSTANCE;
    }
}
