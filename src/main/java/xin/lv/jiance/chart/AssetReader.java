/*
 * Reads an asset file through the App singleton into one string, line by line, so line breaks are
 * dropped. On any exception it prints the stack trace and returns whatever was read so far.
 */
package xin.lv.jiance.chart;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import xin.lv.jiance.App;

public class AssetReader {
    public static String readAssetFile(String fileName) {
        StringBuffer sb = new StringBuffer();
        try (InputStreamReader inputReader = new InputStreamReader(App.getInstance().getAssets().open(fileName));
             BufferedReader bufReader = new BufferedReader(inputReader)) {
            String line = "";
            while ((line = bufReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
