/*
 * Holds one day cell's state as plain get/set properties: a day number, two color strings and an
 * integer visibility value.
 */
package ir.co.mimeza.drsaina.struct;

public class strucDayMonth {

    private int Day;
    private String Color;

    public int getDay() {
        return Day;
    }

    public void setDay(int day) {
        Day = day;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }

    public String getBackColor() {
        return backColor;
    }

    public void setBackColor(String backColor) {
        this.backColor = backColor;
    }

    public int getVisibility() {
        return Visibility;
    }

    public void setVisibility(int v) { Visibility = v; }

    /**
     * These fields sit after the accessors, which Java allows; until set, the strings are null and
     * the ints are 0.
     */
    private String backColor;
    private int Visibility;
}
