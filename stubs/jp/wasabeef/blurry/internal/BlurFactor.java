// Stand-in for the blur factor of the Blurry view library (jp.wasabeef:blurry, not served by the
// registry): size of the view, blur radius and sampling.
package jp.wasabeef.blurry.internal;

public class BlurFactor {
    public int width;
    public int height;
    public int radius = 25;
    public int sampling = 1;
}
