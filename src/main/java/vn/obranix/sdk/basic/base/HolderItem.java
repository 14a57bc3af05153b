/*
 * Pairs an int type tag with a content value of any type, both public and mutable.
 */
package vn.obranix.sdk.basic.base;

public class HolderItem<T> {

    public int type;
    public T content;
}
