package com.reading.datads;

import java.io.InputStream;
import java.util.Properties;

/**
 * Ad ids by key, read once from ads.properties beside this class on the class path.
 */
public class FilterData {

    private static Properties data;

    public static synchronized String getSring(String key)
    {
        if(data == null)
        {
            data = new Properties();
            try (InputStream in = FilterData.class.getResourceAsStream("ads.properties"))
            {
                data.load(in);
            }
            catch (Exception ignored) {}
        }
        return data.getProperty(key);
    }
}
