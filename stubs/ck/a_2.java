// Stand-in for the blur factor of the Blurry view library (jp.wasabeef:blurry, not served by the
// registry; the code names it by its minified name): size of the view, blur radius and sampling.
package ck;

public class a_2 {
    public int a;
    public int b;
    public int c = 25;
    public int d = 1;
}
