/*
 * Builds paged request URLs by appending "&take=" and "&skip=" to a base URL, which must already
 * contain a query string. position holds the current offset, and skip is added to it but stays 0.
 * With take 30, the URL starts at skip=0; setNextUrl moves it to 30, and setPreviousUrl moves it
 * back to 0 and returns true. Another setPreviousUrl returns false.
 */
package ir.co.mimeza.drsaina.Utility;

public class UrlTackSkip {
    private String orginalUrl;
    private String urlResualt;
    private int skip=0;
    private long position;
    private int take=30;

    public UrlTackSkip(String url )
    {
        this.orginalUrl=url;
        this.position=0;

        this.urlResualt=orginalUrl +"&take="+String.valueOf(take)+"&skip="+String.valueOf((position)+skip);
    }
    public UrlTackSkip(String url,int  _take)
    {
        this.orginalUrl=url;
        this.take=_take;
        this.position=0;

        this.urlResualt=orginalUrl +"&take="+String.valueOf(take)+"&skip="+String.valueOf((position)+skip);
    }
    /**
     * Changing the base URL resets paging to the first page.
     */
    public void setUrl(String url)
    {
        this.orginalUrl=url;
        this.position=0;

        this.urlResualt=orginalUrl+"&take="+String.valueOf(take)+"&skip="+String.valueOf((position)+skip);

    }
    public String getUrl()
    {
        return urlResualt;
    }
    public void setNextUrl()
    {
        this.position=position+take;

        this.urlResualt=orginalUrl+"&take="+String.valueOf(take)+"&skip="+String.valueOf((position)+skip);

    }
    /**
     * Steps back only when the offset is not 0, and returns false on the first page without
     * changing the URL.
     */
    public Boolean setPreviousUrl()
    {
        if (this.position!=0) {
            this.position = position - take;
            this.urlResualt = orginalUrl + "&take=" + String.valueOf(take) + "&skip=" + String.valueOf((position) + skip);
            return  true;
        }else return false;
    }
}
