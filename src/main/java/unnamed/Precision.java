package unnamed;

/** The STM multiplexer's NMS transport mode, DisplayOptions' precision (StmMuxModel names it TransportMode). */
public interface Precision {
}
