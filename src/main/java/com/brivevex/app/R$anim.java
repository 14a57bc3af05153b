/*
 * Maps each animation resource name to its integer ID, all in the 0x7f01 range; callers pass a
 * field to an animation loader, never its raw number.
 */
package com.brivevex.app;

public abstract class R$anim {
    public static int h_fragment_enter = 0x7f010022;
    public static int h_fragment_exit = 0x7f010023;
    public static int h_fragment_pop_enter = 0x7f010024;
    public static int h_fragment_pop_exit = 0x7f010025;
    public static int item_animation_from_bottom = 0x7f010026;
    public static int layout_animation_from_bottom = 0x7f010027;
    public static int no_anim = 0x7f01003b;
}
