package d4;

public class ListBuilder {
    final c0_2 list = new c0_2();

    public ListBuilder a(Object element) {
        list.add(element);
        return this;
    }

    public c0_2 h() {
        return list;
    }
}
