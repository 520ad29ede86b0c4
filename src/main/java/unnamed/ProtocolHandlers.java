/*
 * Holds a fixed set of shared ProtocolHandler instances, each created once when the class is
 * initialized.
 */
package unnamed;

public final class ProtocolHandlers
{
	public static final ProtocolHandler alphaHandler = new AlphaHandler();
	public static final ProtocolHandler bravoHandler = new BravoHandler();
	public static final ProtocolHandler charlieHandler = new CharlieHandler();
	public static final ProtocolHandler deltaHandler = new DeltaHandler();
	public static final ProtocolHandler echoHandler = new EchoHandler();
	public static final ProtocolHandler foxtrotHandler = new FoxtrotHandler();
	public static final ProtocolHandler golfHandler = new GolfHandler();
	public static final ProtocolHandler hotelHandler = new HotelHandler();
	public static final ProtocolHandler indiaHandler = new IndiaHandler();
	public static final ProtocolHandler julietHandler = new JulietHandler();
	public static final ProtocolHandler kiloHandler = new KiloHandler();
	public static final ProtocolHandler limaHandler = new LimaHandler();
}
