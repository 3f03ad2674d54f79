/*
 * Ordered tree node holding a key, a value and two child links, with insert, remove, in-order
 * visit and min/max lookup, rebalanced by rotations and color flips in left-leaning red-black
 * style. Insert and remove never assign this node's fields; they build replacement nodes through
 * the subclass factory a(K, V, f, f) or through b(...), and finish each level with m() to repair
 * the shape. The constructor turns null children into e.a(). Only the left link is mutable,
 * through a(f), which n uses while assembling a tree bottom-up.
 */
package com.google.firebase.database.a;

import java.util.Comparator;

public abstract class h<K, V> implements f<K, V> {

    private final K a;

    private final V b;

    private f<K, V> c;

    private final f<K, V> d;

    /**
     * Returns the opposite of the node's b() answer, BLACK when b() is true and RED otherwise; p()
     * uses it to invert a node and both children.
     */
    private static f.a_2 b(f treeNode) {
        return treeNode.b() ? f.a_2.BLACK : f.a_2.RED;
    }

    h(K k, V v, f<K, V> treeNode, f<K, V> treeNode2) {
        f<K, V> treeNode3;
        this.a = k;
        this.b = v;
        if (treeNode == null) {
            treeNode3 = e.a();
        } else {
            treeNode3 = treeNode;
        }
        this.c = treeNode3;
        this.d = treeNode2 == null ? e.a() : treeNode2;
    }

    /**
     * Untyped interface bridge that forwards to b(...), so null arguments keep this node's current
     * key, value or children.
     */
    @Override
    public f a(Object k, Object v, f.a_2 nodeColor, f treeNode, f treeNode2) {
        return b((K) k, (V) v, nodeColor, treeNode, treeNode2);
    }

    /**
     * i() and j() stop descending at a child whose d() is true; a node of this class never is.
     */
    @Override
    public boolean d() {
        return false;
    }

    @Override
    public K e() {
        return this.a;
    }

    @Override
    public V f() {
        return this.b;
    }

    @Override
    public f<K, V> g() {
        return this.c;
    }

    @Override
    public f<K, V> h() {
        return this.d;
    }

    /**
     * Minimum: follows left links until the left child reports d() true and returns that node; j()
     * mirrors this on the right.
     */
    @Override
    public f<K, V> i() {
        return this.c.d() ? this : this.c.i();
    }

    @Override
    public f<K, V> j() {
        return this.d.d() ? this : this.d.j();
    }

    /**
     * Rebuilds only the search path: a smaller key recurses left, a larger one right, an equal key
     * rebuilds this node with the new key and value, and m() rebalances each level on the way back
     * up.
     */
    @Override
    public f<K, V> a(K k, V v, Comparator<K> comparator) {
        h<K, V> newNode;
        int compare = comparator.compare(k, this.a);
        if (compare < 0) {
            newNode = a(null, null, this.c.a(k, v, comparator), null);
        } else if (compare == 0) {
            newNode = a(k, v, null, null);
        } else {
            newNode = a(null, null, null, this.d.a(k, v, comparator));
        }
        return newNode.m();
    }

    /**
     * Removes this subtree's minimum: with no left child it yields e.a(); otherwise it calls l()
     * when neither the left child nor its left child passes b(), recurses left, then applies m().
     */
    private final f<K, V> k() {
        h<K, V> moveRedLeft;
        if (this.c.d()) {
            return e.a();
        }
        if (this.c.b() || this.c.g().b()) {
            moveRedLeft = this;
        } else {
            moveRedLeft = l();
        }
        return moveRedLeft.a(null, null, ((h) moveRedLeft.c).k(), null).m();
    }

    /**
     * Going left, l() is applied first when the left child is real and neither it nor its left
     * child passes b(). Otherwise it rotates right if the left child passes b(), then pushes a red
     * link rightward when needed. On a match with no right child it returns e.a(); otherwise the
     * node takes the right subtree's minimum key and value and k() removes that minimum.
     */
    @Override
    public f<K, V> a(K k, Comparator<K> comparator) {
        h<K, V> newNode;
        if (comparator.compare(k, this.a) < 0) {
            h<K, V> lLRBNode = this;
            if (!lLRBNode.c.d() && !lLRBNode.c.b() && !((h) lLRBNode.c).c.b()) {
                lLRBNode = l();
            }
            newNode = lLRBNode.a(null, null, lLRBNode.c.a(k, comparator), null);
        } else {
            h<K, V> lLRBNode2 = this;
            if (lLRBNode2.c.b()) {
                lLRBNode2 = o();
            }
            h<K, V> lLRBNode3 = lLRBNode2;
            if (lLRBNode3.d.d() || lLRBNode3.d.b() || ((h) lLRBNode3.d).c.b()) {
                lLRBNode2 = lLRBNode3;
            } else {
                h<K, V> flipColors = lLRBNode3.p();
                lLRBNode2 = flipColors.g().g().b() ? flipColors.o().p() : flipColors;
            }
            if (comparator.compare(k, lLRBNode2.a) == 0) {
                if (lLRBNode2.d.d()) {
                    return e.a();
                }
                f<K, V> min = lLRBNode2.d.i();
                lLRBNode2 = lLRBNode2.a(min.e(), min.f(), null, ((h) lLRBNode2.d).k());
            }
            newNode = lLRBNode2.a(null, null, null, lLRBNode2.d.a(k, comparator));
        }
        return newNode.m();
    }

    protected abstract f.a_2 a();

    protected abstract h<K, V> a(K k, V v, f<K, V> treeNode, f<K, V> treeNode2);

    /**
     * Each null argument falls back to this node's field; RED builds a g and any other color, null
     * included, a d_2.
     */
    public h<K, V> b(K k, V v, f.a_2 nodeColor, f<K, V> treeNode, f<K, V> treeNode2) {
        h<K, V> blackNode;
        K k2 = k == null ? e() : k;
        V v2 = v == null ? f() : v;
        f<K, V> left = treeNode == null ? g() : treeNode;
        f<K, V> right = treeNode2 == null ? h() : treeNode2;
        if (nodeColor == f.a_2.RED) {
            blackNode = new g<>(k2, v2, left, right);
        } else {
            blackNode = new d_2<>(k2, v2, left, right);
        }
        return blackNode;
    }

    /**
     * In-order walk, so a sorted tree is visited in comparator order.
     */
    @Override
    public void a(f.b_2<K, V> nodeVisitor) {
        this.c.a(nodeVisitor);
        nodeVisitor.a(this.a, this.b);
        this.d.a(nodeVisitor);
    }

    /**
     * Left rotation: this node becomes the RED left child of its right child, keeping that child's
     * old left subtree as its right, and the lifted child takes this node's color a().
     */
    private final h<K, V> n() {
        h lLRBNode = (h) a(null, null, f.a_2.RED, null, ((h) this.d).c);
        return (h) this.d.a(null, null, a(), lLRBNode, null);
    }

    /**
     * Right rotation, the mirror of n().
     */
    private final h<K, V> o() {
        h lLRBNode = (h) a(null, null, f.a_2.RED, ((h) this.c).d, null);
        return (h) this.c.a(null, null, a(), null, lLRBNode);
    }

    private final h<K, V> p() {
        return (h) a(null, null, b(this), this.c.a(null, null, b(this.c), null, null), this.d.a(null, null, b(this.d), null, null));
    }

    /**
     * Flips colors, and if the right child's left child then passes b(), rotates the right child
     * right, this node left, and flips again.
     */
    private final h<K, V> l() {
        h<K, V> flipColors = p();
        return flipColors.d.g().b() ? flipColors.a(null, null, null, ((h) flipColors.d).o()).n().p() : flipColors;
    }

    /**
     * The three checks run in this order so one call can rotate left, rotate right and flip colors
     * in sequence.
     */
    private final h<K, V> m() {
        h<K, V> lLRBNode;
        h<K, V> lLRBNode2 = this;
        if (lLRBNode2.d.b() && !lLRBNode2.c.b()) {
            lLRBNode2 = lLRBNode2.n();
        }
        if (lLRBNode2.c.b() && ((h) lLRBNode2.c).c.b()) {
            lLRBNode2 = lLRBNode2.o();
        }
        if (lLRBNode2.c.b() && lLRBNode2.d.b()) {
            lLRBNode = lLRBNode2.p();
        } else {
            lLRBNode = lLRBNode2;
        }
        return lLRBNode;
    }

    /**
     * Replaces the left link after construction; n's bottom-up build relies on it.
     */
    void a(f<K, V> treeNode) {
        this.c = treeNode;
    }
}
