/*
 * Joins two strings with a colon and takes back the text before the first colon.
 */
package app.cloudurl;

public class ColonPairs {
    public static String firstPart(String modelSsid) {
        String[] parts = modelSsid.split(":");
        // Only an all-colon input such as ":" splits to an empty array.
        if(parts.length>0){
            return parts[0];
        }else{
            return modelSsid;
        }
    }
    public static String join(String mac,String ssid){
        return mac + ":" + ssid;
    }
}
