/*
 * Two-constant enum, Session and None, with an empty constructor.
 */
package yi;

public enum c_2 {
    Session,
    None;
    c_2() {}
}
