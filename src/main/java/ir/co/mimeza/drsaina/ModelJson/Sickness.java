/*
 * Plain value holder with one getter and one setter per field, where SDoc holds a list of
 * SicknessDoctor entries.
 */
package ir.co.mimeza.drsaina.ModelJson;

import java.util.List;

public class Sickness
{

    private int Sid;
    private String SGid;
    private String SNam;
    private String SCpt;
    /**
     * getSDoc returns this same list, not a copy, so a caller's changes show up here. It stays
     * null until setSDoc is called.
     */
    private List<SicknessDoctor> SDoc;
    private String SDsc;
    private String SPhto;

    public int getSid()
    { return Sid; }

    public void setSid(int sid)
    { Sid = sid; }

    public String getSGid()
    { return SGid; }

    public void setSGid(String SGid)
    { this.SGid = SGid; }

    public String getSNam()
    { return SNam; }

    public void setSNam(String SNam)
    { this.SNam = SNam; }

    public String getSCpt()
    { return SCpt; }

    public void setSCpt(String SCpt)
    { this.SCpt = SCpt; }

    public String getSPhto()
    { return SPhto; }

    public void setSPhto(String SPhto)
    { this.SPhto = SPhto; }

    public String getSDsc()
    { return SDsc; }

    public void setSDsc(String SDsc)
    { this.SDsc = SDsc; }

    public List<SicknessDoctor> getSDoc()
    { return SDoc; }

    public void setSDoc(List<SicknessDoctor> SDoc)
    { this.SDoc = SDoc; }
}
