/*
 * Builds a balanced tree from a list of keys in one pass: the keys are sorted, split into chunks
 * by o, and each chunk becomes one node with a balanced block of the following keys on its right,
 * chained to the previous chunk node through left links. Values come from the map, looked up by
 * each key translated through keyTranslator.
 */
package com.google.firebase.database.a;

import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class n<A, B, C> {

    private h<A, C> d;

    private h<A, C> e_3;

    private final List<A> a;

    private final Map<B, C> b;

    private final a_2.a_3.a_4<A, B> c;

    /**
     * Sorts the caller's list in place. Example: size 10 and an unflagged chunk with b = 2 sets i
     * to 8 for a BLACK node at index 8 with index 9 on its right, then i to 6 for a RED node at 6
     * with 7 on its right.
     */
    public static <A, B, C> l<A, C> a(List<A> list, Map<B, C> map, a_2.a_3.a_4<A, B> keyTranslator, Comparator<A> comparator) {
        n builder = new n(list, map, keyTranslator);
        Collections.sort(list, comparator);
        int size = list.size();
        Iterator it = new o(size).iterator();
        int i = size;
        // Chunks are consumed from the end of the sorted list; each chunk root becomes the left child of the previous one.
        while (it.hasNext()) {
            q chunk = (q) it.next();
            i -= chunk.b;
            if (chunk.a) {
                builder.a(f.a_2.BLACK, chunk.b, i);
            } else {
                builder.a(f.a_2.BLACK, chunk.b, i);
                i -= chunk.b;
                builder.a(f.a_2.RED, chunk.b, i);
            }
        }
        return new l(builder.d == null ? e.a() : builder.d, comparator);
    }

    private n(List<A> list, Map<B, C> map, a_2.a_3.a_4<A, B> keyTranslator) {
        this.a = list;
        this.b = map;
        this.c = keyTranslator;
    }

    private final C a(A item) {
        return this.b.get(this.c.a(item));
    }

    /**
     * Builds an all-d_2 subtree of i2 keys from index i; for start 0 and count 3 the root is index
     * 1 with leaves 0 and 2.
     */
    private final f<A, C> a(int i, int i2) {
        if (i2 == 0) {
            return e.a();
        }
        if (i2 == 1) {
            A obj = this.a.get(i);
            return new d_2(obj, a(obj), null, null);
        }
        int i3 = i2 / 2;
        i2 = i + i3;
        f left = a(i, i3);
        f right = a(i2 + 1, i3);
        A obj2 = this.a.get(i2);
        return new d_2(obj2, a(obj2), left, right);
    }

    /**
     * The first node built becomes the root d; each later one is attached as the left child of the
     * previous tail e_3.
     */
    private final void a(f.a_2 nodeColor, int i, int i2) {
        f right = a(i2 + 1, i - 1);
        A obj = this.a.get(i2);
        h node = nodeColor == f.a_2.RED ? new g(obj, a(obj), null, right) : new d_2(obj, a(obj), null, right);
        if (this.d == null) {
            this.d = node;
        } else {
            this.e_3.a(node);
        }
        this.e_3 = node;
    }
}
