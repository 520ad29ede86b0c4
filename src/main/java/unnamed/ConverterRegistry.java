/*
 * Holds one shared instance of each time resolver in static final fields, created once when the
 * class initializes. Fields initialize in declaration order. converterR is assigned inside the
 * static block, after all the plain field initializers have run.
 */
package unnamed;

/**
 * Shared time resolver instances.
 */
public final class ConverterRegistry {
  public final static TimeResolver converterA = new ValueFunction();
  public final static TimeResolver converterB = new StartTimeFunction();
  public final static TimeResolver converterC = new CountFunction();
  public final static TimeResolver converterD = new DurationMeasure();
  public final static TimeResolver converterE = new EndTimeFunction();
  public final static TimeResolver converterF = new ConverterF();
  public final static TimeResolver converterG = new ConverterG();
  public final static TimeResolver converterH = new ScaledQuantityFunction();
  public final static TimeResolver converterI = new ConverterI();
  public final static TimeResolver converterJ = new ConverterJ();
  public final static TimeResolver converterK = new ConverterK();
  public final static TimeResolver converterL = new ConverterL();
  public final static TimeResolver converterM = new ConverterM();
  public final static TimeResolver converterN = new ConverterN();
  public final static TimeResolver converterO = new TailDelayProvider();
  public final static TimeResolver converterP = new HeaderDelayProvider();
  public final static TimeResolver converterQ = new ConverterQ();
  /**
   * This is a blank final, so it must be assigned exactly once, in the static block below.
   */
  public final static TimeResolver converterR;

  static {
    // These instances are created and dropped; no field keeps a reference to them, so any effect
    // comes only from their constructors.
    new AnonymousConversionRoutine();
    converterR = new ConverterR();
    new DefaultConversionFunction();
    new ServerConversionFunction();
    new EpochConversionFunction();
  }
}
