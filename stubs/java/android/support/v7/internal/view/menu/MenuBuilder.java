// Shim for appcompat-v7's old internal MenuBuilder (the v7.internal package is gone from every appcompat on Maven Central).
package android.support.v7.internal.view.menu;

import android.content.Context;

/**
 * The visible flag is dropped here, while appcompat's MenuBuilder stores it.
 */
public class MenuBuilder extends android.support.v7.view.menu.MenuBuilder {
    public MenuBuilder(Context context) {
        super(context);
    }

    /**
     * Must be public here: android.view.Menu (API 35) has this as a public default method, and the
     * package-private one of the 23.2.1 superclass cannot be reached from this package. Like Menu's
     * default, it changes nothing.
     */
    @Override
    public void setOptionalIconsVisible(boolean visible) {
    }
}
