package K4;

/** A signed-in user; a is its id. */
public class o_2 {
    public String a;
}
