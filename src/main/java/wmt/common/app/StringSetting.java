/*
 * Holds one text property that starts at its default and is set from each load of a Properties
 * set.
 */
package wmt.common.app;

import java.util.Properties;

import unnamed.Preconditions;

final class StringSetting implements PropertyLoader {
    private final String key;
    private final String defaultValue;
    private String value;
    
    private StringSetting(String key, String defaultValue, byte unused) {
        Preconditions.checkNoNulls(key, defaultValue);
        
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }
    
    public final void load(Properties p) {
        if (p == null) {
            return;
        }

        String v = p.getProperty(key);
        // A missing key prints a notice and resets the value to the default; a null set returns
        // earlier and leaves the value as it was.
        if (v == null) {
            System.out.println("Could not find property '" + key + "' in properties file! Defaulting to '" + defaultValue + "'");
        	value = defaultValue;
        } else {
        	// Text that is present is used as it is, even when empty.
        	value = v;
        }
    }

    public final String getValue() {
        return value;
    }

    StringSetting(String key, String defaultValue) {
        this(key, defaultValue, (byte) 0);
    }
}
