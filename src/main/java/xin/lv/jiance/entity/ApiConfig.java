/*
 * A base URL ending in a slash, plus two relative API paths appended to it.
 */
package xin.lv.jiance.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String getPolicyInfo = "api/getPolicyInfo";
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
