/*
 * Declares an empty model contract whose nested ModelView interface has no methods.
 */
package devicedetail;

import app.mvp.MvpModel;

public interface ModelContract extends MvpModel {

    interface ModelView {

    }
}
