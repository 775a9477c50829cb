// Shim for appcompat-v7's old internal SupportMenuInflater (the v7.internal package is gone from every appcompat on Maven Central).
package android.support.v7.internal.view;

import android.content.Context;

public class SupportMenuInflater extends android.support.v7.view.SupportMenuInflater {
    public SupportMenuInflater(Context context) {
        super(context);
    }
}
