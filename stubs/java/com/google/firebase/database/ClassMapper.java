// Part of the stand-in for firebase-database, which no registry here serves: turns what the app
// writes into stored values (strings, booleans, longs, doubles and sorted maps; lists become maps
// keyed "0", "1", ...; beans become maps of their getters and public fields, less @Exclude) and
// stored values back into the classes the app asks for (through setters, else fields).
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Converts between app objects and stored values by reflection, much as the library's mapper does,
 * but with a few looser cases noted where they happen.
 */
final class ClassMapper {
    private ClassMapper() {
    }

    static Object toStored(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        // A Character becomes a one-letter string here, where the library refuses to serialize
        // characters.
        if (value instanceof Character || value instanceof Enum) {
            return value instanceof Enum ? ((Enum<?>) value).name() : value.toString();
        }
        if (value.getClass().isArray()) {
            throw new DatabaseException("Serializing Arrays is not supported, please use Lists instead");
        }
        Map<String, Object> map = new TreeMap<>(Store.KEYS);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                put(map, (String) entry.getKey(), entry.getValue());
            }
        } else if (value instanceof Collection) {
            int i = 0;
            for (Object item : (Collection<?>) value) {
                put(map, String.valueOf(i++), item);
            }
        } else {
            try {
                for (Method method : value.getClass().getMethods()) {
                    String name = method.getName();
                    int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                    if (prefix > 0 && name.length() > prefix && method.getParameterTypes().length == 0 && method.getReturnType() != void.class
                            && !Modifier.isStatic(method.getModifiers()) && method.getDeclaringClass() != Object.class
                            && !method.isBridge() && !method.isAnnotationPresent(Exclude.class)) {
                        put(map, propertyName(name.substring(prefix)), method.invoke(value));
                    }
                }
                for (Field field : value.getClass().getFields()) {
                    if (!Modifier.isStatic(field.getModifiers()) && !Modifier.isTransient(field.getModifiers())
                            && !field.isAnnotationPresent(Exclude.class) && !map.containsKey(field.getName())) {
                        put(map, field.getName(), field.get(value));
                    }
                }
            } catch (ReflectiveOperationException e) {
                throw new DatabaseException("Could not serialize " + value.getClass().getName(), e);
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void put(Map<String, Object> map, String key, Object value) {
        Object stored = toStored(value);
        if (stored != null) {
            map.put(key, stored);
        }
    }

    /** The library's property name: the leading capitals of the accessor's rest in lower case. */
    private static String propertyName(String rest) {
        char[] chars = rest.toCharArray();
        for (int i = 0; i < chars.length && Character.isUpperCase(chars[i]); i++) {
            chars[i] = Character.toLowerCase(chars[i]);
        }
        return new String(chars);
    }

    /** Maps become HashMaps, or ArrayLists when their keys are mostly the indexes 0, 1, ... */
    static Object toPlain(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        int max = -1;
        for (String key : map.keySet()) {
            max = key.matches("0|[1-9][0-9]{0,8}") ? Math.max(max, Integer.parseInt(key)) : Integer.MAX_VALUE;
        }
        if (max < 2 * map.size()) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i <= max; i++) {
                list.add(toPlain(map.get(String.valueOf(i))));
            }
            return list;
        }
        Map<String, Object> plain = new HashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            plain.put(entry.getKey(), toPlain(entry.getValue()));
        }
        return plain;
    }

    static Object convert(Object value, Type type) {
        Class<?> cls = raw(type);
        if (value == null) {
            return null;
        }
        if (cls == Object.class) {
            return toPlain(value);
        }
        if (cls == String.class || cls == Boolean.class || cls == boolean.class) {
            if (!(cls == String.class ? value instanceof String : value instanceof Boolean)) {
                throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
            }
            return value;
        }
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls)) {
            if (!(value instanceof Number)) {
                throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + cls.getName());
            }
            Number number = (Number) value;
            if (cls == int.class || cls == Integer.class) {
                // A long or double outside the int range wraps silently here, where the library
                // throws a DatabaseException.
                return number.intValue();
            }
            if (cls == long.class || cls == Long.class) {
                return number.longValue();
            }
            return cls == float.class || cls == Float.class ? (Object) number.floatValue() : (Object) number.doubleValue();
        }
        if (cls.isEnum()) {
            // A stored name with no matching constant throws IllegalArgumentException here, where
            // the library wraps it in a DatabaseException.
            return Enum.valueOf((Class) cls, (String) value);
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert value of type " + value.getClass().getName() + " to " + cls.getName());
        }
        Map<String, Object> map = (Map<String, Object>) value;
        if (Map.class.isAssignableFrom(cls)) {
            Map<String, Object> converted = new HashMap<>();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                converted.put(entry.getKey(), convert(entry.getValue(), typeArgument(type, 1)));
            }
            return converted;
        }
        if (Collection.class.isAssignableFrom(cls)) {
            List<Object> converted = new ArrayList<>();
            for (Object item : map.values()) {
                converted.add(convert(item, typeArgument(type, 0)));
            }
            return converted;
        }
        try {
            Constructor<?> constructor = cls.getDeclaredConstructor();
            constructor.setAccessible(true);
            Object bean = constructor.newInstance();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                setProperty(bean, entry.getKey(), entry.getValue());
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not deserialize object. Class " + cls.getName() + " does not define a no-argument constructor or it failed", e);
        }
    }

    /** A stored property the class has neither a setter nor a field for is skipped. */
    private static void setProperty(Object bean, String name, Object value) throws ReflectiveOperationException {
        for (Class<?> cls = bean.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
            for (Method method : cls.getDeclaredMethods()) {
                if (Modifier.isPublic(method.getModifiers()) && method.getParameterTypes().length == 1 && method.getName().startsWith("set")
                        && propertyName(method.getName().substring(3)).equals(name)) {
                    Object converted = convert(value, method.getGenericParameterTypes()[0]);
                    if (converted != null || !method.getParameterTypes()[0].isPrimitive()) {
                        method.invoke(bean, converted);
                    }
                    return;
                }
            }
        }
        for (Class<?> cls = bean.getClass(); cls != Object.class; cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                if (field.getName().equals(name) && !Modifier.isStatic(field.getModifiers())) {
                    // Any non-static field, private ones too, is written here, where the library
                    // sets only public fields or setters.
                    field.setAccessible(true);
                    Object converted = convert(value, field.getGenericType());
                    if (converted != null || !field.getType().isPrimitive()) {
                        field.set(bean, converted);
                    }
                    return;
                }
            }
        }
    }

    private static Class<?> raw(Type type) {
        if (type instanceof ParameterizedType) {
            return raw(((ParameterizedType) type).getRawType());
        }
        if (type instanceof WildcardType) {
            return raw(((WildcardType) type).getUpperBounds()[0]);
        }
        return type instanceof Class ? (Class<?>) type : Object.class;
    }

    private static Type typeArgument(Type type, int i) {
        return type instanceof ParameterizedType ? ((ParameterizedType) type).getActualTypeArguments()[i] : Object.class;
    }
}
