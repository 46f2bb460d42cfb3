/*
 * A LitePal-persisted record of nine public string fields, with no methods beyond those
 * LitePalSupport supplies.
 */
package xin.lv.jiance.entity;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {


    public String sysId;
    public String image;
    public String title;
    public String type;
    public String biaoqian;
    public String huamian;
    public String yunyingshang;
    public String score;
    public String renqi;

}
