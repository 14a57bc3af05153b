/*
 * Keeps one shared raw HashMap, created empty when the class first loads.
 */
package app.resources;

import java.util.HashMap;

public abstract class ResourceCache {
    public final static HashMap cache = new HashMap(0);
}
