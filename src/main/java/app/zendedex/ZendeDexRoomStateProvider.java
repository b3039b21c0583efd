/*
 * Model contract with one integer room-state read and an empty nested callback interface.
 */
package app.zendedex;

import app.mvp.MvpModel;

public interface ZendeDexRoomStateProvider extends MvpModel {
    interface Callback {
    }

    int getZendeDexRoomState();
}
