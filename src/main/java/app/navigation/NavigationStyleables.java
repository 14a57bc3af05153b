/*
 * Groups one-element int arrays with their index constants; each index field is 0, the only valid
 * position in its matching array.
 */
package app.navigation;

public abstract class NavigationStyleables {
    public static int[] DialogFragmentNavigator = {16842755};
    public static int[] FragmentNavigator = {16842755};
    public static int DialogFragmentNavigator_android_name = 0;
    public static int FragmentNavigator_android_name = 0;
    public static int[] NavHostFragment = {2130969100};
    public static int NavHostFragment_defaultNavHost = 0;
}
