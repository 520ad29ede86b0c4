/*
 * Builds two one-entry jar packs in a temporary directory and selects each in a SoftwarePackPanel.
 * The pack with a BDF entry must show its version and store its directory as the recent pack path.
 * The pack without one must leave no bundle and show an error text. The recent path preference is
 * put back afterwards.
 */
package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.jar.JarOutputStream;
import java.util.zip.ZipEntry;

import org.junit.jupiter.api.Test;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;

/** The partial software page (ConfSoftwareManagementPartial) reads the chosen software pack. */
class SoftwarePackPanelTest
{
    private static File pack(File dir, String name, String entry, String text) throws Exception
    {
        File file = new File(dir, name);
        // Try-with-resources closes the jar, so the file is complete before it is selected.
        try (JarOutputStream out = new JarOutputStream(new FileOutputStream(file)))
        {
            out.putNextEntry(new ZipEntry(entry));
            out.write(text.getBytes("UTF-8"));
        }
        return file;
    }

    @Test
    void aPackShowsItsVersionAndOneWithoutBdfIsRefused() throws Exception
    {
        String saved = ResourceType.get(PreferenceKey.recentSoftwarePackPath);
        File dir = Files.createTempDirectory("swpack").toFile();
        try
        {
            SoftwarePackPanel panel = new SoftwarePackPanel();
            panel.select(pack(dir, "good.swpack", "APP-01_02_03.BDF", "section end\nversion 4.5.6\n"));
            assertEquals("Software version: 4.5.6", panel.versionLabel.getText());
            assertEquals(dir.getPath(), ResourceType.get(PreferenceKey.recentSoftwarePackPath));

            panel.select(pack(dir, "bad.swpack", "README.TXT", "no bdf"));
            assertNull(panel.getBundle());
            assertTrue(panel.versionLabel.getText().startsWith("Could not find a BDF file"));
        }
        finally
        {
            // Only a value that was set before the test is put back.
            if (saved != null)
                ResourceType.put(PreferenceKey.recentSoftwarePackPath, saved);
        }
    }
}
