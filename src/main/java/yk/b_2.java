/*
 * Contract for a callable member: it is invoked with positional arguments or an argument map and
 * exposes its modifiers, parameters, return type, type parameters and visibility.
 */
package yk;

import java.util.List;
import java.util.Map;

public interface b_2 extends a_2 {
    Object call(Object... args);

    Object callBy(Map args);

    public boolean isAbstract();

    public boolean isFinal();

    public boolean isOpen();

    public List getParameters();

    public i_2 getReturnType();

    public List getTypeParameters();

    public j_2 getVisibility();
}
