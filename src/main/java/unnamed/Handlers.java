/*
 * Holds twelve ValueMapper constants, each created once when the class is initialized. Every
 * caller that reads one of these fields shares the same instance instead of building its own
 * mapper.
 */
package unnamed;

/**
 * Shared value mapper instances.
 */
public final class Handlers {
  
  public static final ValueMapper MAPPER_1 = new ValueMapper1();
  
  public static final ValueMapper MAPPER_2 = new ValueMapper2();
  
  public static final ValueMapper MAPPER_3 = new ValueMapper3();
  
  public static final ValueMapper MAPPER_4 = new ValueMapper4();
  
  public static final ValueMapper MAPPER_5 = new ValueMapper5();

  public static final ValueMapper MAPPER_6 = new ValueMapper6();

  public static final ValueMapper MAPPER_7 = new ValueMapper7();

  public static final ValueMapper MAPPER_8 = new ValueMapper8();
  
  public static final ValueMapper MAPPER_9 = new ValueMapper9();
  
  public static final ValueMapper MAPPER_10 = new ValueMapper10();
  
  public static final ValueMapper MAPPER_11 = new ValueMapper11();
  
  public static final ValueMapper MAPPER_12 = new ValueMapper12();
}
