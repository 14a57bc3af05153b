/*
 * Lets an owner push one size box's captions, free count and selection state into it.
 */
package vn.obranix.sdk.booking.module.items.capacity;

interface BoxSizeCallback {
    void onAvailable(int number);
    void onAvailable(boolean available);
    void setOnEntity(String name, String desc, String descExt);
}
