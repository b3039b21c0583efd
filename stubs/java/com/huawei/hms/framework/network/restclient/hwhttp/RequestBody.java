// Stand-in for the HMS network restclient SDK (com.huawei.hms:network-restclient), which no
// registry serves. The body of a request; the app names the type
// but calls none of its members, so it has none.
package com.huawei.hms.framework.network.restclient.hwhttp;

public abstract class RequestBody {
}
