/*
 * A plain policy response of code, message and an Obj carrying privContent, with named codes.
 */
package xin.lv.jiance.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public int code;
    public Obj obj;
    public String msg;

    public static class Obj {
        public String privContent;
    }
}
