// Stand-in for firebase-database's com.google.firebase.database.DataSnapshot, which no registry
// here serves: an unchanging value read from the in-process tree, mapped to classes by
// ClassMapper.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public boolean exists() {
        return value != null;
    }

    public DataSnapshot child(String path) {
        List<String> childPath = Store.split(path);
        return new DataSnapshot(childPath.get(childPath.size() - 1), Store.get(value, childPath));
    }

    /** Children in the order of the query that read them (by key for a plain reference). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> child : ((Map<String, Object>) value).entrySet()) {
                children.add(new DataSnapshot(child.getKey(), child.getValue()));
            }
        }
        return children;
    }

    public Object getValue() {
        return ClassMapper.toPlain(value);
    }

    public <T> T getValue(Class<T> valueType) {
        return (T) ClassMapper.convert(value, valueType);
    }
}
