/*
 * Holds the app's custom messaging permission name as a compile-time constant.
 */
package ir.co.mimeza.drsaina;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "ir.co.mimeza.drsaina.permission.C2D_MESSAGE";
    }
}
