/*
 * Single-method interface that turns a List into one Object result.
 */
package app.threading;

import java.util.List;

public interface ListConverter {
    Object convert(List list);
}
