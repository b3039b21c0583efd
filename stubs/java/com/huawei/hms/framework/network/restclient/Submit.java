// Stand-in for the HMS network restclient SDK (com.huawei.hms:network-restclient), which no
// registry serves. The call object that a service method returns; the app declares such methods
// (rest/HttpService) but calls none of its members, so it has none.
package com.huawei.hms.framework.network.restclient;

/**
 * A request of a REST service, answered with a {@code T}.
 *
 * @param <T> type of the answer
 */
public interface Submit<T> {
}
