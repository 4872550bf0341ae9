/*
 * Response typed on its inner Member class, which needs an enclosing Group instance.
 */
package app.model;

public class Group extends net.ResponseBase<Group.Member>{
    public class Member{

    }
}
