/*
 * Response typed on its inner Section class, which needs an enclosing SectionList instance.
 */
package app.model;

public class SectionList extends net.ResponseBase<SectionList.Section> {
    public class Section {

    }
}
