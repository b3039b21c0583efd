/*
 * Holds the EarbudsStoragePresenter passed in, so that presenter can register this object with
 * RecordFileManager as its RecordFileListener.
 */
package jaldenia.presenter;

import app.callback7.RecordFileListener;

public final class EarbudsStorageListener implements RecordFileListener {
    public final EarbudsStoragePresenter presenter;

    public EarbudsStorageListener(EarbudsStoragePresenter presenter) {
        this.presenter = presenter;
    }
}
