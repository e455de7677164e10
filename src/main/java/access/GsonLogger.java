package access;

public final class GsonLogger {
}
