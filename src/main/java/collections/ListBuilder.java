/*
 * Fluent builder over an ObjectList. build returns the same list, so adds made later still change
 * it.
 */
package collections;

public class ListBuilder {
    final ObjectList list = new ObjectList();

    public ListBuilder add(Object element) {
        list.add(element);
        return this;
    }

    public ObjectList build() {
        return list;
    }
}
