/*
 * Resolves the launcher activity through the package manager, builds it with Robolectric, then
 * builds the one activity the tap starts. Output goes to standard out; the test makes no
 * assertions, so it fails only if a step throws.
 */
package c.v.b.n.m.h;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher would, under Robolectric: the README's start command runs
 * it. It prints the launch screen, taps it once, and prints the screen that opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context.getPackageName());
        // resolveActivity gives null when no launcher activity is declared for this package, and
        // the next line then throws NullPointerException.
        ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
        Activity screen = show(Class.forName(launcher.activityInfo.name), main);
        // The tap goes to the first content child, the root the launch activity passed to
        // setContentView.
        View root = ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println("tap");
        root.performClick();
        // Robolectric records started activities instead of running them, so the next screen is
        // built by hand; if the tap started nothing this is null and the next line throws.
        Intent next = shadowOf(screen).getNextStartedActivity();
        show(Class.forName(next.getComponent().getClassName()), next);
    }

    private static Activity show(Class<?> screenClass, Intent intent) {
        // setup runs create, start and resume, so the screen is laid out before its texts are
        // printed.
        Activity screen = Robolectric.buildActivity(screenClass.asSubclass(Activity.class), intent).setup().get();
        System.out.println("screen: " + screenClass.getName());
        printTexts(screen.findViewById(android.R.id.content));
        return screen;
    }

    /**
     * Walks the tree depth first in child order, so texts print in the order their views were
     * added.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView)
            System.out.println("  text: " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                printTexts(((ViewGroup) view).getChildAt(i));
    }
}
