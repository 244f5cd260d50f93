/*
 * Wraps a LaunchAdActivity as a no-argument function whose invoke runs the activity's
 * onLaunchCallback and then returns null.
 */
package unnamed;

import com.renrilin.stepaward.module.lauch.LaunchAdActivity;

public final class LaunchAdInvoker implements NoArgFunction {
    public final LaunchAdActivity activity;

    public LaunchAdInvoker(LaunchAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        this.activity.onLaunchCallback();
        return null;
    }
}
