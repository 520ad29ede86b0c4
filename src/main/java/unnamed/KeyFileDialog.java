/*
 * Shows file dialogs for loading and saving a key file through one shared JFileChooser.
 * readKeyFile opens the chosen file, and readKeyContent joins its non-comment lines with
 * whitespace removed, refusing content over 512 characters. Every read failure shows a warning
 * dialog and yields null. saveKeyFile picks a target, and confirmOverwrite deletes and recreates
 * an existing file after a yes answer. writeKeyContent then writes the reset instructions header,
 * the key and a blank line. All methods are static and show modal dialogs with no parent, so each
 * call blocks until the user answers.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.util.StringTokenizer;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import wmt.common.app.AppInfo;

/**
 * This class contains general purpose utilities for reading and writing
 * the login key file.
 * 
 */
public final class KeyFileDialog
{
  /**
   * Platform line separator, used between the lines written to the key file.
   */
  private static final String lineSeparator =
                                    System.getProperty("line.separator");

  /**
   * Header written before the key by saveKeyFile; it is built once in the static initializer from
   * AppInfo values.
   */
  private static String resetInstructions;

  /**
   * One chooser shared by readKeyFile and saveKeyFile; each call sets its selected file before
   * showing it.
   */
  private static JFileChooser fileChooser;

  static
  {
    resetInstructions = "# Send this file to " +
                        AppInfo.getCompanyName() + " Customer Support to reset" +
                        lineSeparator +
                        "# the admin password for your " +
                        AppInfo.getRadioName() + " radio" +
                        lineSeparator +
                        lineSeparator;

    // The login instructions are built but not used.
    String loginInstructions = "# Load this file into " +
                        AppInfo.getName() +
                        " during login to reset" +
                        lineSeparator +
                        "# the admin password for your " +
                        AppInfo.getRadioName() + " radio" +
                        lineSeparator +
                        lineSeparator;                            
                            
    fileChooser = new JFileChooser();
  }

  /**
   * Lets the user choose a key file and returns its contents, or
   * null if the file could not be read.
   */
  public static String readKeyFile(String fileName)
  {
    fileChooser.setSelectedFile(new File(fileName));

    // Any result other than approve returns null.
    int result = fileChooser.showOpenDialog(null);

    if (JFileChooser.APPROVE_OPTION != result)
    {
      return null;
    }

    File file = fileChooser.getSelectedFile();

    boolean ok = true;

    // A missing or unreadable file gets a warning and null, without opening a stream.
    if (!file.exists() || !file.canRead())
    {
      JOptionPane.showMessageDialog(null,
                                    "Cannot read from file.",
                                    "File Error",
                                    JOptionPane.WARNING_MESSAGE);

      ok = false;
    }

    if (!ok)
    {
      return null;
    }

    try
    {
      FileInputStream fis = new FileInputStream(file);

      String keyStr;

      // The stream is closed in finally, so it is released even when reading throws.
      try
      {
        keyStr = readKeyContent(fis);
      }
      finally
      {
        fis.close();
      }
      
      // readKeyContent gives null only for content over 512 characters, which is reported as an
      // invalid key file.
      if (keyStr != null)
      {
        return keyStr;
      }

      JOptionPane.showMessageDialog(null,
                                    "Invalid Key File. \n" +
                                    "Please select a different file.",
                                    "Invalid Key File",
                                    JOptionPane.WARNING_MESSAGE);
    }
    catch (IOException ex)
    {
      // Read failures, including a failure to open the stream, end here and also return null.
      JOptionPane.showMessageDialog(null,
                                    "Error while reading from file. \n" +
                                    "Please try again.",
                                    "File Error",
                                    JOptionPane.WARNING_MESSAGE);
    }

    return null;
  }

  /**
   * Writes the specified key file content to a file chosen from a dialog
   * box.
   */
  public static void saveKeyFile(String keyStr)
  {
    // Default file name: the company name from AppInfo followed by _code.txt.
    String defaultFileName = AppInfo.getCompanyName() +
                               "_code.txt";

    String txInstructions = resetInstructions;

    fileChooser.setSelectedFile(new File(defaultFileName));

    int result = fileChooser.showSaveDialog(null);

    // Cancel returns quietly and error shows a warning; the remaining result, approve, goes on to
    // write.
    if (JFileChooser.CANCEL_OPTION == result)
    {
      return;
    }
    else
    if (JFileChooser.ERROR_OPTION == result)
    {
      JOptionPane.showMessageDialog(null,
                                    "Error saving file. \n" +
                                    "Please check that it is not in use.",
                                    "Unknown Error",
                                    JOptionPane.WARNING_MESSAGE);

      return;
    }

    File file = fileChooser.getSelectedFile();

    // Writing happens only after confirmOverwrite has made sure a fresh file exists at the path.
    if (confirmOverwrite(file))
    {
      try
      {
        FileOutputStream fos = new FileOutputStream(file);

        // writeKeyContent reports a write failure as false instead of throwing. The stream is
        // flushed and closed first, then false becomes an IOException, so both kinds of failure
        // show the same message.
        boolean written = writeKeyContent(fos, keyStr, txInstructions);

        fos.flush();
        fos.close();

        if (!written)
        {
          throw new IOException("Error saving file");
        }
      }
      catch (IOException ex)
      {
        JOptionPane.showMessageDialog(null,
                                      "Error saving file",
                                      "Unknown Error",
                                      JOptionPane.WARNING_MESSAGE);
      }
    }
  }

  /**
   * Writes the specified key info to the given output stream.
   */
  private static boolean writeKeyContent(OutputStream fos,
                                         String keyStr,
                                         String instructions)
  {
    // File layout: the instructions header, the key on its own line, then an empty line.
    StringBuffer buf = new StringBuffer();

    buf.append(instructions);
    buf.append(keyStr).append(lineSeparator);

    buf.append(lineSeparator);

    String str = buf.toString();

    try
    {
      // getBytes encodes with the platform default charset.
      fos.write(str.getBytes());
    }
    catch (IOException ex)
    {
      return false;
    }

    return true;
  }

  private static boolean confirmOverwrite(File file)
  {
    // For an existing file, YES_OPTION is 0, so no, cancel or closing the dialog returns false;
    // after yes, the file is deleted and created again below.
    if (file.exists())
    {
      int res = JOptionPane.showConfirmDialog(null,
                                              "File exists. Overwrite?",
                                              "File exists",
                                              JOptionPane.YES_NO_CANCEL_OPTION,
                                              JOptionPane.QUESTION_MESSAGE);

      if (res != 0)
      {
        return false;
      }
      
      if (!file.delete())
      {
        JOptionPane.showMessageDialog(null,
                                      "Cannot overwrite file",
                                      "File Error",
                                      JOptionPane.WARNING_MESSAGE);

        return false;
      }
    }

    try
    {
      // Only an IOException from createNewFile stops the save.
      file.createNewFile();
    }
    catch (IOException ex)
    {
      JOptionPane.showMessageDialog(null,
                                    "Cannot write to file",
                                    "File Error",
                                    JOptionPane.WARNING_MESSAGE);

      return false;
    }

    return true;
  }

  /**
   * Returns the contents of the specified input stream, ignoring comment
   * lines and white space, or null if the content is too long.
   */
  private static String readKeyContent(InputStream fis) throws IOException
  {
    // Lines starting with # are skipped; every other line has its whitespace removed and is
    // appended with no separator. Example: lines "# note", "ab cd", "ef" give "abcdef".
    StringBuffer buf = new StringBuffer();

    BufferedReader br = new BufferedReader(new InputStreamReader(fis));

    String line = br.readLine();

    while (line != null)
    {
      if (!line.startsWith("#"))
      {
        buf.append(stripWhitespace(line));
      }

      line = br.readLine();
      
      // The length check runs after each line is appended, so once the collected text exceeds 512
      // characters the method returns null, however much of the file remains.
      if (buf.length() > 512)
      {
        return null;
      }
    }

    return buf.toString();
  }
  
  private static StringBuffer stripWhitespace(String str)
  {
    StringBuffer buf = new StringBuffer();
    
    // StringTokenizer with default delimiters splits on space, tab, newline, carriage return and
    // form feed; joining the tokens drops all of them.
    StringTokenizer tkn = new StringTokenizer(str);
    
    while (tkn.hasMoreTokens())
    {
      buf.append(tkn.nextToken());
    }
    
    return buf;
  }
}
