/*
 * Key-value store contract with external lock and unlock, bulk removal of a key list, a sizing
 * hint and conditional removal by expected value.
 */
package yi;

import java.util.ArrayList;

public interface a_2 {
    void a(Object object, Object value);

    Object b(Object key);

    void clear();

    void d(int amount);

    boolean e(Object key, Object expectedValue);

    void g(ArrayList keys);

    Object get(Object key);

    void lock();

    void put(Object key, Object obj);

    void remove(Object key);

    void unlock();
}
