/*
 * Click callback that receives the clicked item as an untyped Object, which implementers must
 * cast.
 */
package com.brivevex.app.ui.base;

public interface ItemClickListener {
    void onClick(Object input);
}
