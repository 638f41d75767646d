/*
 * Contract for dot count, active index and attaching or resetting an animator.
 */
package dots.internal;

public interface DotsAdapter {
    int getActiveIndex();

    int getCount();

    void setActiveIndex(int index);

    boolean isEmpty();

    void attachAnimator(StateMutator animator);

    boolean needsAnimation();

    void resetAnimator();
}
