// Stand-in for androidx.fragment.app.FragmentManager (AndroidX Fragment library): wraps the
// framework android.app.FragmentManager.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {

    final android.app.FragmentManager framework;

    public FragmentManager(android.app.FragmentManager framework) {
        this.framework = framework;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(framework.beginTransaction());
    }

    public Fragment findFragmentById(int id) {
        android.app.Fragment f = framework.findFragmentById(id);
        // Framework fragments that are not androidx Fragments come back as null; the real AndroidX
        // manager never meets this case, since it holds only its own fragments.
        return f instanceof Fragment ? (Fragment) f : null;
    }

    public Fragment findFragmentByTag(String tag) {
        android.app.Fragment f = framework.findFragmentByTag(tag);
        return f instanceof Fragment ? (Fragment) f : null;
    }

    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (android.app.Fragment f : framework.getFragments()) {
            if (f instanceof Fragment) {
                list.add((Fragment) f);
            }
        }
        return list;
    }
}
