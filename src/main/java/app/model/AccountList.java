/*
 * Response typed on its inner Account class, which needs an enclosing AccountList instance.
 */
package app.model;

public class AccountList extends net.ResponseBase<AccountList.Account> {

    public class Account {

    }
}
