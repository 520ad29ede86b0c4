package unnamed;

import java.io.Serializable;

/**
 * Stores indices and buffers of 50 int and double entries
 */
final class HistoryBuffer
    implements Serializable
{
  int head;
  int tail;
  int count;
  int capacity;
  int intKeys[];
  int intValues[];
  double doubleKeys[];
  double doubleValues[];

  /**
   * All four arrays hold a fixed 50 entries. The int fields start at 0.
   */
  HistoryBuffer()
  {
    intKeys=new int[50];
    intValues=new int[50];
    doubleKeys=new double[50];
    doubleValues=new double[50];
  }
}
