// Stand-in for firebase-database's com.google.firebase.database.Query, which no registry here
// serves: the children of a path ordered by key or by a child's value, filtered by equalTo and
// cut by limitToLast; its value listeners are called on the main looper.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Query {
    final List<String> path;
    /** Child path whose value orders the children; null orders them by key. */
    private final List<String> orderBy;
    private final boolean hasEqualTo;
    private final Object equalTo;
    private final int limitToLast;

    Query(List<String> path, List<String> orderBy, boolean hasEqualTo, Object equalTo, int limitToLast) {
        this.path = path;
        this.orderBy = orderBy;
        this.hasEqualTo = hasEqualTo;
        this.equalTo = equalTo;
        this.limitToLast = limitToLast;
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Store.register(this, listener, false);
        return listener;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Store.register(this, listener, true);
    }

    public void removeEventListener(ValueEventListener listener) {
        Store.unregister(this, listener);
    }

    /**
     * The whole tree is always at hand, so there is nothing to keep synced.
     */
    public void keepSynced(boolean keepSynced) {
    }

    /**
     * A second ordering replaces the first here; the library throws.
     */
    public Query orderByChild(String path) {
        return new Query(this.path, Store.split(path), hasEqualTo, equalTo, limitToLast);
    }

    public Query orderByKey() {
        return new Query(path, null, hasEqualTo, equalTo, limitToLast);
    }

    public Query equalTo(boolean value) {
        return new Query(path, orderBy, true, value, limitToLast);
    }

    public Query equalTo(String value) {
        return new Query(path, orderBy, true, value, limitToLast);
    }

    /**
     * Any limit passes here and 0 means none; the library throws on limits below 1 or on a second
     * limit.
     */
    public Query limitToLast(int limit) {
        return new Query(path, orderBy, hasEqualTo, equalTo, limit);
    }

    /** Path and parameters, so that removeEventListener finds the listener of an equal query. */
    String spec() {
        return path + " " + orderBy + " " + hasEqualTo + " " + equalTo + " " + limitToLast;
    }

    /** This query's answer from the value at its path. */
    Object select(Object value) {
        if (orderBy == null && !hasEqualTo && limitToLast == 0) {
            return value;
        }
        if (!(value instanceof Map)) {
            return null;
        }
        List<Map.Entry<String, Object>> children = new ArrayList<>(((Map<String, Object>) value).entrySet());
        if (orderBy != null) {
            Collections.sort(children, (a, b) -> {
                int byValue = Store.compare(Store.get(a.getValue(), orderBy), Store.get(b.getValue(), orderBy));
                return byValue != 0 ? byValue : Store.KEYS.compare(a.getKey(), b.getKey());
            });
        }
        Map<String, Object> selected = new LinkedHashMap<>();
        for (Map.Entry<String, Object> child : children) {
            boolean equal = orderBy == null
                    ? equalTo instanceof String && Store.KEYS.compare(child.getKey(), (String) equalTo) == 0
                    : Store.compare(Store.get(child.getValue(), orderBy), equalTo) == 0;
            if (!hasEqualTo || equal) {
                selected.put(child.getKey(), child.getValue());
            }
        }
        if (limitToLast > 0 && selected.size() > limitToLast) {
            List<String> keys = new ArrayList<>(selected.keySet());
            selected.keySet().retainAll(keys.subList(keys.size() - limitToLast, keys.size()));
        }
        return selected.isEmpty() ? null : selected;
    }
}
