package ui.misc;

/**
 * Receives the mall chosen in the mall picker; 0 stands for all malls.
 */
public interface DialogConfirmClickListener {
    void invoke(int mallId);
}
