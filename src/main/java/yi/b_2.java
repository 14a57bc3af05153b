/*
 * Implements that store as a map from long keys to WeakReferences, so stored values can be
 * garbage-collected and lookups then return null. One ReentrantLock guards the map in c, clear, e,
 * f, g, remove and the methods built on them. a, b and d do not take it, so callers sharing the
 * store must hold it through lock() around them. Because the lock is reentrant, e can call c,
 * which locks again, while already holding it.
 */
package yi;

import androidx.datastore.preferences.protobuf.n_2;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.locks.ReentrantLock;

public final class b_2 implements a_2 {
    public final n_2 a;
    public final ReentrantLock b;

    public b_2() {
        n_2 hashMap = new n_2(4);
        hashMap.b = 16;
        hashMap.c = 21;
        hashMap.e = new zi.c_2[16];
        this.a = hashMap;
        this.b = new ReentrantLock();
    }

    @Override
    public final void a(Object key, Object value) {
        // The key must be a Long; anything else throws ClassCastException, and null throws
        // NullPointerException when unboxed.
        long keyValue = (long) key;
        WeakReference reference = new WeakReference(value);
        this.a.h(keyValue, reference);
    }

    @Override
    public final Object b(Object key) {
        Reference reference;
        long keyValue = (long) key;
        // A missing entry and a collected value both come back as null, so callers cannot tell
        // them apart.
        reference = (Reference) this.a.a(keyValue);
        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    /**
     * Locked lookup used by get and e; returns null for a missing key or a collected value.
     */
    public final Object c(long index) {
        this.b.lock();
        Reference reference;
        try {
            reference = (Reference) a.a(index);
        } finally {
            b.unlock();
        }

        if (reference != null) {
            return reference.get();
        }
        return null;
    }

    @Override
    public final void clear() {
        this.b.lock();
        try {
            n_2 map = this.a;
            map.d = 0;
            Arrays.fill((zi.c_2[]) map.e, (Object) null);
        } finally {
            this.b.unlock();
        }
    }

    @Override
    public final void d(int amount) {
        // The hint is scaled by 5/3 before it is passed on: amount 30 gives 150 / 3 = 50. The
        // multiplication comes first, so amounts above 429,496,729 overflow int.
        int newSize = amount * 5 / 3;
        this.a.r0(newSize);
    }

    @Override
    public final boolean e(Object key, Object expectedValue) {
        Long keyObj = (Long) key;
        this.b.lock();
        try {
            // Compares by reference, not equals: removal goes ahead only if the live stored value
            // is the very object passed in.
            if (this.c(keyObj) != expectedValue) {
                return false;
            }

            // A null expected value never removes anything, even though a missing or collected
            // entry also reads as null and passed the check above.
            if (expectedValue == null) {
                return false;
            }

            // The nested lock is allowed because ReentrantLock counts holds; each lock is paired
            // with its own unlock.
            this.b.lock();
            try {
                this.a.m0(keyObj);
            } finally {
                this.b.unlock();
            }

            return true;
        } finally {
            this.b.unlock();
        }
    }

    public final void f(long index, Object value) {
        this.b.lock();
        try {
            // The map holds only a weak reference, so it does not keep the value alive.
            this.a.h(index, new WeakReference(value));
        } finally {
            this.b.unlock();
        }
    }

    @Override
    public final void g(ArrayList keys) {
        this.b.lock();
        try {
            // Each element must be a Long; all removals happen within one hold of the lock, so no
            // other locking operation runs between them.
            for (Long l : (ArrayList<Long>)keys) {
                long key = l;
                this.a.m0(key);
            }
        } finally {
            this.b.unlock();
        }
    }

    @Override
    public final Object get(Object key) {
        // The key must be a non-null Long.
        Object result = c(((Long)key).longValue());
        return result;
    }

    @Override
    public final void lock() {
        this.b.lock();
    }

    @Override
    public final void put(Object key, Object value) {
        // Goes through f, which locks, unlike a, which stores the same weak reference without
        // locking.
        long keyValue = ((Long)key).longValue();
        Object obj = value;
        this.f(keyValue, obj);
    }

    @Override
    public final void remove(Object key) {
        Long keyObj = (Long) key;
        this.b.lock();
        try {
            long keyValue = keyObj.longValue();
            this.a.m0(keyValue);
        } finally {
            this.b.unlock();
        }
    }

    @Override
    public final void unlock() {
        this.b.unlock();
    }
}
