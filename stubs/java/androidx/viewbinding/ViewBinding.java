// Stand-in for androidx.viewbinding.ViewBinding (AndroidX ViewBinding runtime): a generated
// binding's root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {

    View getRoot();
}
