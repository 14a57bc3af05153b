/*
 * Declares no methods; LocationObserver keeps a public field of this type.
 */
package where.place.poc.fragment;

public interface LocationDetection {
}
