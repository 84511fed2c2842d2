// Stand-in for androidx.recyclerview.widget.DefaultItemAnimator (AndroidX RecyclerView library): the
// stand-in RecyclerView runs no item animations, so this only marks the choice.
package androidx.recyclerview.widget;

public class DefaultItemAnimator extends RecyclerView.ItemAnimator {
}
