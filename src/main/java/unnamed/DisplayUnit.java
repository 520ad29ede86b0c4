package unnamed;

/** The STM multiplexer's clock mode, DisplayOptions' unit (StmMuxModel names it ClockMode). */
public interface DisplayUnit {
}
