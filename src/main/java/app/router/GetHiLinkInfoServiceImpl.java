/*
 * Registers with the router, under its alias, a BaseDeviceSession implementation that declares no
 * members.
 */
package app.router;

import com.didi.drouter.annotation.Service;

import app.sydato.BaseDeviceSession;

@Service(cache = 2, alias = "/calsafen/service/GetHiLinkInfoApi", function = BaseDeviceSession.class)
public class GetHiLinkInfoServiceImpl implements BaseDeviceSession {

}
