// Stand-in for InMobi's SDK, which no registry serves in this API: the load errors.
package com.inmobi.monetization;

public enum IMErrorCode {
    NETWORK_ERROR,
    NO_FILL,
    INVALID_REQUEST
}
