package wmt.common.framework;

import unnamed.RemoteService;

/**
 * Gives the address of the terminal that a request goes to.
 */
public interface AddressBearing {

    RemoteService getAddress();
}
