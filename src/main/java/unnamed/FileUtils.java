/*
 * Static file helpers for a Swing application: recursive deletion, extension handling, byte
 * copying, reading resource text, counting lines, and a file chooser that opens in the last export
 * directory. loadLastDirectory and saveLastDirectory share one preference entry,
 * PreferenceKey.exportDirectoryPath, through ResourceType, and createFileChooser starts in the
 * directory it names. confirmOverwrite shows a yes/no dialog over the main frame before a file is
 * replaced.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;

import wmt.common.app.PreferenceKey;
import wmt.common.app.ResourceType;

public final class FileUtils {
    /**
     * Computed once, when the class loads.
     */
    public static final String userDirWithSeparator = System.getProperty("user.dir") + File.separator;
    
    /**
     * Depth first: each directory's contents are removed before the directory itself, because a
     * directory must be empty before File.delete can remove it.
     */
    public static void deleteRecursively(final File file) {
        if (file.isDirectory()) {
            String[] children = file.list();
            for (int i=0; i<children.length; i++) {
                File subFile = new File(file.getPath() + File.separator + children[i]);
                if (subFile.isDirectory()) { 
                    deleteRecursively(subFile);
                }
                subFile.delete();
            }
        }
        // Deletes the plain file or the directory that has just been emptied.
        file.delete();
    }
            
    public static boolean exists(final File file) {
        return file.exists();
    }
        
    public static File withExtension(File file, final String extension) {
        String lowerExtension = extension.toLowerCase();
        // The check ignores case, and any appended extension is lowercased. For example,
        // "report.CSV" with "csv" comes back unchanged, while "report" becomes the absolute path
        // plus ".csv".
        if (!file.getName().toLowerCase().endsWith("." + lowerExtension)) {
            return new File(file.getAbsolutePath() + '.' + lowerExtension);
        }
        return file;
    }
    
    public static File loadLastDirectory() {
        String fileName = ResourceType.get(
            PreferenceKey.exportDirectoryPath);
        File file = null;
        // Returns null when nothing is stored; JFileChooser then falls back to its default
        // directory.
        if (fileName != null) {
            file = new File(fileName);
        }
        return file;
    }

    public static void saveLastDirectory(File file) {
        // Stores the parent of the chosen file, so the next chooser opens in the folder, not on
        // the file.
        ResourceType.put(
            PreferenceKey.exportDirectoryPath, file.getParentFile().getAbsolutePath());
    }
    
    public static JFileChooser createFileChooser(FileFilter exportFilter) {
        JFileChooser exportFileChooser = new JFileChooser();
        exportFileChooser.setName("FileChooserDialog");
        exportFileChooser.setCurrentDirectory(loadLastDirectory());
        // Drops the chooser's default filters so the given filter is the one that applies.
        exportFileChooser.resetChoosableFileFilters();
        exportFileChooser.setFileFilter(exportFilter);
        return exportFileChooser;
    }    

    public static void copyFile(File src, File dst) throws IOException {
        FileInputStream new_name = new FileInputStream(src);
        try {
            FileOutputStream new_name_antoher = new FileOutputStream(dst);
            try {
                // The buffer is sized to the whole source file, so a small file is usually copied
                // in a single read.
                byte[] index = new byte[(int)src.length()];
                
                while(new_name.available() > 0) {
                    int count = new_name.read(index);
                    // Writes only the count actually read, so a short read never copies stale
                    // buffer bytes.
                    new_name_antoher.write(index, 0, count);
                }
            } finally {
                new_name_antoher.close();
            }
        } finally {
            new_name.close();
        }
    }        
    
    public static String readResourceText(final Object o, 
        final String resourceName) throws IOException {
        Class clazz = o.getClass();
        ClassLoader classLoader = clazz.getClassLoader();
        // Resolved through the class loader of the given object's class.
        InputStream inputStream = classLoader.getResourceAsStream(resourceName);
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuffer sb = new StringBuffer();
        try {
            String line = reader.readLine();
            while(line != null) {
                // Lines are joined with no separator, so a resource holding "a" and "b" on two
                // lines yields "ab".
                sb.append(line);
                line = reader.readLine();
            }
        }
        finally {
            try{           
                // Errors on close are swallowed, so text already read is still returned.
                reader.close();
            }
            catch(IOException e){
            }
        }
        return sb.toString();
    }


    /**
     * Counts the lines in the input stream.  It closed the inputstream 
     * before returning.  If an IO exception occurs, this function returns 
     * -1.
     * @param inputStream The input stream.
     * @return An integer representing the number of lines in the file.
     */
    public static int countLines(InputStream inputStream) {
        int lineCount = 0;
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        try {
            for (String line = reader.readLine(); line != null;
                line = reader.readLine()) {
                lineCount++;
            }
        }
        catch (IOException e) {
            lineCount = -1;
        } finally {
            try {
                reader.close();
            }
            catch (IOException e) {
            }
        }
        return lineCount;
    }
    
    /**
     * Asks the user what to do if the file exists.
     * @param file The file to be overwritten.
     * @return True if we should overwrite the file.
     */
    public static boolean confirmOverwrite(final File file) {
        
        // Starts as true, so a null or missing file is overwritten without asking.
        boolean overwriteFile = true;
        
        if (file != null && file.exists()) {
            // let's ask the user.
            int ret = JOptionPane.showConfirmDialog(MainFrame.getInstance(),
                "File '" + file.getPath() + "' already exists.\n" 
                + "\nAre you sure you wish to overwrite this file?\n\n",
                "Overwrite File?", JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE);

            // overwrite only if they pressed yes.
            overwriteFile = (ret == JOptionPane.YES_OPTION);            
        }
        
        return overwriteFile;
    }
    
}
