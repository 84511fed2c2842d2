package vippay;

import presenter.PayResultQueryPresenter;

/**
 * The query after a membership payment: it waits for the payment, and an order still unpaid
 * after every try comes back as onQueryTimeOut, never as onQuerySuccess.
 */
public class VipPayPresenter extends PayResultQueryPresenter {

    public VipPayPresenter(Callback view) {
        super(view);
        maxTries = POLL_TRIES;
        pendingIsTimeout = true;
    }
}
