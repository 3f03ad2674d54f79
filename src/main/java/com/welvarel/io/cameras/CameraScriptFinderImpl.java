/*
 * Looks up camera data by manufacturer, model and version. findScript returns a feature value for
 * a key, and findCommands returns an action's parsed command list. Each tries the exact model and
 * version first, then the model ANYMODEL, then any version through the LIKE wildcard %. It runs
 * only after the script manager reports a successful load.
 */
package com.welvarel.io.cameras;

import android.text.TextUtils;

import com.welvarel.data.CameraCommand;
import com.welvarel.data.CameraFeature;
import com.welvarel.data.CameraScript;
import com.welvarel.io.SqlQueryKt;
import com.welvarel.io.db.Database;

import dagger.Lazy;

import java.util.List;

import kotlin.text.StringsKt;
import rx.Observable;
import rx.functions.Func1;

public final class CameraScriptFinderImpl implements CameraScriptFinder {

    private final Lazy<CameraScriptManager> cameraScriptManager;
    private final Lazy<Database> databaseManager;

    @Override
    public Observable<String> findScript(String key, String camManuf, String model, String version) {
        // A blank manufacturer yields an Observable that completes without emitting, so no load or
        // query starts.
        if (StringsKt.isBlank(camManuf)) {
            Observable<String> empty = Observable.empty();
            return empty;
        }
        // A blank or whitespace-only model or version is replaced here; with version 2.0 and no
        // model, the first two queries are identical.
        if (model == null || StringsKt.isBlank(model)) {
            model = "ANYMODEL";
        }
        if (version == null || StringsKt.isBlank(version)) {
            version = "%";
        }
        // Exact model and version first, then any model, then any version
        Observable valueObservable = queryFeatures(key, camManuf, model, version).onErrorResumeNext(queryFeatures(key, camManuf, "ANYMODEL", version)).onErrorResumeNext(queryFeatures(key, camManuf, model, "%")).map((Func1) FeatureValueExtractor.INSTANCE);
        // The lookup runs only after loadScripts emits true; a false result leaves the returned
        // Observable empty, and a load error propagates.
        Observable findScripts = CameraScriptManager.CameraScriptManagerDefaults.loadScripts(cameraScriptManager.get(), false, 1, null).filter((Func1) BooleanPassThrough.INSTANCE).flatMap((Func1) new CommandsFallback(valueObservable));
        return findScripts;
    }

    @Override
    public Observable<List<CameraCommand>> findCommands(String action, String camManuf, String model, String version) {
        // TextUtils.isEmpty treats only null and zero-length text as missing, so here a
        // whitespace-only model or version is queried as is.
        if (TextUtils.isEmpty(camManuf)) {
            Observable<List<CameraCommand>> empty = Observable.empty();
            return empty;
        }
        if (TextUtils.isEmpty(model)) {
            model = "ANYMODEL";
        }
        if (TextUtils.isEmpty(version)) {
            version = "%";
        }
        Observable commands = queryScripts(action, camManuf, model, version).onErrorResumeNext(queryScripts(action, camManuf, "ANYMODEL", version)).onErrorResumeNext(queryScripts(action, camManuf, model, "%")).map((Func1) ScriptCommandsExtractor.INSTANCE);
        // The commands JSON is selected after a successful load and parsed by CommandsParser; a
        // parse failure arrives as onError.
        Observable result = CameraScriptManager.CameraScriptManagerDefaults.loadScripts(cameraScriptManager.get(), false, 1, null).filter((Func1) BooleanIdentity.INSTANCE).flatMap((Func1) new CommandsFallbackHolder(commands)).map((Func1) CommandsParser.INSTANCE);
        return result;
    }

    /**
     * The mask 117 is 1+4+16+32+64, so the false flag and the null arguments take defaults, while
     * the table, the where clause and "1" are passed.
     */
    public final Observable<CameraFeature> queryFeatures(String key, String manuf, String model, String version) {
        // 117 marks the arguments left at their defaults
        String query = SqlQueryKt.BuildQuery$default(false, "camera_feature", null,
                SqlQueryKt.concatenateWhere("manufacturer LIKE ? AND  model  LIKE ? AND version LIKE ?", "key = ?"), null, null,
                null, "1", 117, null);
        // The arguments must follow the order of the placeholders: manufacturer, model, version,
        // key. An empty result makes first fail, and that failure becomes CouldNotFindCameraKey,
        // so the caller's next fallback runs.
        Observable result = databaseManager.get().query(false, "camera_feature", query, new String[]{manuf, model, version, key}).first().flatMap((Func1) FeatureLoader.INSTANCE).onErrorResumeNext((Func1) new FeatureNotFoundHandler(key, manuf, model, version));
        return result;
    }

    public final Observable<CameraScript> queryScripts(String action, String manuf, String model, String version) {
        String query = SqlQueryKt.BuildQuery$default(false, "camera_script", null,
                SqlQueryKt.concatenateWhere("manufacturer LIKE ? AND  model  LIKE ? AND version LIKE ?", "action = ?"), null, null,
                null, "1", 117, null);
        // Same pattern for camera_script, with the action instead of the key; failures become
        // CouldNotFindCameraScript.
        Observable result = databaseManager.get().query(false, "camera_script", query, new String[]{manuf, model, version, action}).first().flatMap((Func1) ScriptLoader.INSTANCE).onErrorResumeNext((Func1) new ScriptNotFoundHandler(action, manuf, model, version));
        return result;
    }

    public CameraScriptFinderImpl(Lazy<CameraScriptManager> cameraScriptManager, Lazy<Database> databaseManager) {
        this.cameraScriptManager = cameraScriptManager;
        this.databaseManager = databaseManager;
    }
}
