/*
 * Public mutable experimentation row with ids, text, row id and selection flag, plus CategouryId
 * to group it under a category.
 */
package ir.co.mimeza.drsaina.struct;

public class structExperimentation {

    public int ExperimentationId;
    public String ExperimentationGId;
    public String caption;
    public String summary;
    public long rowId;
    public boolean chose;
    public int CategouryId;
}
