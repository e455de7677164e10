package d4;

import java.util.ArrayList;

public class c0_2 extends ArrayList<Object> {
}
