// Part of the stand-in for firebase-database, which no registry here serves: the one in-process
// tree behind every FirebaseDatabase, and the value listeners on it. Nodes are maps sorted the
// way the library sorts keys; a write copies the maps on its path, so values already handed out
// never change. Listeners hear on the main looper, as with the library.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

final class Store {
    /** Integer keys first, by number, then the other keys as strings. */
    static final Comparator<String> KEYS = (a, b) -> {
        Integer x = index(a);
        Integer y = index(b);
        if (x != null && y != null) {
            return x.compareTo(y);
        }
        if (x != null || y != null) {
            return x != null ? -1 : 1;
        }
        return a.compareTo(b);
    };
    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Object NOT_HEARD = new Object();
    private static final Object lock = new Object();
    private static final List<Registration> registrations = new ArrayList<>();
    private static Object root;
    private static long pushCount;

    private Store() {
    }

    private static final class Registration {
        final Query query;
        final ValueEventListener listener;
        final boolean once;
        Object heard = NOT_HEARD;

        Registration(Query query, ValueEventListener listener, boolean once) {
            this.query = query;
            this.listener = listener;
            this.once = once;
        }
    }

    /**
     * Drops empty segments and refuses no character; the library throws on paths holding '.', '#',
     * '$', '[' or ']'.
     */
    static List<String> split(String path) {
        List<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return segments;
    }

    private static Integer index(String key) {
        try {
            int i = Integer.parseInt(key);
            return String.valueOf(i).equals(key) ? i : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** Keys that sort in the order they were made: 8 characters of time, then 12 of a count. */
    static String pushKey() {
        long count;
        synchronized (lock) {
            count = ++pushCount;
        }
        long time = System.currentTimeMillis();
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, time /= 64) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
        }
        // These 12 characters count up per process; the library fills them randomly, so keys made
        // here in two processes in one millisecond can match.
        for (int i = 19; i >= 8; i--, count /= 64) {
            key[i] = PUSH_CHARS.charAt((int) (count % 64));
        }
        return new String(key);
    }

    /** Orders values as the library does: null, false, true, numbers, strings, then objects. */
    static int compare(Object a, Object b) {
        int rank = rank(a) - rank(b);
        if (rank != 0) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return a instanceof String ? ((String) a).compareTo((String) b) : 0;
    }

    private static int rank(Object value) {
        if (value == null || value instanceof Boolean) {
            return value == null ? 0 : (Boolean) value ? 2 : 1;
        }
        return value instanceof Number ? 3 : value instanceof String ? 4 : 5;
    }

    static Object get(Object node, List<String> path) {
        for (String key : path) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return node;
    }

    /** Makes the writes, each a path and its stored value, in one step. */
    static void set(Map<List<String>, Object> writes) {
        synchronized (lock) {
            for (Map.Entry<List<String>, Object> write : writes.entrySet()) {
                root = with(root, write.getKey(), 0, write.getValue());
            }
        }
        for (Registration registration : registered()) {
            if (!registration.once) {
                post(registration);
            }
        }
    }

    /** A copy of node with value at path; maps left empty disappear, as nodes without children. */
    private static Object with(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        Map<String, Object> copy = new TreeMap<>(KEYS);
        if (node instanceof Map) {
            copy.putAll((Map<String, Object>) node);
        }
        Object child = with(copy.get(path.get(i)), path, i + 1, value);
        if (child == null) {
            copy.remove(path.get(i));
        } else {
            copy.put(path.get(i), child);
        }
        return copy.isEmpty() ? null : copy;
    }

    static void register(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener, once);
        synchronized (lock) {
            registrations.add(registration);
        }
        post(registration);
    }

    static void unregister(Query query, ValueEventListener listener) {
        synchronized (lock) {
            for (Registration registration : new ArrayList<>(registrations)) {
                if (registration.listener == listener && registration.query.spec().equals(query.spec())) {
                    registrations.remove(registration);
                }
            }
        }
    }

    private static List<Registration> registered() {
        synchronized (lock) {
            return new ArrayList<>(registrations);
        }
    }

    /** Tells the listener the query's value, unless it was removed or has heard this value last. */
    private static void post(final Registration registration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object value;
            synchronized (lock) {
                if (!registrations.contains(registration)) {
                    return;
                }
                value = registration.query.select(get(root, registration.query.path));
                if (registration.heard != NOT_HEARD && Objects.equals(registration.heard, value)) {
                    return;
                }
                registration.heard = value;
                if (registration.once) {
                    registrations.remove(registration);
                }
            }
            List<String> path = registration.query.path;
            registration.listener.onDataChange(new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), value));
        });
    }
}
