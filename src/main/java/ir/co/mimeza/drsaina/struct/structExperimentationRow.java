/*
 * Pairs a category id with a caption; both start unset.
 */
package ir.co.mimeza.drsaina.struct;

public class structExperimentationRow {
    public int categouryID;
    public String caption;
}
