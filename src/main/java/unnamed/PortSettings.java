package unnamed;

// -----------------------------------------------------------------------------------------------------------------------------
/**
* Accesores para los ajustes de los puertos
**/
public final class PortSettings 
{
    /**
     * All accessors are created once in the constructor and never replaced, so each getter always
     * returns the same instance.
     */
    private final Accessor txPort;
    private final Accessor rxPort;
    private final Accessor rxAltPort;
    private final Accessor portA;
    private final Accessor portB;
    private final Accessor portC;
    private final Accessor portD;
    private final Accessor portE;
    private final Accessor portF;
    
    /**
     * Assigned before anything else because the constructor reads the channel through this field.
     * isEnabled also asks it on every call.
     */
    private ChannelProvider settingsSource;
    
    // the settings to fetch
    private static final ColumnInfo[] DEFAULT_KEYS = 
    {
        Attributes2.TX_PORT,
        Attributes2.TX_PORT_MODE
    };
        
    /**
     * These are read with fetchManyAsync in the constructor, while DEFAULT_KEYS are read with
     * fetchMany in createPortSettings. Each accessor names its own attribute, so the order of this
     * array does not matter.
     */
    private static ColumnInfo[] PORT_KEYS = 
    {
        Attributes2.RX_PORT,
        Attributes2.RX_ALT_PORT,
        Attributes2.PORT_A,
        Attributes2.PORT_B,
        Attributes2.PORT_C,
        Attributes2.PORT_D,
        Attributes2.PORT_E,
        Attributes2.PORT_F
    };
    
    static
    {
        // the identifier is created but not kept
        new ModelIdentifier(ComponentKind.PORT_SETTINGS, ColorKey.PORT_SETTINGS);
    }

    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea una instancia PortSettings
    * @tag PortSettings.constructor
    **/
    public PortSettings(Scope scope, ChannelProvider settingsSource)
    {
        this.settingsSource = settingsSource;
            
        // Both bindings use this one channel's frame, so general and port settings refer to the
        // same channel.
        PortChannel channel = this.settingsSource.getChannel();
        
        // This goes through the public factory, so TX_PORT_MODE is read through the unsigned byte
        // converter here as well.
        RowSource generic = createPortSettings(scope);
        
        RowSource generalSettings = new SourceBinder(generic, RowSource.ROW_INDEX, channel.toFrame()).bind();
        
        txPort = new ColumnAccessor(generalSettings, Attributes2.TX_PORT);
        
        new ColumnAccessor(generalSettings, Attributes2.TX_PORT_MODE);
        
        CombinedSource ports = scope.fetchManyAsync(PORT_KEYS);
        
        RowSource portSettings = new SourceBinder(ports, RowSource.ROW_INDEX, channel.toFrame()).bind();
        
        // Both receive ports pass through ScaleOperator(10.0). The Tx port and ports A to F are
        // read without any operator.
        this.rxPort = new ParameterBinding(new ColumnAccessor(portSettings, Attributes2.RX_PORT), new ScaleOperator(10.0));
        rxAltPort = new ParameterBinding(new ColumnAccessor(portSettings, Attributes2.RX_ALT_PORT), new ScaleOperator(10.0));
        
        portA = new ColumnAccessor(portSettings, Attributes2.PORT_A);
        portB = new ColumnAccessor(portSettings, Attributes2.PORT_B);
        portC = new ColumnAccessor(portSettings, Attributes2.PORT_C);
        portD = new ColumnAccessor(portSettings, Attributes2.PORT_D);

        portE = new ColumnAccessor(portSettings, Attributes2.PORT_E);
        portF = new ColumnAccessor(portSettings, Attributes2.PORT_F);

    } // of PortSettings.constructor
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Crea la fuente de los ajustes generales; el segundo atributo
    * se convierte como byte sin signo
    * @param scope
    * @tag PortSettings.c.createPortSettings
    **/
    public static RowSource createPortSettings(Scope scope)
    {
        // DEFAULT_KEYS are fetched synchronously. The converter is attached per attribute, so only
        // TX_PORT_MODE is converted and TX_PORT is left as fetched.
        ConvertingSource source = new ConvertingSource(scope.fetchMany(DEFAULT_KEYS));
        source.setConverter(Attributes2.TX_PORT_MODE, new UnsignedByteConverter());
        
        return source;
    } // of PortSettings.c.createPortSettings
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el puerto de transmision Tx
    * @return getTxPort
    * @tag PortSettings.i.getTxPort
    **/
    public final Accessor getTxPort()
    {
      return(txPort);
    } // of PortSettings.i.getTxPort
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el puerto de recepción Rx
    * @return getRxPort
    * @tag PortSettings.i.getRxPort
    **/
    public final Accessor getRxPort()
    {
      return(rxPort);
    } // of PortSettings.i.getRxPort
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el puerto alternativo de recepción Rx
    * @return getRxAltPort
    * @tag PortSettings.i.getRxAltPort
    **/
    public final Accessor getRxAltPort()
    {
      return(rxAltPort);
    } // of PortSettings.i.getRxAltPort
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el puerto A
    * @return getPortA
    * @tag PortSettings.i.getPortA
    **/
    public final Accessor getPortA() 
    {
      return(portA);
    } // of PortSettings.i.getPortA
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el puerto B
    * @return getPortB
    * @tag PortSettings.i.getPortB
    **/
    public final Accessor getPortB() 
    {
      return(portB);
    } // of PortSettings.i.getPortB
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el puerto C
    * @return getPortC
    * @tag PortSettings.i.getPortC
    **/
    public final Accessor getPortC() 
    {
      return(portC);
    } // of PortSettings.i.getPortC
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el puerto D
    * @return getPortD
    * @tag PortSettings.i.getPortD
    **/
    public final Accessor getPortD() 
    {
      return(portD);
    } // of PortSettings.i.getPortD
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el puerto E
    * @return getPortE
    * @tag PortSettings.i.getPortE
    **/
    public final Accessor getPortE() 
    {
      return(portE);
    } // of PortSettings.i.getPortE
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Obtiene el puerto F
    * @return getPortF
    * @tag PortSettings.i.getPortF
    **/
    public final Accessor getPortF() 
    {
      return(portF);
    } // of PortSettings.i.getPortF
    
    // -------------------------------------------------------------------------------------------------------------------------
    /**
    * Indica si el canal está activo
    * @return isEnabled
    * @tag PortSettings.i.isEnabled
    **/
    public final boolean isEnabled() 
    {
        // This is queried live on each call rather than cached, so it follows the channel's state
        // after construction.
        return settingsSource.getChannel().isChannel();
    } // of PortSettings.i.isEnabled


} // of PortSettings
