package N5;

/** An aggregation response holding its result a. */
public class P_2 {
    public final ResultFields a = new ResultFields();

    public ResultFields w() {
        return a;
    }
}
