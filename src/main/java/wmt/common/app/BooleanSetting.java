/*
 * Holds one boolean property that starts at its default and is set again on each load from a
 * Properties set.
 */
package wmt.common.app;

import java.util.Properties;

import unnamed.Preconditions;

final class BooleanSetting implements PropertyLoader {
    private final String key;
    private final boolean defaultValue;
    private boolean value;

    /**
     * The byte argument is not used.
     */
    private BooleanSetting(String key, boolean defaultValue, byte unused) {
        Preconditions.checkNoNulls(key);
        
        this.key = key;
        this.defaultValue = defaultValue;
        this.value = defaultValue;
    }
    
    public final void load(Properties p) {
        // A null set leaves the current value unchanged, while a missing key resets it to the
        // default.
        if (p == null) {
            return;
        }

        String v = p.getProperty(key);
        if (v != null) {
	        // Matching ignores case, so "TRUE" or "False" count; any other text, such as "yes",
	        // falls back to the default.
	        if (v.toLowerCase().equals("true")) {
	        	value = true;
	        } else if (v.toLowerCase().equals("false")) {
	        	value = false;
	        } else {
	        	value = defaultValue;
	        }
        } else {
        	value = defaultValue;
        }
    }

    public final boolean getValue() {
        return value;
    }
    
    public final String toString() {
        return key + " - " + value;
    }
    
    BooleanSetting(String key, boolean defaultValue) {
        this(key, defaultValue, (byte) 0);
    }
}
