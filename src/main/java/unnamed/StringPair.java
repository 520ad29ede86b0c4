/*
 * Holds two strings and prints them separated by one space; a null part appears as the text null.
 */
package unnamed;

public final class StringPair {

   private String first;

   private String second;

   public StringPair(String first, String second) {
      this.first = first;
      this.second = second;
   }

   public final String toString() {
      return (new StringBuffer()).append(first).append(" ")
         .append(second).toString();
   }
}
