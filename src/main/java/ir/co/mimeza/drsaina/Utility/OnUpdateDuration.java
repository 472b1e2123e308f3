/*
 * Callback that reports progress as a current position, a duration and a percent.
 */
package ir.co.mimeza.drsaina.Utility;

public interface OnUpdateDuration {
    void onupdate(long currentposition , long duration , int percent);
}
