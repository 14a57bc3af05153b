/*
 * Checked exception with no members beyond the default constructor.
 */
package app.imageloader;

public final class ImageLoadException extends Exception {
}
