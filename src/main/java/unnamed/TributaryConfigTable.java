package unnamed;

import wmt.common.framework.EquipmentType;
import wmt.common.framework.Keyed;
import wmt.common.framework.TransmissionRate;

/**
 * Holds 84 tributary rows under two header rows. Tributary numbers run from 1 to 84, and the
 * record array is indexed from 0.
 */
public final class TributaryConfigTable extends SettingsCommand{
    
    /**
    * The model the tributary rows are read into and written from.
    */
   private final TributaryStore model;

   /** A temporary table buffer used by handleReadResponses(). */
   private TributaryRecord[] tributaries;

   /** The current row index,
    * valid between beginWrite() and endRows(). */
   private int rowIndex;
   
   /** The expected total rows count,
    * valid between beginWrite() and endRows(). */
    private int rowCount;
   
   private int refreshCount;
   
   private TributaryRecord[] tributarySnapshot;
   
   public TributaryConfigTable(final String key,final EquipmentType context,final Keyed peer,final TributaryStore model){
       super(key, context, peer);
       Preconditions.checkNoNulls(model);
       this.model = model;
   }                             
                     
   protected final void addSetupRequests(final RequestQueue writer){
       setHeaderRows(2);
       // The array has 84 slots to match rowCount in beginWrite(). Each slot is filled here so that
       // handleReadResponses() can set fields without checking for null.
       tributaries = new TributaryRecord[84];
       for (int i = 0; i < tributaries.length; ++i) tributaries[i] = new TributaryRecord();
       refreshCount = 0;
       
       //Write header rows.
       writeHeaderRows(writer);
   }
   
   /** Counts a refresh and writes the header rows again. */
   protected final void addReadRequests(final RequestQueue writer)
   {
        // This counts only addReadRequests calls. addSetupRequests() is the only place that sets it back to
        // 0.
        refreshCount++;
        //Write header rows.
        writeHeaderRows(writer);
   }
   
   private void writeHeaderRows(final RequestQueue writer){
       writer.write(new TextCell(getHeaderId(),Columns.NAME,0));
       writer.write(new IntCell(getHeaderId(),Columns.TYPE,0));
       writer.write(new IntCell(getHeaderId(),Columns.COMMISSIONED,0));
       writer.write(new IntCell(getHeaderId(),Columns.MAPPING,0));
   }
    
   /**
    * Writes the responses' values to the tributary's record.
    */
    protected final void handleReadResponses(final Object[] responses){
        RowData properties = ((Row) responses[0]).getData();
        //Trib number;
        int tributaryNumber = properties.getInt(0);
        // Tributary 1 is stored in slot 0. A tributary number below 1 or above 84 throws
        // ArrayIndexOutOfBoundsException.
        int i = tributaryNumber - 1;
        
        tributaries[i].setNumber(tributaryNumber);
        
        //get the name.
        TextCell nameCell = (TextCell) responses[0];
        String name = nameCell.getValue();
        try{
            tributaries[i].setName(name);
        } catch(IllegalArgumentException e){
            String origin = "Tributary " + tributaryNumber + " name";
            // If the name is rejected, the value returned by reportError is stored in its place.
            name = reportError(origin,name,128);
            tributaries[i].setName(name);
        }
        
        //get the tributary type
        IntCell typeCell = (IntCell) responses[1];
        
        //The first row's values are the tributary type.
        if(tributaryNumber == 1){
            // The type is a single setting for the whole model and is read only from row 1. The
            // type cells of all other rows are ignored.
            try{
            TransmissionRate tributaryType = TransmissionRate.fromCode(typeCell.getValue());
            model.setTributaryType(tributaryType);
            } catch(IllegalArgumentException e){
                String origin = "Tributary " + tributaryNumber + " tributary type";
                String p = "Unknown (" + typeCell.getValue() + ")";
                String q = model.getCurrentSetting().toString();
                // On an unknown code the model's type is left as it was, and that current setting
                // is reported as the kept value.
                reportError(origin,p,q);
            }
        }
        
        //comissioned state
        IntCell commissionedCell = (IntCell) responses[2];
        boolean isCommissioned;
        try{
            isCommissioned = portal.core.protocol.commander.CommanderCodec.toBoolean(commissionedCell.getValue());
        } catch(Exception e){
            // A commissioned value that cannot be parsed is stored as false and reported.
            isCommissioned = false;
            String origin = "Tributary " + tributaryNumber + " commissioned state";
            String p = "Unknown (" + commissionedCell.getValue() + ")";
            String q = Boolean.toString(false);
            reportError(origin,p,q);
        }
        tributaries[i].setCommissioned(isCommissioned);

        //Bus Mapping
        IntCell mappingCell = (IntCell) responses[3];
        try{
            TributaryType mapping = TributaryType.fromCode(mappingCell.getValue());
            tributaries[i].setMapping(mapping);
        } catch(IllegalArgumentException e){
            String origin = "Bus Tributary " + tributaryNumber + " mapping";
            String p = "Unknown (" + mappingCell.getValue() + ")" ;
            // On an unknown code the slot keeps its previous mapping, and that mapping is reported
            // as the kept value.
            String q = tributaries[i].getMapping().toString();
            reportError(origin,p,q);
        }
        
    }
    
    /** Updates the model from the table. */
   protected final void saveTributaries()
   {
        // All 84 records are pushed to the model. Any row not received in this pass keeps its
        // earlier values.
        model.setTributaries(tributaries);
        super.saveTributaries();
   }
   
   protected final void beginWrite(final RequestQueue writer){
       rowCount = 84;
       
       rowIndex = 1;
       // The records are fetched once per pass, and every row in the pass is written from this
       // array.
       tributarySnapshot = model.copyTributaries();
       
       writeRow(writer);
   }
   /**
     * Called between rows to move to a subsequent row.
     *
     * @param writer the row writer
     */
    protected final void continueWrite(final RequestQueue writer)
    {
        ++rowIndex;

        // rowIndex runs from 1 to 84. Once it passes 84, endRows() is called and nothing more is
        // written.
        if (rowIndex > rowCount)
            endRows();
        else
            writeRow(writer);
    }
    
    private void writeRow(final RequestQueue writer){
        TributaryRecord source;
        
        source = tributarySnapshot[rowIndex - 1];
        
        TextCell nameCell =  new TextCell(getRowId(),Columns.NAME,rowIndex);
        nameCell.setValue(source.getName());
        writer.write(nameCell);
        
        IntCell typeCell = new IntCell(getRowId(),Columns.TYPE,rowIndex);
        // Every row carries the same type code, taken from the model.
        typeCell.setValue(model.getCurrentSetting().getEncoding());
        writer.write(typeCell);
        
        IntCell commissionedCell = new IntCell(getRowId(),Columns.COMMISSIONED,rowIndex);
        boolean comms = source.isCommissioned();
        // Commissioned is written as 1 and not commissioned as 2.
        commissionedCell.setValue(comms ? 1 : 2);
        writer.write(commissionedCell);
        
        IntCell mappingCell = new IntCell(getRowId(),Columns.MAPPING,rowIndex);
        mappingCell.setValue(source.getMapping().getCode());
        writer.write(mappingCell);
    }
}
