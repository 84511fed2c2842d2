// Stand-in for eightbitlab.com.blurview.BlurViewFacade (BlurView library): settings of a set-up
// BlurView.
package eightbitlab.com.blurview;

public interface BlurViewFacade {

    BlurViewFacade setBlurRadius(float radius);
}
