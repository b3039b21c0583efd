/*
 * Marker model interface: it adds no methods and nests an empty callback interface.
 */
package app.zendedex;

import app.mvp.MvpModel;

public interface ZendeDexListener extends MvpModel {
    interface Callback {
    }
}
