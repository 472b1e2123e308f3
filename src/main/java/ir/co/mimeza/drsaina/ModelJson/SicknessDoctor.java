/*
 * Plain holder of four String values. SDGid is private, while the other three are also public
 * fields, so callers can set those three directly or through their setters.
 */
package ir.co.mimeza.drsaina.ModelJson;

public class SicknessDoctor
{

    private String SDGid;

    public String getSDGid()
    { return SDGid; }

    public void setSDGid(String SDGid)
    { this.SDGid = SDGid; }

    public String getSDName()
    { return SDName; }

    public void setSDName(String SDName)
    { this.SDName = SDName; }

    public String getSDSpec()
    { return SDSpec; }

    public void setSDSpec(String SDSpec)
    { this.SDSpec = SDSpec; }

    public String SDName;
    public String SDSpec;
    public String SDPhto;

    public String getSDPhto()
    { return SDPhto; }

    public void setSDPhto(String SDPhto)
    { this.SDPhto = SDPhto; }
}
