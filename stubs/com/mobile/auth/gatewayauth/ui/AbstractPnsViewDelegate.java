// Stand-in for the carrier one-click auth SDK (com.mobile.auth.gatewayauth), a sign-in service
// that no registry here serves: the app's hook on its own part of the auth page.
package com.mobile.auth.gatewayauth.ui;

import android.view.View;

public abstract class AbstractPnsViewDelegate {
    public abstract void onViewCreated(View view);
}
