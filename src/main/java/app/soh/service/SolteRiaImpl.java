package app.soh.service;

import com.didi.drouter.annotation.Service;

import solteria.SolteRia;

/**
 * Registered with FentaVia under this alias, so callers reach it through the SolteRia interface.
 */
@Service(alias = "/soh/service/SolteRiaApi", cache = 2, function = SolteRia.class)
public class SolteRiaImpl implements SolteRia {
    @Override
    public String getSohValue(String mac) {
        // The fully qualified name is needed because the imported SolteRia is the interface
        // being implemented.
        return soh.SolteRia.getSohCode(mac);
    }

    @Override
    public void requestSoh(String mac, int featureModelId, SohCallback callback) {
        soh.SolteRia.getInstance().querySoh(mac, featureModelId, callback::onResult);
    }
}
