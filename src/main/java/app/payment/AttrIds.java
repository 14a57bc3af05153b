package app.payment;

// Styleable attribute ids and their indices.
public abstract class AttrIds {
  /**
   * With no initializer this is 0, the index of the first PYTabs entry.
   */
  public static int PYTabs_py_centralLength;

  public static int PYTabs_py_selectedColor = 1;

  /**
   * The index fields point into this array, so reordering it breaks them.
   */
  public static int[] PYTabs = {2130969923, 2130969946};
}
