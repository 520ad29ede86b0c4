package wmt.common.app;

import java.util.Properties;

/** A setting that reads its value from a properties file. */
interface PropertyLoader {
    void load(Properties p);
}
