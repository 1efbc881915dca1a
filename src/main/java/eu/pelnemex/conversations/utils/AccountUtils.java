package eu.pelnemex.conversations.utils;

import eu.pelnemex.conversations.entities.Account;
import eu.pelnemex.conversations.services.XmppConnectionService;

public final class AccountUtils {

    private AccountUtils() {}

    /** The first enabled account of the service, or null when there is none. */
    public static Account getFirstEnabled(final XmppConnectionService service) {
        for (final Account account : service.getAccounts()) {
            if (account.isEnabled()) {
                return account;
            }
        }
        return null;
    }
}
