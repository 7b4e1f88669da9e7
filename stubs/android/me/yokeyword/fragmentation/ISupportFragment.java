// Stands in for Fragmentation 1.x (me.yokeyword.fragmentation.ISupportFragment): the type the
// fragment calls of the app take, and the back-press hook the host activity asks first.
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /**
     * @return true when the fragment has handled Back itself
     */
    boolean onBackPressedSupport();
}
