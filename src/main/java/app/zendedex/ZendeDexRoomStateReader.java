/*
 * Reads the room state by delegating to the instance that ZendeDexManager.getInstance() returns at
 * construction; the callback argument is ignored.
 */
package app.zendedex;

import zendedex.ZendeDexManager;

public class ZendeDexRoomStateReader implements ZendeDexRoomStateProvider {

    ZendeDexManager manager;

    public ZendeDexRoomStateReader(ZendeDexRoomStateProvider.Callback callback) {
        manager = ZendeDexManager.getInstance();
    }

    @Override
    public int getZendeDexRoomState() {
        return manager.getZendeDexRoomState();
    }
}
