// Stand-in for androidx.fragment.app.Fragment (AndroidX Fragment library): the framework's
// android.app.Fragment, so the activity's framework FragmentManager runs its lifecycle.
package androidx.fragment.app;

public class Fragment extends android.app.Fragment {

    public Fragment() {
    }
}
