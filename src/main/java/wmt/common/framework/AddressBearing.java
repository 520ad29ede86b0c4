package wmt.common.framework;

import unnamed.RemoteService;

/**
 * Gives the address of the terminal that a request goes to.
 */
public interface AddressBearing {

    RemoteService getAddress();

    /** Tells the callback whenever the address changes. */
    void setValue(Callback onAddressChange);
}
