package impl;

import app.agconnect.AGConnectBase;

/**
 * The default AGConnectBase, made once when AGConnectBase is initialized.
 */
public class AGConnectDefaultImpl extends AGConnectBase {
}
