// Stands in for kotlin.Unit under its shortened name: `a` is Unit.INSTANCE.
package d7;

public final class z_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}
