package s5;

public class m_2 {
    public final EntryCache j = new EntryCache();
}
